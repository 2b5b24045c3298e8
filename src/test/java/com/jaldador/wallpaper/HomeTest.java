/*
 * Robolectric tests that drive the splash, home, saved-monogram list and viewer screens through
 * their views, and check what each click starts, shows or changes. Activities come from AppStart,
 * and `idle()` runs work queued on the paused main looper. `saveMonogram()` writes JPEGs into
 * external storage before a screen opens, so that screen lists them. A storage test must answer
 * home's permission request before it looks at the dialog or at finishing. `ShadowAlertDialog` and
 * `ShadowDialog` hand back the latest dialog, so each test reads it right after the click that
 * opens it.
 */
package com.jaldador.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Granting both permissions in `grantedStorageAsksNothing` leaves home with nothing to
     * request.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Clicks on dialog buttons only post their dismissal to the main looper. Tests call this
     * before checking `isShowing()` or a started activity; without it the dialog would still be
     * open.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a click on the view starts, or null. */
    private static Intent clickAndGetStarted(Activity activity, int viewId) {
        // Clearing first makes the result belong to this click alone: null when the click starts
        // nothing, not an activity started earlier.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A monogram as saveImage would have written it. */
    private static File saveMonogram(String name) throws Exception {
        // The result of `mkdirs()` is ignored, so a folder that already exists, as on the second
        // call in one test, still works.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/MonoGram");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The size is 40 wide by 60 high. `viewerSetsTheWallpaper` checks for width 40 to
            // prove that the viewer shows this very file.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void splashOpensHomeWithTheSharedLogo() {
        // `setup()` takes the splash through create, start and resume, so its delayed start is
        // already queued.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.ivLogo));
        // Nothing is started before the looper clock moves, so the splash waits.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After two seconds of looper time, home has been started for result with an options
        // bundle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.options);
        // The splash still stands after starting home and only finishes within the next two
        // seconds, so its finish comes after the start, not with it.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        // Home is built from the splash's own intent. Its logo carries the transition name
        // "profile" for the shared element.
        MainActivity home = AppStart.start(started.intent);
        assertEquals("profile", home.findViewById(R.id.ivLogo).getTransitionName());
    }

    @Test
    public void grantedStorageAsksNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity home = AppStart.home();
        assertNull(shadowOf(home).getLastRequestedPermission());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(home.isFinishing());
    }

    /**
     * Home asks for storage at start with request code 10. The results line up with the requested
     * permissions in order: -1 is denied and 0 is granted.
     */
    private MainActivity homeWithStorageAnswered(int... results) {
        MainActivity home = AppStart.home();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return home;
    }

    @Test
    public void deniedStorageOffersTheSettingsPage() {
        // With both denied, home finishes, but the dialog it showed stays up.
        MainActivity home = homeWithStorageAnswered(-1, -1);
        assertTrue(home.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens this package's app-details settings page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.jaldador.wallpaper", settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void remindMeLaterOnlyClosesTheDialog() {
        MainActivity home = homeWithStorageAnswered(-1, -1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing first means any activity found later can only come from the negative button.
        shadowOf(home).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void partlyDeniedStorageClosesHomeWithoutTheDialog() {
        // Granted, then denied: home still finishes, but no dialog is shown.
        MainActivity home = homeWithStorageAnswered(0, -1);
        assertTrue(home.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void createGoesThroughTheAdOnceWhileAdsAreOn() {
        MainActivity home = AppStart.home();
        // The ad is ready as soon as home is up. The first Create click calls `show()`, which here
        // closes at once, and the close starts the editor. After that the ad is no longer loaded,
        // so the logo click starts the editor directly.
        assertTrue(home.interstitialAd.isLoaded());
        assertEquals(CreateMonogramActivity.class.getName(), clickAndGetStarted(home, R.id.btnCreate).getComponent().getClassName());
        assertFalse(home.interstitialAd.isLoaded());
        assertEquals(CreateMonogramActivity.class.getName(), clickAndGetStarted(home, R.id.ivLogo).getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = AppStart.home();
        assertEquals(MyMonogramActivity.class.getName(), clickAndGetStarted(home, R.id.btnMyMonogram).getComponent().getClassName());
        assertEquals(InAppActivity.class.getName(), clickAndGetStarted(home, R.id.btnAds).getComponent().getClassName());
        Intent rate = clickAndGetStarted(home, R.id.btnRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the Play store page for this package through a market URI.
        assertEquals("market://details?id=com.jaldador.wallpaper", rate.getDataString());
        Intent feedback = clickAndGetStarted(home, R.id.btnFeedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());
        // Feedback opens a mailto with the app name as its subject.
        assertEquals(home.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void proBuysUntilBoughtThenShares() {
        MainActivity home = AppStart.home();
        // The billing library answers unpaid here: nothing opens and nothing is unlocked.
        assertNull(clickAndGetStarted(home, R.id.btnPro));
        assertFalse(home.settings.isFreeAll());
        // Calling the purchase callback directly with the pro product id and null details stands
        // in for a billing answer.
        home.onProductPurchased("buy_monogram_pro", null);
        assertTrue(home.settings.isFreeAll());
        // Pro turns on every unlock flag and turns ads off.
        assertTrue(home.settings.isShowBg() && home.settings.isShowFont() && home.settings.isShowTattoo());
        assertFalse(home.settings.isShowAds());
        // Once pro is owned, the same button shares the store link instead of buying.
        Intent share = clickAndGetStarted(home, R.id.btnPro);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.jaldador.wallpaper"));
        // With ads off, Create starts the editor without showing the ad, so the ad stays loaded.
        assertEquals(CreateMonogramActivity.class.getName(), clickAndGetStarted(home, R.id.btnCreate).getComponent().getClassName());
        assertTrue(home.interstitialAd.isLoaded());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity home = AppStart.home();
        // Back shows a support-library `AlertDialog`, not an `android.app` one. That is why it is
        // fetched through `ShadowDialog` and cast.
        home.onBackPressed();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the app open; only the positive one below closes home.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void savedMonogramsAreListedOpenedAndDeleted() throws Exception {
        // Both files are written before home opens, so the list screen reads them when it is
        // created.
        File first = saveMonogram("MG1.jpeg");
        File second = saveMonogram("MG2.jpeg");
        MainActivity home = AppStart.home();
        home.findViewById(R.id.btnMyMonogram).performClick();
        MyMonogramActivity saved = AppStart.next(home, MyMonogramActivity.class);
        RecyclerView grid = saved.findViewById(R.id.rvMonograms);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, saved.emptyMessage.getVisibility());

        // Whatever the listing order, position 0's path is the one the grid shows first.
        String path = saved.monogramFiles.get(0);
        // Clicking the image starts the viewer with that path in the "IMAGE" extra.
        AppStart.item(grid, 0).findViewById(R.id.imageGrid).performClick();
        assertEquals(path, shadowOf(saved).getNextStartedActivity().getStringExtra("IMAGE"));

        // The cancel icon asks for confirmation. The negative button leaves the file on disk.
        AppStart.item(grid, 0).findViewById(R.id.imgCancel).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(new File(path).exists());
        // Each positive answer deletes item 0 and its file. The count goes from 2 to 1 (i = 0) and
        // then to 0 (i = 1), after which both files are gone and the empty message shows.
        for (int i = 0; i < 2; i++) {
            AppStart.item(grid, 0).findViewById(R.id.imgCancel).performClick();
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(1 - i, grid.getAdapter().getItemCount());
        }
        assertFalse(first.exists() || second.exists());
        assertEquals(View.VISIBLE, saved.emptyMessage.getVisibility());
        // The list screen has its own rate button, with the same market URI as home.
        assertEquals("market://details?id=com.jaldador.wallpaper", clickAndGetStarted(saved, R.id.btnRate).getDataString());
    }

    @Test
    public void noSavedFolderShowsTheEmptyMessage() {
        // No file is saved in this test, so the list has zero paths and shows the empty message.
        MainActivity home = AppStart.home();
        home.findViewById(R.id.btnMyMonogram).performClick();
        MyMonogramActivity saved = AppStart.next(home, MyMonogramActivity.class);
        assertEquals(0, saved.monogramFiles.size());
        assertEquals(View.VISIBLE, saved.emptyMessage.getVisibility());
    }

    @Test
    public void viewerSetsTheWallpaper() throws Exception {
        File monogram = saveMonogram("MG3.jpeg");
        ShowImageActivity viewer = AppStart.start(new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra("IMAGE", monogram.getAbsolutePath()));
        ImageView shown = viewer.findViewById(R.id.ivImage);
        // A width of 40 proves that the view holds the decoded file, not a placeholder.
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        viewer.findViewById(R.id.btnSetWallpaper).performClick();
        // The dialog is up at the click while the work goes on elsewhere. The loop sleeps 50 ms
        // and idles the looper up to 100 times, about five seconds, so the posted result can run
        // on the main thread.
        assertTrue(viewer.progressDialog.isShowing());
        for (int i = 0; i < 100 && viewer.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(viewer.progressDialog.isShowing());
        assertEquals("Wallpaper applied successfully", ShadowToast.getTextOfLatestToast());
        // The wallpaper that was set is scaled to the screen's full width and height.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(viewer.getResources().getDisplayMetrics().widthPixels, wallpaper.getWidth());
        assertEquals(viewer.getResources().getDisplayMetrics().heightPixels, wallpaper.getHeight());
    }
}
