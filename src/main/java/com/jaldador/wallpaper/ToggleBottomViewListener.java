/*
 * Flips the editor's bottomBar between shown and gone.
 */
package com.jaldador.wallpaper;

import android.view.View;

/**
 * A tap on the canvas shows the bottom tab bar when it is hidden and hides it when it shows.
 */
class ToggleBottomViewListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    ToggleBottomViewListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE. Hiding always uses GONE, so
        // the bar gives up its space.
        if (activity.bottomBar.getVisibility() == View.VISIBLE) {
            activity.bottomBar.setVisibility(View.GONE);
        } else {
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
    }
}
