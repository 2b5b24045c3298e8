/*
 * Calls updatePreview once per completed edit, including edits made from code such as setText. The
 * other two callbacks do nothing.
 */
package com.jaldador.wallpaper;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Redraws the preview after each change of the typed text.
 */
class TextInputWatcher implements TextWatcher {
    final CreateMonogramActivity activity;

    TextInputWatcher(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs after the change is in place, so updatePreview reads the final
        // text.
        activity.updatePreview();
    }
}
