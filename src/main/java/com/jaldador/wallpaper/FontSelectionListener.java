/*
 * Applies a font picked from the font list to the monogram text. Type 0 clears the preview padding
 * and uses the symbol input filter; other types use the letter filter. The typeface is loaded from
 * the asset path, and the type is stored as textMode and as the input's tag. The text size is the
 * size seek bar's progress plus 15 for type 0, or plus 100 otherwise, and then updatePreview
 * redraws. A locked font opens InAppActivity instead.
 */
package com.jaldador.wallpaper;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputFilter;

class FontSelectionListener implements FontAdapter.FontSelectionListener {
    final CreateMonogramActivity activity;

    FontSelectionListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFontChosen(String path, int type) {
        if (type == 0) {
            activity.previewText.setPadding(0, 0, 0, 0);
            activity.textInput.setFilters(new InputFilter[]{activity.symbolFilter});
        } else {
            activity.textInput.setFilters(new InputFilter[]{activity.letterFilter});
        }
        // Leaving font type 0 keeps at most the first three characters of the cleaned text
        if (activity.textMode == 0 && type != 0) {
            String text = activity.textInput.getText().toString().trim();
            String letters = activity.keepLetters(text);
            // Keeps at most three characters of whatever keepLetters returns. For example, a
            // result of "abcd" becomes "abc", and a shorter result is kept whole.
            letters = letters.length() >= 3 ? letters.substring(0, 3) : letters;
            activity.textInput.setText("");
            activity.textInput.setText(letters);
        }
        activity.textMode = type;
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), path);
        activity.previewText.setTypeface(tf);
        activity.textInput.setTag(type);
        if (activity.textHolder != null && activity.loaded) {
        }
        if (activity.textMode == 0) {
            // The sizes are in sp: a progress of 20 gives 35 sp for type 0 and 120 sp for any
            // other type.
            activity.previewText.setTextSize(activity.sizeSeekBar.getProgress() + 15);
        } else {
            activity.previewText.setTextSize(activity.sizeSeekBar.getProgress() + 100);
        }
        activity.updatePreview();
    }

    @Override
    public void onLocked() {
        Intent intent = new Intent(activity, InAppActivity.class);
        // The purchase screen reports back to the activity under its requestCode.
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
