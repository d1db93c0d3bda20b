/*
 * Robolectric tests of the phrase screen reached from a home category. Each test starts the app,
 * taps a category row and builds Main2Activity from the intent that the tap started, because
 * started activities are only recorded. Favourite state is checked both on the star and in the
 * phrases table. The other buttons are checked through the clipboard, the started chooser and the
 * speech shadow.
 */
package welnera.tj.rukyrgyzphrasebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welnera.tj.rukyrgyzphrasebook.MainActivityTest.idle;
import static welnera.tj.rukyrgyzphrasebook.MainActivityTest.row;
import static welnera.tj.rukyrgyzphrasebook.MainActivityTest.start;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.phrases.PhraseItemViewHolder;
import app.phrases.TtsInitListener;
import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class PhraseScreenTest {
    /** Taps the category at the position on the home screen and opens the screen it starts. */
    private static Main2Activity open(int position) {
        MainActivity home = start();
        RecyclerView list = home.findViewById(R.id.rec_main);
        // The tap comes before Main2Activity is built because that screen takes its category from
        // CategoryAdapter.selectedCategory rather than from the intent.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static String isFav(Main2Activity activity, int id) {
        try (Cursor c = new DatabaseHelper(activity).getDatabase()
                .rawQuery("SELECT is_fav FROM phrases WHERE _id = ?", new String[] {String.valueOf(id)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void categoryOpensItsPhrases() {
        // Category 1 gets its title from the intent's cat_name; its first phrase fills txt_one,
        // txt_two and txt_three with the Russian, Kyrgyz and transcription texts.
        Main2Activity activity = open(1);
        assertEquals("Покупки - Соода", activity.getTitle());
        RecyclerView list = activity.findViewById(R.id.recfav);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Сколько стоит?", row(list, 0, R.id.txt_one).getText().toString());
        assertEquals("Канча турат?", row(list, 0, R.id.txt_two).getText().toString());
        assertEquals("kancha turat", row(list, 0, R.id.txt_three).getText().toString());
    }

    @Test
    public void phraseRowStarsCopiesSharesAndSpeaks() {
        Main2Activity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.recfav);
        PhraseItemViewHolder holder = (PhraseItemViewHolder) list.findViewHolderForAdapterPosition(0);

        // The first row of category 0 is phrase _id 1; two taps on the star store "true" and then
        // "false", and each tap switches the icon and the toast.
        holder.favButton.performClick();
        assertEquals("true", isFav(activity, 1));
        assertEquals(R.drawable.ic_star_green, shadowOf(((ImageView) holder.favButton).getDrawable()).getCreatedFromResId());
        assertEquals("Добавлено в избранные.", ShadowToast.getTextOfLatestToast());
        holder.favButton.performClick();
        assertEquals("false", isFav(activity, 1));
        assertEquals(R.drawable.ic_star_outline_green, shadowOf(holder.favButton.getDrawable()).getCreatedFromResId());
        assertEquals("Удалено от избранные.", ShadowToast.getTextOfLatestToast());

        holder.copyButton.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Copy and share both carry Russian, " - ", Kyrgyz; the shared text sits in the
        // ACTION_SEND intent inside the chooser's EXTRA_INTENT.
        assertEquals("Здравствуйте - Саламатсызбы", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        holder.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Здравствуйте - Саламатсызбы", send.getStringExtra(Intent.EXTRA_TEXT));

        holder.soundButton.performClick();
        // The sound button speaks only the Russian text, through ttsRu.
        assertEquals("Здравствуйте", shadowOf(holder.ttsRu).getLastSpokenText());
    }

    @Test
    public void speechEnginesGetTheirLanguagesOrLogAFailure() {
        // Marks both locales as available to the speech shadow before the screen creates its
        // engines.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ru"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("tr", "TR"));
        Main2Activity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.recfav);
        PhraseItemViewHolder holder = (PhraseItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // The init listeners are called directly with SUCCESS; index 0 is expected to set ttsRu to
        // Russian, and index 1 to set ttsTr to Turkish (Turkey).
        new TtsInitListener(holder, 0).onInit(TextToSpeech.SUCCESS);
        new TtsInitListener(holder, 1).onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("ru"), shadowOf(holder.ttsRu).getCurrentLanguage());
        assertEquals(new Locale("tr", "TR"), shadowOf(holder.ttsTr).getCurrentLanguage());

        // Clearing the log first makes the ERROR message the first entry under the TTS tag.
        ShadowLog.clear();
        new TtsInitListener(holder, 0).onInit(TextToSpeech.ERROR);
        assertEquals("Ошибка!", ShadowLog.getLogsForTag("TTS").get(0).msg);
    }

    @Test
    public void backAndUpLeaveThePhraseScreen() {
        Main2Activity back = open(0);
        // Back and Up both go through ActivityCallback, and both are expected to end with the
        // screen finishing.
        back.onBackPressed();
        assertTrue(back.isFinishing());
        Main2Activity up = open(0);
        up.onSupportNavigateUp();
        assertTrue(up.isFinishing());
    }
}
