/*
 * Robolectric tests of the launcher screen that drive it as a user would and read the results from
 * views, dialogs, started intents and preferences. Each start() builds a fresh MainActivity on the
 * same application, so database rows and preferences written earlier in a test are what the next
 * start sees. The push data and the notification refusal depend on that order.
 */
package welnera.tj.rukyrgyzphrasebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.phrases.FavoritesFragment;
import app.phrases.HomeFragment;
import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app as a device does: Firebase's provider first, then the launcher activity. */
    static MainActivity start() {
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks still queued on the main looper after setup, so anything the activity
        // posted has happened before the caller looks.
        idle();
        return activity;
    }

    static void idle() {
        // Robolectric's paused looper holds posted tasks until it is idled; this runs every task
        // that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView row(RecyclerView list, int position, int id) {
        // Only works for positions the list has already laid out; findViewHolderForAdapterPosition
        // returns null otherwise, and the call then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static SharedPreferences prefs(String name) {
        // Preferences belong to the application and the file name, so this reads the same file the
        // activities and PushService write.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private static void navigate(MainActivity activity, int item) {
        // Fires the menu item as a drawer tap would, then idles so the screen change is in place
        // before the assertions.
        activity.navView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    @Test
    public void startsOnHomeWithCategoriesAndBanner() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("Киргизский разговорник", activity.getTitle());
        RecyclerView list = activity.findViewById(R.id.rec_main);
        // Three categories with one item decoration; each row shows its title in tt and its
        // subtitle in tt2, and the third row's image comes from the numbers drawable.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, list.getItemDecorationCount());
        assertEquals("1. Приветствия", row(list, 0, R.id.tt).getText().toString());
        assertEquals("Саламдашуу", row(list, 0, R.id.tt2).getText().toString());
        assertEquals("3. Числа", row(list, 2, R.id.tt).getText().toString());
        assertEquals("Сандар", row(list, 2, R.id.tt2).getText().toString());
        assertEquals(R.drawable.numbers, shadowOf(((android.widget.ImageView) list.findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.im)).getDrawable()).getCreatedFromResId());
        // The banner is the first child of frameLayout; its text, "Реклама · " plus the unit id,
        // shows it was loaded for ad unit banner-main.
        BannerAdView banner = (BannerAdView) ((android.view.ViewGroup) activity.findViewById(R.id.frameLayout)).getChildAt(0);
        assertEquals("Реклама · banner-main", banner.getText().toString());
        // No Play services answer here: the subscription stays pending and is tried again next start.
        assertFalse(prefs("ru_turk").getBoolean("subscribed", false));
    }

    @Test
    public void drawerOpensFavouritesAndAboutAndBackReturnsHome() {
        // Runs before start(): the first getDatabase builds the tables and phrases from the raw
        // script, and marking row 2 here leaves exactly one favourite. is_fav holds the text
        // 'true', not a number.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getDatabase()
                .execSQL("UPDATE phrases SET is_fav = 'true' WHERE _id = 2");
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open when back is pressed; the test
        // expects back to close it.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The drawer slides shut as the frames after the back press are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        navigate(activity, R.id.nav_favorites);
        assertTrue(shown(activity) instanceof FavoritesFragment);
        assertFalse(activity.getOnHomeScreen());
        RecyclerView favorites = activity.findViewById(R.id.recfav);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("Спасибо", row(favorites, 0, R.id.txt_one).getText().toString());
        // A view built again on the same fragment lists each favourite once.
        Fragment favorite = shown(activity);
        activity.getSupportFragmentManager().beginTransaction().detach(favorite).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(favorite).commitNow();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recfav)).getAdapter().getItemCount());

        // Back from favourites returns to home instead of leaving: home is shown again, the first
        // menu item is checked and getOnHomeScreen is true.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.navView.getMenu().getItem(0).isChecked());
        assertTrue(activity.getOnHomeScreen());

        navigate(activity, R.id.nav_about);
        assertEquals("О программе", activity.getTitle());
        activity.findViewById(R.id.tvDeveloper).performClick();
        // Robolectric records started activities instead of launching them; the developer line's
        // click records a view intent for a market search URI.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://search?q=pub:Welnera"), store.getData());
    }

    @Test
    public void backOnHomeShowsTheAdDialogOnceLoadedElseLeaves() {
        MainActivity activity = start();
        activity.onBackPressed();
        // With the ad loaded during start, back on home shows the "Реклама" dialog instead of
        // finishing; Cancel only dismisses it, while Exit in a second dialog finishes the
        // activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Реклама", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick();
        assertTrue(activity.isFinishing());

        MainActivity noAd = start();
        // With the native ad cleared, back on home finishes at once, with no dialog.
        noAd.setNativeAd(null);
        noAd.onBackPressed();
        assertTrue(noAd.isFinishing());
    }

    private static MainActivity startWithPush(String type, String url) {
        // The push is delivered before start(), so its data is already in the "app" preferences
        // when MainActivity builds its exit dialog on back.
        PushService service = Robolectric.buildService(PushService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("1@fcm.googleapis.com").addData("title", "Новое приложение")
                .addData("message", "Попробуйте").addData("bottom_title", "Бесплатно")
                .addData("app_url", url).addData("type", type).build());
        MainActivity activity = start();
        activity.onBackPressed();
        return activity;
    }

    @Test
    public void pushMessageShowsOnBackUntilDismissed() {
        MainActivity activity = startWithPush("package", "com.example.app");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Новое приложение", ((TextView) dialog.findViewById(R.id.tvAppNameExitDialog)).getText().toString());
        assertEquals("Попробуйте", ((TextView) dialog.findViewById(R.id.tvAppDescExitDialog)).getText().toString());
        assertEquals("Бесплатно", ((TextView) dialog.findViewById(R.id.bottom_title)).getText().toString());
        // btnCancel closes the push dialog and keeps the app open; the stored push stays, so the
        // next back shows it again.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // btnOK finishes the activity and sets the stored title to an empty string rather than
        // removing it, hence "" and not the null default.
        assertEquals("", prefs("app").getString("title", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushAppNameOpensPackageUrlOrTheApp() {
        // Each row holds the type, the app_url and the expected data URI. A package becomes a
        // market details link, the url type opens app_url unchanged, and any other type starts
        // MainActivity, which null marks.
        String[][] cases = {
                {"package", "com.example.app", "market://details?id=com.example.app"},
                {"url", "https://example.com/", "https://example.com/"},
                {"other", "https://example.com/", null}};
        for (String[] c : cases) {
            // Each pass writes a new push and starts a new activity on the same application, so
            // the title cleared in the previous pass is set again first.
            MainActivity activity = startWithPush(c[0], c[1]);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvAppNameExitDialog).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (c[2] == null) {
                assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            } else {
                assertEquals(Uri.parse(c[2]), intent.getData());
            }
            assertEquals("", prefs("app").getString("title", null));
        }
    }

    @Test
    public void notificationPermissionIsAskedAndARefusalIsRemembered() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications reported off, start() is expected to request POST_NOTIFICATIONS.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity activity = start();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.POST_NOTIFICATIONS", asked[0]);
        // Feeds the refusal back with the request's own code; the activity then stores a count of
        // 1 and the refusal time in theme_prefs_key.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_DENIED});
        SharedPreferences theme = prefs("theme_prefs_key");
        assertEquals(1, theme.getInt("notify_not_allowed_count", 0));
        long refused = theme.getLong("notify_not_allowed_time", 0);
        assertTrue(System.currentTimeMillis() - refused < 60_000);

        // Within two days of the refusal nothing is asked.
        assertNull(shadowOf(start()).getLastRequestedPermission());

        // Two days later, after a refusal, the hint shows with its settings button.
        theme.edit().putLong("notify_not_allowed_time", refused - 172_800_000L).apply();
        // The stored refusal was moved back by 172,800,000 ms, which is 48 hours of 3,600,000 ms
        // each, so start() sees it as over two days old. The rationale flag then makes the
        // activity show a hint dialog instead of asking again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", true);
        MainActivity hinted = start();
        assertNull(shadowOf(hinted).getLastRequestedPermission());
        androidx.appcompat.app.AlertDialog hint = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Clears the intents started while the hinted activity was set up, so the next one read is
        // the one the Настройки button starts.
        shadowOf(hinted).clearNextStartedActivities();
        assertEquals("Настройки", hint.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        hint.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the app's notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(hinted).getNextStartedActivity().getAction());
    }
}
