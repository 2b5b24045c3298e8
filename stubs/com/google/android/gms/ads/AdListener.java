// Stand-in for Google Mobile Ads' AdListener (see InterstitialAd): callbacks that do nothing
// unless overridden; c() is the one run when an ad closes.
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
