/*
 * Sends a click to the held CreateMonogramActivity so that it switches to the shape tab through
 * selectTab(R.id.tab_shape).
 */
package com.jaldador.wallpaper;

import android.view.View;

class ShapeTabClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    ShapeTabClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(R.id.tab_shape);
    }
}
