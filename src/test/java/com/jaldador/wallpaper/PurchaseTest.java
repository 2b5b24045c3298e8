/*
 * Robolectric tests of the in-app store screen and of how purchases change the unlock flags.
 * Purchases are made by calling `onProductPurchased()` directly with a product id, since no
 * billing store answers here. Each test sets and reads the flags through its own `AppPreferences`
 * over home, expecting the store and editor to see the same values.
 */
package com.jaldador.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh home.
     */
    private final MainActivity home = AppStart.home();
    private final AppPreferences settings = new AppPreferences(home);

    /**
     * The store is opened through home's ads button, the way a user reaches it.
     */
    private InAppActivity openStore() {
        home.findViewById(R.id.btnAds).performClick();
        return AppStart.next(home, InAppActivity.class);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void ownedItemsAreHiddenAtOpen() {
        // The flags are set before opening because the store hides owned items when it is created.
        settings.setShowBg(true);
        settings.setShowAds(false);
        InAppActivity store = openStore();
        assertEquals(View.GONE, visibility(store, R.id.ivBg));
        assertEquals(View.GONE, visibility(store, R.id.ivAds));
        assertEquals(View.VISIBLE, visibility(store, R.id.ivFont));
        assertEquals(View.VISIBLE, visibility(store, R.id.ivShape));
    }

    @Test
    public void buyViewsLeaveEverythingLockedWithoutAStore() {
        InAppActivity store = openStore();
        // Without a billing store, none of these clicks buys anything. The result stays at the
        // default `RESULT_CANCELED` and the store stays open.
        for (int id : new int[] {R.id.ivBg, R.id.ivFont, R.id.ivShape, R.id.ivAds, R.id.all}) {
            store.findViewById(id).performClick();
        }
        assertFalse(settings.isShowBg() || settings.isShowFont() || settings.isShowTattoo() || settings.isFreeAll());
        assertTrue(settings.isShowAds());
        assertFalse(store.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
    }

    @Test
    public void eachPurchaseUnlocksItsOwnItem() {
        InAppActivity store = openStore();
        // Each product id turns on only its own flag and hides its own view. The result becomes
        // `RESULT_OK`, yet the store stays open, unlike with pro.
        store.onProductPurchased("buy_monogram_background", null);
        assertTrue(settings.isShowBg());
        assertFalse(settings.isShowFont() || settings.isShowTattoo());
        assertEquals(View.GONE, visibility(store, R.id.ivBg));
        assertEquals(View.VISIBLE, visibility(store, R.id.ivFont));
        store.onProductPurchased("buy_stylish_fonts", null);
        assertTrue(settings.isShowFont());
        store.onProductPurchased("buy_awesome_shape", null);
        assertTrue(settings.isShowTattoo());
        assertEquals(View.GONE, visibility(store, R.id.ivShape));
        // `remove_ads` clears `showAds` but does not set `freeAll`.
        store.onProductPurchased("remove_ads", null);
        assertFalse(settings.isShowAds());
        assertEquals(View.GONE, visibility(store, R.id.ivAds));
        assertFalse(settings.isFreeAll());
        assertFalse(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
    }

    @Test
    public void proUnlocksAllAndCloses() {
        InAppActivity store = openStore();
        // Pro sets every unlock flag, turns ads off and finishes the store.
        store.onProductPurchased("buy_monogram_pro", null);
        assertTrue(settings.isFreeAll() && settings.isShowBg() && settings.isShowFont() && settings.isShowTattoo());
        assertFalse(settings.isShowAds());
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
    }

    @Test
    public void closeAndBackCloseTheStore() {
        InAppActivity store = openStore();
        store.findViewById(R.id.close).performClick();
        assertTrue(store.isFinishing());
        store = openStore();
        store.onBackPressed();
        assertTrue(store.isFinishing());
    }

    @Test
    public void boughtShapesOpenAndBoughtBackgroundsDoNotUnlockShapes() {
        home.findViewById(R.id.btnCreate).performClick();
        CreateMonogramActivity editor = AppStart.next(home, CreateMonogramActivity.class);
        editor.findViewById(R.id.tab_shape).performClick();
        RecyclerView shapes = editor.findViewById(R.id.recycleTatto);

        // A bought background does not unlock shapes: clicking the ninth shape opens the store and
        // leaves `shapeId` empty.
        settings.setShowBg(true);
        // `notifyDataSetChanged()` makes the grid rebind, so its items read the flag just changed.
        shapes.getAdapter().notifyDataSetChanged();
        AppStart.item(shapes, 8).findViewById(R.id.imgCategory).performClick();
        assertEquals(InAppActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", editor.shapeId);

        // With shapes bought, item 8 loses its lock and its click selects "shape9", the id one
        // above its position.
        settings.setShowTattoo(true);
        shapes.getAdapter().notifyDataSetChanged();
        View item = AppStart.item(shapes, 8);
        assertEquals(View.GONE, item.findViewById(R.id.ivLock).getVisibility());
        item.findViewById(R.id.imgCategory).performClick();
        assertEquals("shape9", editor.shapeId);
    }

    @Test
    public void removedAdsLetTheEditorSaveAtOnce() {
        InAppActivity store = openStore();
        // After `remove_ads`, Save in the editor starts the viewer at once, with no ad shown
        // first.
        store.onProductPurchased("remove_ads", null);
        home.findViewById(R.id.btnCreate).performClick();
        CreateMonogramActivity editor = AppStart.next(home, CreateMonogramActivity.class);
        assertTrue(home.interstitialAd.isLoaded());
        editor.findViewById(R.id.tab_Save).performClick();
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), shown.getComponent().getClassName());
        assertFalse(editor.interstitialAd.isLoaded());
    }
}
