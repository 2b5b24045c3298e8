/*
 * Positive button of the settings dialog. It opens the app's system settings page, then finishes
 * the helper's activity when finishOnDeny is set, or otherwise just dismisses the dialog.
 */
package com.jaldador.wallpaper;

import android.content.DialogInterface;

class PermissionAllowListener implements DialogInterface.OnClickListener {
    final PermissionHelper helper;

    PermissionAllowListener(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.helper.openAppSettings();
        if (helper.finishOnDeny) {
            this.helper.activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
