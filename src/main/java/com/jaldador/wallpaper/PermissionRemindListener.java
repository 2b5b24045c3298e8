/*
 * Negative button of the settings dialog. It finishes the helper's activity when finishOnDeny is
 * set and otherwise only dismisses the dialog; settings are never opened.
 */
package com.jaldador.wallpaper;

import android.content.DialogInterface;

class PermissionRemindListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;

    PermissionRemindListener(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (helper.finishOnDeny) {
            this.helper.activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
