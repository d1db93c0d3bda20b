/*
 * Binds a list of Phrase objects to phrase_item rows and wires each row's four buttons. The
 * constructor opens one writable database, and every holder created here gets that same database
 * and this adapter. Binding sets every listener again, so a recycled holder always acts on the
 * phrase it currently shows.
 */
package app.phrases;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import database.DatabaseHelper;
import welnera.tj.rukyrgyzphrasebook.R;

/**
 * Phrase rows with their favourite, copy, share and sound buttons.
 */
public final class PhraseAdapter extends RecyclerView.Adapter<PhraseItemViewHolder> {
    public final Context context;
    /**
     * Raw list: each element is cast to Phrase when its row is bound, so any other element type
     * fails there with ClassCastException.
     */
    public final ArrayList items;
    public final SQLiteDatabase database;

    public PhraseAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.database = new DatabaseHelper(context).getDatabase();
    }

    @Override
    public PhraseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhraseItemViewHolder holder = new PhraseItemViewHolder(this, LayoutInflater.from(context).inflate(R.layout.phrase_item, parent, false));
        holder.database = database;
        return holder;
    }

    @Override
    public void onBindViewHolder(PhraseItemViewHolder holder, int position) {
        Phrase phrase = (Phrase) items.get(position);
        holder.primaryText.setText(phrase.russian);
        holder.secondaryText.setText(phrase.kyrgyz);
        holder.tertiaryText.setText(phrase.transcription);
        holder.favButton.setImageResource(phrase.favorite ? R.drawable.ic_star_green : R.drawable.ic_star_outline_green);
        holder.favButton.setOnClickListener(new ItemClickListener(phrase, holder, this, 1));
        // For the first greeting row this gives "Здравствуйте - Саламатсызбы", the text that both
        // copy and share use.
        String text = phrase.russian + " - " + phrase.kyrgyz;
        holder.copyButton.setOnClickListener(v -> ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("phrase", text)));
        holder.shareButton.setOnClickListener(v -> context.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)));
        // Only the Russian text is spoken, on the holder's ttsRu engine; QUEUE_FLUSH drops
        // whatever that engine is still saying.
        holder.soundButton.setOnClickListener(v -> holder.ttsRu.speak(phrase.russian, TextToSpeech.QUEUE_FLUSH, null, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
