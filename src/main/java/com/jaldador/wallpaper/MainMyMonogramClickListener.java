/*
 * Passes a tap on the home screen's my-monogram button to MainActivity.openMyMonogram.
 */
package com.jaldador.wallpaper;

import android.view.View;

class MainMyMonogramClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMyMonogramClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls openMyMonogram; no state is read or changed here.
        this.activity.openMyMonogram();
    }
}
