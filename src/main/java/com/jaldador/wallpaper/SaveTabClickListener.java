/*
 * Sends a click to the held CreateMonogramActivity so that it switches to the save tab through
 * selectTab(R.id.tab_Save).
 */
package com.jaldador.wallpaper;

import android.view.View;

class SaveTabClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    SaveTabClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(R.id.tab_Save);
    }
}
