/*
 * Robolectric tests for CreateMonogramActivity, each reaching the editor through the real splash
 * and home screens. Helpers tap views inside RecyclerView rows, read lock icons, compare the
 * canvas background with a decoded drawable and check the purchase request. The tests cover the
 * lists and their locks, text modes and sizes, tints and their clear buttons, the tab panels and
 * the colour panel. They also cover saving with and without the ad, reset, the exit dialog and
 * unlocking after a purchase result.
 */
package com.jaldador.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own editor, reached through
     * a fresh splash and home screen.
     */
    private final CreateMonogramActivity editor = AppStart.editor();

    private RecyclerView list(int id) {
        return (RecyclerView) editor.findViewById(id);
    }

    /**
     * The click goes to a view inside the row, not the row itself, because the adapters set their
     * listeners on inner views such as imgCategory.
     */
    private void tap(int listId, int position, int viewId) {
        AppStart.item(list(listId), position).findViewById(viewId).performClick();
    }

    /**
     * Gives View.VISIBLE or View.GONE, as set by the adapter's lock rule.
     */
    private int lock(int listId, int position) {
        return AppStart.item(list(listId), position).findViewById(R.id.ivLock).getVisibility();
    }

    /** Whether the canvas shows the named background, tiled and untinted. */
    private void assertBackground(String name) {
        BitmapDrawable tile = (BitmapDrawable) editor.mainImage.getBackground();
        assertEquals(Shader.TileMode.REPEAT, tile.getTileModeX());
        assertNull(tile.getColorFilter());
        // Each decode makes a new bitmap, so the image is recognised by comparing first pixels.
        int id = editor.getResources().getIdentifier(name, "drawable", editor.getPackageName());
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), id).getPixel(0, 0), tile.getBitmap().getPixel(0, 0));
    }

    private void assertOpensPurchaseScreen() {
        // 501 is the editor's requestCode, which BackgroundSelectionListener.onCancel passes to
        // startActivityForResult.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(InAppActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(501, request.requestCode);
    }

    /**
     * getTextSize reports pixels while setTextSize(float) takes sp, so expected sizes are
     * converted with the editor's display metrics.
     */
    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, editor.getResources().getDisplayMetrics());
    }

    @Test
    public void opensWithItsListsAndTheFirstBackground() {
        // The editor shows the up arrow, which onOptionsItemSelected later handles like back.
        assertTrue((editor.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertBackground("bg1_1");
        assertEquals(12, list(R.id.rvCategory).getAdapter().getItemCount());
        // Categories 0 to 2 are free and 3 onward are locked.
        assertEquals(View.GONE, lock(R.id.rvCategory, 2));
        assertEquals(View.VISIBLE, lock(R.id.rvCategory, 3));
        assertEquals(12, list(R.id.recycleProbs).getAdapter().getItemCount());
        assertEquals(85, list(R.id.recycleTatto).getAdapter().getItemCount());
        assertEquals(16, list(R.id.recycleFonts).getAdapter().getItemCount());
        assertEquals(13, list(R.id.picker).getAdapter().getItemCount());
        assertEquals(View.GONE, editor.colorLayout.getVisibility());
    }

    @Test
    public void typedTextMakesTheMonogramPreview() {
        editor.textInput.setText("A");
        // The expected strings are pinned as updatePreview produces them for the opening monogram
        // font.
        assertEquals("aA1", editor.previewText.getText().toString());
        editor.textInput.setText("AB");
        assertEquals("aB1", editor.previewText.getText().toString());
        // An upper-case third letter is looked up in lower case.
        editor.textInput.setText("ABC");
        assertEquals("aB3", editor.previewText.getText().toString());
        // The appended "7" is refused, so the input stays at three letters.
        editor.textInput.getText().append("7");
        assertEquals("ABC", editor.textInput.getText().toString());
    }

    @Test
    public void plainFontTakesAnyText() {
        editor.findViewById(R.id.tab_Text).performClick();
        // Font 9 is a plain font, so picking it sets textMode 0 and the preview shows the text
        // unchanged.
        tap(R.id.recycleFonts, 9, R.id.tv_font);
        assertEquals(0, editor.textMode);
        editor.textInput.setText("Ab 7!");
        assertEquals("Ab 7!", editor.previewText.getText().toString());
        assertEquals(sp(editor.sizeSeekBar.getProgress() + 15), editor.previewText.getTextSize(), 0.01f);
        // Progress 10 plus the plain base of 15 gives 25 sp.
        editor.sizeSeekBar.setProgress(10);
        assertEquals(sp(25), editor.previewText.getTextSize(), 0.01f);
    }

    @Test
    public void monogramFontKeepsThreeLettersOfPlainText() {
        editor.findViewById(R.id.tab_Text).performClick();
        tap(R.id.recycleFonts, 9, R.id.tv_font);
        // Plain text goes in first, so the switch below has to cut it down.
        editor.textInput.setText("ab cd9");
        // Font 5 switches to textMode 2, which keeps the first three letters and drops the space
        // and the digit, so "ab cd9" becomes "abc".
        tap(R.id.recycleFonts, 5, R.id.tv_font);
        assertEquals(2, editor.textMode);
        assertEquals("abc", editor.textInput.getText().toString());
        assertEquals("aB", editor.previewText.getText().toString());
        assertEquals(sp(editor.sizeSeekBar.getProgress() + 100), editor.previewText.getTextSize(), 0.01f);
    }

    @Test
    public void lockedFontOpensThePurchaseScreen() {
        editor.findViewById(R.id.tab_Text).performClick();
        // Font 14 is the last free font and 15 is locked.
        assertEquals(View.GONE, lock(R.id.recycleFonts, 14));
        tap(R.id.recycleFonts, 15, R.id.tv_font);
        assertOpensPurchaseScreen();
        // A locked tap leaves the editor in its opening monogram mode, textMode 1.
        assertEquals(1, editor.textMode);
    }

    @Test
    public void textColourSizeAndReset() {
        editor.findViewById(R.id.tab_Text).performClick();
        // Colour position 2 is pinned to #F44336, and ivCCFont resets the text to black.
        tap(R.id.fontColorPicker, 2, R.id.circle_view);
        assertEquals(Color.parseColor("#F44336"), editor.previewText.getCurrentTextColor());
        editor.findViewById(R.id.ivCCFont).performClick();
        assertEquals(Color.BLACK, editor.previewText.getCurrentTextColor());
        // textMode is still 1, so progress 20 plus 100 gives 120 sp.
        editor.sizeSeekBar.setProgress(20);
        assertEquals(sp(120), editor.previewText.getTextSize(), 0.01f);
    }

    @Test
    public void categoryAndBackgroundPicks() {
        // Category 1 has 15 backgrounds. Position 2 is named bg2_3 because the names count from 1.
        tap(R.id.rvCategory, 1, R.id.imgCategory);
        assertEquals(15, list(R.id.recycleProbs).getAdapter().getItemCount());
        tap(R.id.recycleProbs, 2, R.id.imgCategory);
        assertBackground("bg2_3");
        // A tint adds a colour filter, and ivCCBG lays the same background again with no filter.
        tap(R.id.bgColorPicker, 2, R.id.circle_view);
        assertNotNull(((BitmapDrawable) editor.mainImage.getBackground()).getColorFilter());
        editor.findViewById(R.id.ivCCBG).performClick();
        assertBackground("bg2_3");
    }

    @Test
    public void lockedBackgroundOpensThePurchaseScreen() {
        // Category 3 locks every background from position 0, so the tap opens the store and the
        // canvas keeps bg1_1.
        tap(R.id.rvCategory, 3, R.id.imgCategory);
        assertEquals(View.VISIBLE, lock(R.id.recycleProbs, 0));
        tap(R.id.recycleProbs, 0, R.id.imgCategory);
        assertOpensPurchaseScreen();
        assertBackground("bg1_1");
    }

    @Test
    public void shapePickTintAndLock() {
        editor.findViewById(R.id.tab_shape).performClick();
        // Shape position 0 is named shape1, again counting from 1.
        tap(R.id.recycleTatto, 0, R.id.imgCategory);
        assertEquals("shape1", editor.shapeId);
        tap(R.id.tattooColorPicker, 2, R.id.circle_view);
        assertNotNull(editor.stickerImage.getDrawable().getColorFilter());
        editor.findViewById(R.id.ivCCTattoo).performClick();
        assertNull(editor.stickerImage.getDrawable().getColorFilter());
        // Shapes 0 to 7 are free and 8 onward are locked. A locked tap keeps the chosen shape.
        assertEquals(View.GONE, lock(R.id.recycleTatto, 7));
        assertEquals(View.VISIBLE, lock(R.id.recycleTatto, 8));
        tap(R.id.recycleTatto, 8, R.id.imgCategory);
        assertOpensPurchaseScreen();
        assertEquals("shape1", editor.shapeId);
    }

    @Test
    public void tabsShowTheirPanel() {
        // Each tab shows its own panel and hides the others.
        View backgrounds = editor.findViewById(R.id.recycleContainer);
        View shapes = editor.findViewById(R.id.layRcylTatto);
        View fonts = editor.findViewById(R.id.layRcylFont);
        editor.findViewById(R.id.tab_shape).performClick();
        assertEquals(View.GONE, backgrounds.getVisibility());
        assertEquals(View.VISIBLE, shapes.getVisibility());
        editor.findViewById(R.id.tab_Text).performClick();
        assertEquals(View.VISIBLE, fonts.getVisibility());
        assertEquals(View.GONE, shapes.getVisibility());
        // With the input empty, the text tab also gives it focus.
        assertTrue(editor.textInput.hasFocus());
        editor.findViewById(R.id.tab_bg).performClick();
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        assertEquals(View.GONE, fonts.getVisibility());

        // With text in it, the text tab leaves the input as it is; the keyboard tab focuses it.
        editor.textInput.setText("AB");
        // The seek bar is made focusable so that focus can leave the input before the text tab is
        // tried.
        editor.sizeSeekBar.setFocusableInTouchMode(true);
        editor.sizeSeekBar.requestFocus();
        editor.findViewById(R.id.tab_Text).performClick();
        assertFalse(editor.textInput.hasFocus());
        editor.findViewById(R.id.tab_keyboard).performClick();
        assertTrue(editor.textInput.hasFocus());
    }

    @Test
    public void colourPanelAlphaFollowsTheBarAndButtonsCloseIt() {
        // The panel is shown by hand. The test then checks that the bar drives fillAlpha and that
        // both buttons hide the panel.
        editor.colorLayout.setVisibility(View.VISIBLE);
        ((SeekBar) editor.findViewById(R.id.seekBar)).setProgress(100);
        assertEquals(100, editor.fillAlpha);
        assertEquals("100", editor.alphaText.getText().toString());
        editor.findViewById(R.id.imageViewDone).performClick();
        assertEquals(View.GONE, editor.colorLayout.getVisibility());
        editor.colorLayout.setVisibility(View.VISIBLE);
        editor.findViewById(R.id.imageViewCancel).performClick();
        assertEquals(View.GONE, editor.colorLayout.getVisibility());
    }

    private File assertSavedAndShown() {
        // The image screen receives the saved file's path in IMAGE, inside the folder that
        // MyMonogramActivity lists.
        String path = shadowOf(editor).getNextStartedActivity().getStringExtra("IMAGE");
        File file = new File(path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/MonoGram"), file.getParentFile());
        // The name is MG, then digits, then .jpeg. The media scanner must have been given the
        // path, and the width must match the flCapture canvas.
        assertTrue(file.getName().matches("MG\\d+\\.jpeg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertEquals(editor.findViewById(R.id.flCapture).getWidth(), BitmapFactory.decodeFile(path).getWidth());
        return file;
    }

    @Test
    public void saveGoesThroughTheAdWhileAdsAreOn() {
        // With ads on, Save shows the loaded ad, which is then no longer loaded, and the image is
        // still saved and shown.
        assertTrue(editor.interstitialAd.isLoaded());
        editor.findViewById(R.id.tab_Save).performClick();
        assertFalse(editor.interstitialAd.isLoaded());
        assertSavedAndShown();
    }

    @Test
    public void saveIconSavesAtOnceWithAdsOff() throws Exception {
        // With ads off, the save icon saves at once and leaves the loaded ad unused.
        new AppPreferences(editor).setShowAds(false);
        editor.findViewById(R.id.imageViewSave).performClick();
        assertTrue(editor.interstitialAd.isLoaded());
        File folder = assertSavedAndShown().getParentFile();
        // The folder must be empty before delete can remove it.
        for (File saved : folder.listFiles()) {
            saved.delete();
        }
        // A file where the folder should be makes the write fail.
        assertTrue(folder.delete() && folder.createNewFile());
        // Drops intents from the first save, so the null check sees only the failed save.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.imageViewSave).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        // A failed write starts nothing and is reported by a toast.
        assertEquals("Monogram could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshResetsAndCanvasTapTogglesTheTabBar() {
        // Text, a shape and a background tint are set first, so the reset has each of them to
        // undo.
        editor.textInput.setText("AB");
        editor.findViewById(R.id.tab_shape).performClick();
        tap(R.id.recycleTatto, 0, R.id.imgCategory);
        tap(R.id.bgColorPicker, 2, R.id.circle_view);
        editor.findViewById(R.id.imageViewRefresh).performClick();
        assertEquals("", editor.textInput.getText().toString());
        assertEquals("", editor.shapeId);
        assertNull(editor.stickerImage.getDrawable());
        assertBackground("bg1_1");

        // Two taps on the canvas hide the tab bar and then show it again.
        editor.findViewById(R.id.flCapture).performClick();
        assertEquals(View.GONE, editor.bottomBar.getVisibility());
        editor.findViewById(R.id.flCapture).performClick();
        assertEquals(View.VISIBLE, editor.bottomBar.getVisibility());
    }

    private void answerExitDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Dismissal is processed on the main looper, so the looper is idled before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back and the up item raise the same dialog. No keeps the editor open and Yes finishes
        // it.
        editor.onBackPressed();
        answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        answerExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void purchaseResultUnlocksTheLists() {
        editor.findViewById(R.id.tab_Text).performClick();
        tap(R.id.recycleFonts, 15, R.id.tv_font);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The store is built from the very intent the editor sent.
        InAppActivity store = AppStart.start(request.intent);
        // buy_stylish_fonts unlocks the fonts, and the store's result is checked as RESULT_OK at
        // the end.
        store.onProductPurchased("buy_stylish_fonts", null);
        // Delivers the store's result to the editor as if the store had finished.
        shadowOf(editor).receiveResult(request.intent, shadowOf(store).getResultCode(), null);
        // Font 15 is now free and is a plain font, so picking it gives textMode 0.
        assertEquals(View.GONE, lock(R.id.recycleFonts, 15));
        tap(R.id.recycleFonts, 15, R.id.tv_font);
        assertEquals(0, editor.textMode);
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
    }
}
