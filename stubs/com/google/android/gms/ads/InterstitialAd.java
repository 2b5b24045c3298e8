// Stand-in for Google Mobile Ads' InterstitialAd: no ad network can be had here, and an ad
// service is not rebuilt. loadAd makes one blank ad ready; show() shows nothing and closes it
// at once, so the listener's onAdClosed runs as it would after a real ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here; the library's `loadAd()` throws when no ad unit id has been set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad is ready at once and `onAdLoaded()` never runs, whereas the library loads in the
     * background and then calls `onAdLoaded()` or `onAdFailedToLoad()`.
     */
    public void loadAd(AdRequest request) {
        ready = true;
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean isLoaded() {
        return ready;
    }

    /** Shows the ready ad: here it closes at once. */
    public void show() {
        // `onAdClosed()` runs even when no ad was ready. The library shows nothing in that case
        // and closes only after the user dismisses a shown ad.
        ready = false;
        listener.onAdClosed();
    }
}
