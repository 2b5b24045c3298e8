/*
 * Connects BackgroundAdapter's callbacks to CreateMonogramActivity. A pick is forwarded to
 * setBackground by drawable name, and a tap on a locked background starts InAppActivity for a
 * result.
 */
package com.jaldador.wallpaper;

import android.content.Intent;

/**
 * Bridges background picks to the activity.
 */
class BackgroundSelectionListener implements BackgroundAdapter.BackgroundListener {
    final CreateMonogramActivity activity;

    BackgroundSelectionListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String link) {
        activity.setBackground(link);
    }

    /**
     * Opens InAppActivity for a result under activity.requestCode.
     */
    @Override
    public void onCancel() {
        Intent intent = new Intent(activity, InAppActivity.class);
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
