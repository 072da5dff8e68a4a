/*
 * Robolectric tests drive ShowcaseActivity end to end: the cassette grid and its background
 * thumbnail loading, the theme read from and written to the "AppSettings" preferences, and the one
 * action button chosen from the installed player's version. Helpers install a fake player package
 * with a launcher activity, start the activity and idle the main looper, and read the resolved
 * theme and view texts. Each test starts with the theme cache cleared and with AsyncTask work held
 * on a paused executor. A test that needs thumbnails must therefore run that executor itself.
 */
package com.syterel.casseoplayer.pack.rarities.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.tape.ThemeStore;

import com.syterel.casseoplayer.pack.rarities.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowcaseActivityTest {
    /**
     * The activity checks for a package of this name; the tests install it under this name with
     * different version codes.
     */
    static final String PLAYER = "com.syterel.compactcassetteplayer";

    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's package manager, used to fake which player version is installed and
     * which activities resolve an intent.
     */
    final ShadowPackageManager packages = shadowOf(app.getPackageManager());
    /**
     * Holds queued AsyncTask work until runAll is called, so a test can inspect a view both before
     * and after background loading.
     */
    final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void resetTheme() {
        // ThemeStore caches the theme in statics, which outlive one test.
        ThemeStore.themeLoaded = false;
        // Both fields are reset together, so the next start reads the stored "Theme" preference
        // again instead of a value left by an earlier test.
        ThemeStore.themeValue = 0;
        // Every AsyncTask started during the test goes to the paused executor, so nothing runs in
        // the background unless the test calls runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /**
     * Installs the player at the given version code; across these tests version 40 leads to the
     * update path and 41 to the open path.
     */
    void installPlayer(long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PLAYER;
        info.setLongVersionCode(versionCode);
        packages.installPackage(info);
        // The player also needs an activity with a MAIN/LAUNCHER filter; without one the package
        // manager has no launch intent for it and the open path could not start it.
        ComponentName main = new ComponentName(PLAYER, PLAYER + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    ShowcaseActivity start() {
        ShowcaseActivity activity = Robolectric.setupActivity(ShowcaseActivity.class);
        // Runs work that the activity posted to the main looper during setup, so the views are
        // filled before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static boolean isLight(ShowcaseActivity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, the theme's isLightTheme boolean ends up in value.data, which is
        // nonzero for true.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheCassettesInTheStoredTheme() {
        ShowcaseActivity activity = start();
        assertTrue(isLight(activity));

        GridView grid = activity.findViewById(R.id.grid_cassettes);
        // The grid holds all 15 catalog cassettes, the same count the provider test sees.
        assertEquals(15, grid.getAdapter().getCount());
        View cell = grid.getChildAt(0);
        assertEquals("LUXMAN XM-II C60", text(cell, R.id.labelName));
        assertEquals("Type II (CrO\u00B2)", text(cell, R.id.labelType));
        assertEquals("Japan, 1978", text(cell, R.id.labelDescription));
        ImageView thumbnail = cell.findViewById(R.id.image);
        // The thumbnail starts as a BitmapDrawable with no bitmap, because its load is still
        // queued on the paused executor.
        assertNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
        // Running the queued task and then idling the main looper delivers the loaded result to
        // the ImageView; without the idle, the bitmap would still be null.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());

        // Clearing the cached flag makes the next start read the stored value 0, which resolves to
        // a dark theme; with nothing stored, the first start was light.
        ThemeStore.themeLoaded = false;
        app.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).edit().putInt("Theme", 0).commit();
        assertFalse(isLight(start()));
    }

    /** Only button {@code shown} is visible, and the warning shows {@code warning}, or hides. */
    static void assertOnly(ShowcaseActivity activity, int shown, Integer warning) {
        // Exactly one of the three action buttons is visible, and the other two must be GONE, not
        // just INVISIBLE.
        for (int id : new int[] {R.id.btn_open, R.id.btn_update, R.id.btn_install})
            assertEquals(id == shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        assertEquals(warning != null ? View.VISIBLE : View.GONE, activity.findViewById(R.id.layout_warning).getVisibility());
        if (warning != null)
            assertEquals(activity.getString(warning), text(activity.getWindow().getDecorView(), R.id.txt_warning));
    }

    @Test
    public void thePlayersStatePicksOneButton() {
        // With no player installed, only Install shows, together with the install warning.
        ShowcaseActivity missing = start();
        assertOnly(missing, R.id.btn_install, R.string.title_install);
        assertEquals("Install Cassette Player", text(missing.getWindow().getDecorView(), R.id.btn_install));

        // Installing again under the same package name changes the version, and each start() makes
        // a fresh activity that checks it again.
        installPlayer(40);
        ShowcaseActivity old = start();
        assertOnly(old, R.id.btn_update, R.string.title_update);
        assertEquals("Update Cassette Player", text(old.getWindow().getDecorView(), R.id.btn_update));

        installPlayer(41);
        ShowcaseActivity current = start();
        // A current player shows Open and hides the warning, so the expected warning is null.
        assertOnly(current, R.id.btn_open, null);
        assertEquals("Open Cassette Player", text(current.getWindow().getDecorView(), R.id.btn_open));
    }

    @Test
    public void openStartsThePlayerAtCassetteZero() {
        installPlayer(41);
        ShowcaseActivity activity = start();
        activity.findViewById(R.id.btn_open).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The same value, 600, is the request code column of the provider's package row.
        assertEquals(600, started.requestCode);
        assertEquals(PLAYER, started.intent.getComponent().getPackageName());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, started.intent.getIntExtra("cassette_id", -1));
        // Opening the player also finishes the showcase.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installAndUpdateOpenTheStore() {
        ShowcaseActivity activity = start();
        activity.findViewById(R.id.btn_install).performClick();
        // checkActivities is still off here, so Robolectric records the market intent even though
        // no activity resolves it.
        assertEquals("market://details?id=" + PLAYER, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // With no store app, the web page of the same id is opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + PLAYER;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Version 40 brings up the update button, and clicking it takes the same store path as
        // install.
        installPlayer(40);
        ShowcaseActivity old = start();
        old.findViewById(R.id.btn_update).performClick();
        assertEquals(web, shadowOf(old).getNextStartedActivity().getDataString());
        assertTrue(old.isFinishing());
    }

    @Test
    public void cancelClosesAndStartsNothing() {
        ShowcaseActivity activity = start();
        activity.findViewById(R.id.btn_cancel).performClick();
        // Cancel finishes the activity without starting anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeButtonFlipsAndStoresTheTheme() {
        // The controller keeps hold of the activity, so its theme can be read again after each
        // click.
        ActivityController<ShowcaseActivity> controller =
                Robolectric.buildActivity(ShowcaseActivity.class).setup();
        assertTrue(isLight(controller.get()));

        // The first click goes from light to dark and stores 0, and the second goes back and
        // stores 1; each click flips the stored value and the applied theme together.
        controller.get().findViewById(R.id.ibtn_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -1 makes a missing preference fail instead of passing as 0.
        assertEquals(0, app.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getInt("Theme", -1));
        assertFalse(isLight(controller.get()));

        controller.get().findViewById(R.id.ibtn_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, app.getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getInt("Theme", -1));
        assertTrue(isLight(controller.get()));
    }

    @Test
    public void gridCellOpensThePlayerOrAsksForIt() {
        GridView grid = start().findViewById(R.id.grid_cassettes);
        // Clicks position 5 with id 5. With no player installed, the activity shows a custom toast
        // view asking for an install instead of starting anything.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        assertEquals(app.getString(R.string.toast_message_install), text(ShadowToast.getLatestToast().getView(), R.id.toast_message));

        installPlayer(40);
        grid = start().findViewById(R.id.grid_cassettes);
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        // An outdated player gives the update toast instead.
        assertEquals(app.getString(R.string.toast_message_update), text(ShadowToast.getLatestToast().getView(), R.id.toast_message));

        installPlayer(41);
        ShowcaseActivity activity = start();
        grid = activity.findViewById(R.id.grid_cassettes);
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(600, started.requestCode);
        // The cassette extra equals the clicked position, here 5.
        assertEquals(5, started.intent.getIntExtra("cassette_id", -1));
        // Unlike the Open button, a grid click leaves the showcase running.
        assertFalse(activity.isFinishing());
    }
}
