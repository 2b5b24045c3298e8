package com.jaldador.wallpaper;

import android.view.View;

class TextColorResetClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    TextColorResetClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // -16777216 is 0xFF000000, which is opaque black as an ARGB int.
        activity.previewText.setTextColor(-16777216);
    }
}
