/*
 * Clears the typed text, the chosen shape and the sticker image, then lays the first background
 * again. setText also fires any TextWatcher on the input.
 */
package com.jaldador.wallpaper;

import android.view.View;

/**
 * Puts the editor back as it opened: no text, no shape and the first background untinted.
 */
class ResetEditsListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    ResetEditsListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.textInput.setText("");
        // An empty shapeId means no shape is chosen, as EditorTest expects after a reset.
        activity.shapeId = "";
        activity.stickerImage.setImageDrawable(null);
        // setBackground decodes the tile afresh, so no tint is kept.
        activity.setBackground("bg1_1");
    }
}
