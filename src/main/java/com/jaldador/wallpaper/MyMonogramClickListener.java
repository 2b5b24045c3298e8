/*
 * Calls MyMonogramActivity.rateApp on a tap, matching what MainRateClickListener does for
 * MainActivity.
 */
package com.jaldador.wallpaper;

import android.view.View;

class MyMonogramClickListener implements View.OnClickListener {
    final MyMonogramActivity activity;

    MyMonogramClickListener(MyMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.rateApp();
    }
}
