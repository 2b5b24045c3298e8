/*
 * Sends a click to the held CreateMonogramActivity so that it switches to the keyboard tab through
 * selectTab(R.id.tab_keyboard).
 */
package com.jaldador.wallpaper;

import android.view.View;

class KeyboardTabClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    KeyboardTabClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(R.id.tab_keyboard);
    }
}
