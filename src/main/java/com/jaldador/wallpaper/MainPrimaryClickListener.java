/*
 * Another tap handler for MainActivity.openCreateMonogram, the same action MainActionClickListener
 * takes.
 */
package com.jaldador.wallpaper;

import android.view.View;

class MainPrimaryClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPrimaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCreateMonogram();
    }
}
