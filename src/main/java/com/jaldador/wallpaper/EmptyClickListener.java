/*
 * A click listener whose onClick does nothing; the activity reference it stores is never read
 * here.
 */
package com.jaldador.wallpaper;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final CreateMonogramActivity activity;

    EmptyClickListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
