/*
 * Binds category rows into a RecyclerView: each row shows a numbered title, subtitle and icon, and
 * gets a click listener plus a slide-in animation. selectedCategory is static and shared with
 * CategoryClickListener, which writes it on a tap.
 */
package app.phrases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welnera.tj.rukyrgyzphrasebook.R;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * Static, so it keeps the last tapped position across adapter instances; it starts at 0.
     */
    public static int selectedCategory;

    /**
     * The context argument is not stored; the list is held by reference, not copied.
     */
    public CategoryAdapter(FragmentActivity context, ArrayList listItems) {
        this.items = listItems;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_it, parent, false);
        return new PhraseViewHolder(v);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhraseViewHolder holder = (PhraseViewHolder)viewHolder;
        Category item = (Category) items.get(position);
        // Numbering is 1-based: position 0 shows as "1. " followed by the title.
        String numberedTitle = position+1 + ". " + item.title;
        holder.titleView.setText(numberedTitle);
        holder.subtitleView.setText(item.subtitle);
        holder.iconView.setImageResource(item.imageRes);
        holder.container.setOnClickListener(new CategoryClickListener(position, holder, item));
        // Skipped when the row view already carries an animation, so a rebind does not replace one
        // that is set.
        if(holder.container.getAnimation() == null) {
            int res = android.R.anim.slide_in_left;
            holder.container.setAnimation(AnimationUtils.loadAnimation(holder.container.getContext(), res));
        }
    }

    public int getItemCount() {
        return this.items.size();
    }
}
