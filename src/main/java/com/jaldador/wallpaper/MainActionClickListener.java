/*
 * Opens the create-monogram flow by calling MainActivity.openCreateMonogram when its view is
 * tapped.
 */
package com.jaldador.wallpaper;

import android.view.View;

class MainActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openCreateMonogram();
    }
}
