package com.jaldador.wallpaper;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Starts CreateMonogramActivity once the ad closes.
        Intent intent = new Intent(this.activity, CreateMonogramActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        // onAdLoaded and onAdFailedToLoad only call AdListener, so a failed load opens no screen.
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
