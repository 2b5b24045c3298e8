/*
 * Handles a tap on a swatch. It records the position as the adapter's selection and reads the
 * color int from the view's tag. It calls the listener only when one is set, then rebinds all rows
 * to move the highlight.
 */
package com.jaldador.wallpaper;

import android.view.View;

class ColorClickListener implements View.OnClickListener {
    final ColorAdapter adapter;
    final int position;

    ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        int color = (int) v.getTag();
        if (adapter.listener != null) {
            adapter.listener.onColorSelected(color);
        }
        adapter.notifyDataSetChanged();
    }
}
