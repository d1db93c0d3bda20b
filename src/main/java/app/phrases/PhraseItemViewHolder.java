/*
 * Holds the views of one phrase row plus two text-to-speech engines created for each holder, one
 * later set to Russian and one to Turkish. Both engines start initializing in the constructor with
 * the adapter's context, and TtsInitListener sets their language when the asynchronous init
 * reports back.
 */
package app.phrases;

import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import welnera.tj.rukyrgyzphrasebook.R;

public final class PhraseItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView favButton;
    public final ImageView copyButton;
    public final ImageView shareButton;
    public final ImageView soundButton;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public TextToSpeech ttsRu;
    public TextToSpeech ttsTr;

    /**
     * Assigned by PhraseAdapter when it creates the holder; a favorite toggle requires it.
     */
    public SQLiteDatabase database;

    public PhraseItemViewHolder(final PhraseAdapter adapter, final View view) {
        super(view);
        RelativeLayout layout = view.findViewById(R.id.rel);
        this.primaryText = (TextView) view.findViewById(R.id.txt_one);
        this.secondaryText = (TextView) view.findViewById(R.id.txt_two);
        this.tertiaryText = (TextView) view.findViewById(R.id.txt_three);
        this.copyButton = (ImageView) view.findViewById(R.id.btn_copy);
        this.shareButton = (ImageView) view.findViewById(R.id.btn_share);
        this.favButton = (ImageView) view.findViewById(R.id.btn_fav);
        this.soundButton = (ImageView) view.findViewById(R.id.btn_soundru);
        // Each holder creates its own pair of engines; the variant number tells the listener which
        // field to configure.
        this.ttsRu = new TextToSpeech(adapter.context, new TtsInitListener(this,0));
        this.ttsTr = new TextToSpeech(adapter.context, new TtsInitListener(this,1));
    }
}
