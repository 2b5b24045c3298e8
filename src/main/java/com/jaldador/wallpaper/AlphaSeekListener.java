/*
 * Keeps the editor's fill alpha in step with the colour panel's seek bar. Every progress change,
 * whether from the user or from code, is stored in fillAlpha and echoed as text in alphaText.
 */
package com.jaldador.wallpaper;

import android.widget.SeekBar;

/**
 * The colour panel's alpha bar: fillAlpha and its label follow the bar.
 */
class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CreateMonogramActivity activity;

    AlphaSeekListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.fillAlpha = progress;
        activity.alphaText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
