/*
 * Sends the path at its stored position to the adapter's listener as a delete request. The lookup
 * happens at tap time, in the current items.
 */
package com.jaldador.wallpaper;

import android.view.View;

class ImageGridDeleteClickListener implements View.OnClickListener {
    final int position;
    final ImageGridAdapter adapter;

    ImageGridDeleteClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onDelete(this.adapter.items.get(position));
    }
}
