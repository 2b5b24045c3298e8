/*
 * Hides the colour panel when its cancel button is tapped, without undoing any colour already
 * applied.
 */
package com.jaldador.wallpaper;

import android.view.View;

/**
 * Closes the colour panel.
 */
class CancelColorListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    CancelColorListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.colorLayout.setVisibility(View.GONE);
    }
}
