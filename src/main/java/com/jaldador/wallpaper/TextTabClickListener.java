/*
 * Sends a click to the held CreateMonogramActivity so that it switches to the text tab through
 * selectTab(R.id.tab_Text).
 */
package com.jaldador.wallpaper;

import android.view.View;

class TextTabClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    TextTabClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(R.id.tab_Text);
    }
}
