/*
 * Hands a tap on its view to MainActivity.onAdsApp, passing the tapped view along.
 */
package com.jaldador.wallpaper;

import android.view.View;

class AdsClickListener implements View.OnClickListener {
    final MainActivity activity;

    AdsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onAdsApp(v);
    }
}
