/*
 * Caches the title, subtitle, icon and container views of one category row so CategoryAdapter can
 * bind them without repeated lookups; CategoryAdapter also attaches the click listener and
 * animation to the container.
 */
package app.phrases;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import welnera.tj.rukyrgyzphrasebook.R;

public final class PhraseViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final RelativeLayout container;

    /**
     * Each cast throws ClassCastException if the inflated layout gives these ids a different view
     * type.
     */
    public PhraseViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.tt);
        this.titleView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tt2);
        this.subtitleView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.im);
        this.iconView = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.rel);
        this.container = (RelativeLayout) findViewById4;
    }
}
