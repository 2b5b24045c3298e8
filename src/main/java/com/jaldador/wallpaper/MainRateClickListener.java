/*
 * Calls MainActivity.rateApp when its view is tapped, with no checks of its own.
 */
package com.jaldador.wallpaper;

import android.view.View;

class MainRateClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateApp();
    }
}
