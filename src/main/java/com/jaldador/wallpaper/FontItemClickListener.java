/*
 * Shared tap handler for FontAdapter rows. It reads the row position from the view tag, then
 * either reports a locked row or selects the font.
 */
package com.jaldador.wallpaper;

import android.view.View;

class FontItemClickListener implements View.OnClickListener {
    final FontAdapter fontAdapter;

    FontItemClickListener(FontAdapter fontAdapter) {
        this.fontAdapter = fontAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        AppPreferences settings = new AppPreferences(fontAdapter.context);
        // Same lock rule as the adapter's icon: show_font is false and the position is at or past
        // lockFrom.
        if (!settings.isShowFont() && fontAdapter.lockFrom <= position) {
            fontAdapter.listener.onLocked();
        } else {
            if (fontAdapter.listener != null) {
                // The selection is stored before the adapter is notified, so the full rebind moves
                // the thicker frame to this row.
                fontAdapter.selectedIndex = position;
                fontAdapter.listener.onFontChosen(fontAdapter.fontSource.getFontPath(position), fontAdapter.fontSource.getFontType(position));
                fontAdapter.notifyDataSetChanged();
            }
        }
    }
}
