/*
 * Cancels the dialog whose button was tapped, which also runs any cancel listener set on that
 * dialog.
 */
package com.jaldador.wallpaper;

import android.app.Activity;
import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final Activity activity;

    DialogCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
