/*
 * Sends a picked color to whichever editor tab is active, after storing it as the activity's
 * fillColor. On the background tab it tints mainImage's drawable with multiply, and on the shape
 * tab it tints the shape view with SRC_ATOP. On the text tab it sets the text holder's color and
 * refreshes it. Any other tab only records fillColor, and a failure in any branch is printed and
 * ignored.
 */
package com.jaldador.wallpaper;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;

class ColorChangeListener implements ColorAdapter.OnColorSelectedListener {
    final CreateMonogramActivity activity;

    ColorChangeListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        Log.e("TAG", "Selected Color: " + color);
        activity.fillColor = color;
        Log.d("TAG", "Selected color " + Integer.toHexString(color));
        if (activity.selectedTab == R.id.tab_bg) {
            try {
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
                // The filter is set on the existing drawable, and a drawable holds one color
                // filter at a time, so the next pick replaces this tint.
                activity.mainImage.getDrawable().setColorFilter(colorFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activity.selectedTab == R.id.tab_shape) {
            try {
                // SRC_ATOP paints the color over the opaque pixels only, so the shape turns a flat
                // color while its transparent areas stay clear.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                activity.shapeHolder.getShapeView().setColorFilter(colorFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activity.selectedTab == R.id.tab_Text) {
            try {
                activity.textHolder.setColor(color);
                activity.textHolder.refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
