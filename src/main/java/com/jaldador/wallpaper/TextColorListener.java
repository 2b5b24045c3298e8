/*
 * Sets a picked color directly as the preview text color; any exception from the view is printed
 * and ignored.
 */
package com.jaldador.wallpaper;

class TextColorListener implements ColorAdapter.OnColorSelectedListener {
    final CreateMonogramActivity activity;

    TextColorListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        try {
            activity.previewText.setTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
