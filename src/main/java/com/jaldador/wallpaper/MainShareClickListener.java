package com.jaldador.wallpaper;

import android.view.View;

class MainShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls rateApp. No share action happens here; sharing is done by ProClickListener when
        // free_all is set.
        this.activity.rateApp();
    }
}
