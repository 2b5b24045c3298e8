/*
 * Sends a click to the held CreateMonogramActivity so that it switches to the background tab
 * through selectTab(R.id.tab_bg).
 */
package com.jaldador.wallpaper;

import android.view.View;

class BackgroundTabClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    BackgroundTabClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(R.id.tab_bg);
    }
}
