/*
 * Hides the editor's colour panel when its done button is tapped, and changes nothing else.
 */
package com.jaldador.wallpaper;

import android.view.View;

/**
 * Closes the colour panel; the picked colour was applied when it was picked.
 */
class ApplyColorListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    ApplyColorListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GONE also frees the panel's space in the layout.
        activity.colorLayout.setVisibility(View.GONE);
    }
}
