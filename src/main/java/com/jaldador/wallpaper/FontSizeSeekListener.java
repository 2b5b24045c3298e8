/*
 * Resizes the preview text live as the size bar moves, choosing the base offset from the
 * activity's current textMode.
 */
package com.jaldador.wallpaper;

import android.widget.SeekBar;

/**
 * Sets the preview text size from the size bar, as FontSelectionListener does: progress + 15 sp
 * for plain fonts (type 0) and progress + 100 sp for the monogram types.
 */
class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CreateMonogramActivity activity;

    FontSizeSeekListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setTextSize(float) takes sp. Progress 20 in a monogram mode gives 120 sp, and progress
        // 10 in plain mode gives 25 sp.
        if (activity.textMode == 0) {
            activity.previewText.setTextSize(progress + 15);
        } else {
            activity.previewText.setTextSize(progress + 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
