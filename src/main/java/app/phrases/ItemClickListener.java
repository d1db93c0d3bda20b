/*
 * One click listener for two unrelated jobs, picked by mode, with its three Object fields cast
 * differently in each. Mode 0 expects a MainActivity, a Dialog and SharedPreferences: it clears
 * the saved title, closes the dialog and opens a target read from the preferences. Any other mode
 * expects a Phrase, a PhraseItemViewHolder and a PhraseAdapter: it flips the phrase's favorite
 * flag in the database and in memory, updates the star icon and shows a toast.
 */
package app.phrases;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import welnera.tj.rukyrgyzphrasebook.MainActivity;
import welnera.tj.rukyrgyzphrasebook.R;

public final class ItemClickListener implements View.OnClickListener{

    /**
     * Objects of the wrong types for the chosen mode make the casts in onClick throw
     * ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object dialog;
    public final Object data;


    @Override
    public final void onClick(View view){
        switch (mode){
            case 0:
                MainActivity activity = ((MainActivity) owner);
                Dialog dialog=((Dialog) this.dialog);
                SharedPreferences prefs =  ((SharedPreferences) data);
                // The title is cleared in the "app" preferences file, while the link settings are
                // read from the preferences passed in as data.
                SharedPreferences info = activity.getSharedPreferences("app", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = info.edit();
                editor.putString("title", "");
                // apply saves in the background and does not report failure.
                editor.apply();
                dialog.dismiss();
                // opens the store page for a package, the link for a url, otherwise restarts MainActivity
                String appId = prefs.getString("app_url", "");
                String appType = prefs.getString("type", "");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(appId));
                if ("package".equals(appType)) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appId));
                } else if (!"url".equals(appType)) {
                    intent = new Intent(activity, MainActivity.class);
                }
                activity.startActivity(intent);
                return;
            default:
                Phrase itemList=((Phrase)owner);
                PhraseItemViewHolder holder = ((PhraseItemViewHolder) this.dialog);
                PhraseAdapter adapter=((PhraseAdapter) data);
                String str;
                // The in-memory flag decides the direction, and both the row and the flag are
                // updated, so the next tap flips back.
                if (itemList.favorite) {
                    holder.favButton.setImageResource(R.drawable.ic_star_outline_green);
                    ContentValues db_values = new ContentValues();
                    db_values.put("is_fav", "false");
                    SQLiteDatabase sQLiteDatabase = holder.database;
                    // Throws NullPointerException if the holder's database has not been assigned
                    // yet.
                    Objects.requireNonNull(sQLiteDatabase);
                    sQLiteDatabase.update("phrases", db_values, "_id=" + itemList.id, null);
                    itemList.favorite = false;
                    str = "Удалено от избранные.";
                } else {
                    holder.favButton.setImageResource(R.drawable.ic_star_green);
                    ContentValues db_values1 = new ContentValues();
                    db_values1.put("is_fav", "true");
                    SQLiteDatabase sQLiteDatabase2 = holder.database;
                    Objects.requireNonNull(sQLiteDatabase2);
                    sQLiteDatabase2.update("phrases", db_values1, "_id=" + itemList.id, null);
                    itemList.favorite = true;
                    str = "Добавлено в избранные.";
                }
                // The toast uses the adapter's context, not the clicked view's.
                Toast.makeText(adapter.context, str, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Arguments follow the field order, with mode last.
     */
    public ItemClickListener(Object owner, Object dialog,Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog=dialog;
        this.data=data;
    }
}
