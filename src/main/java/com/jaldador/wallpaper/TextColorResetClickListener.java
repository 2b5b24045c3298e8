/*
 * On click, sets the preview text color back to black, whatever color an earlier pick applied.
 */
package com.jaldador.wallpaper;

import android.graphics.Color;
import android.view.View;

class TextColorResetClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    TextColorResetClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.previewText.setTextColor(Color.BLACK);
    }
}
