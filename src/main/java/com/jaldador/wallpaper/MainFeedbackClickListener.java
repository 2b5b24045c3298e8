/*
 * Passes a tap on the home screen's feedback button to MainActivity.sendFeedback.
 */
package com.jaldador.wallpaper;

import android.view.View;

class MainFeedbackClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sendFeedback();
    }
}
