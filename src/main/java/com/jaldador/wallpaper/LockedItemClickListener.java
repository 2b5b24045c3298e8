/*
 * Handles a tap on one BackgroundAdapter item. A locked item reports onCancel; any other item
 * becomes the selection and reports its resource name.
 */
package com.jaldador.wallpaper;

import android.view.View;

class LockedItemClickListener implements View.OnClickListener {
    final int position;
    final BackgroundAdapter adapterRef;

    LockedItemClickListener(BackgroundAdapter adapter, int position) {
        this.adapterRef = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        AppPreferences settings = new AppPreferences(this.adapterRef.context);
        if (!settings.isShowBg() && this.adapterRef.lockFromIndex <= this.position) {
            this.adapterRef.listener.onCancel();
        } else {
            // Return image name
            this.adapterRef.selectedPosition = position;
            this.adapterRef.notifyDataSetChanged();
            // The name is resourcePrefix plus the one-based position, so prefix "item" at position
            // 0 gives "item1".
            this.adapterRef.listener.onSelect(this.adapterRef.resourcePrefix + (position + 1));
        }
    }
}
