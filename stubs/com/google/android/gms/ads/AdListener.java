// Stand-in for Google Mobile Ads' AdListener (see InterstitialAd): callbacks that do nothing
// unless overridden; onAdClosed is the one run when an ad closes.
package com.google.android.gms.ads;

/**
 * Has only three callbacks, while the library's `AdListener` also offers `onAdOpened()` and
 * `onAdClicked()`.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
