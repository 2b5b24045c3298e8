package com.jaldador.wallpaper;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for the monogram screen. Only onAdClosed triggers saving the image.
 */
class CreateMonogramAdListener extends AdListener {
    final CreateMonogramActivity activity;

    CreateMonogramAdListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.saveImage();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
