/*
 * Handles the confirm button of a delete dialog. It removes the monogram file at the stored path
 * if it exists, reloads MyMonogramActivity's file list and shows or hides the empty message to
 * match. It then gives the grid adapter a freshly listed set of files.
 */
package com.jaldador.wallpaper;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

class DeleteMonogramListener implements DialogInterface.OnClickListener {
    final String filePath;
    final MyMonogramActivity activity;

    DeleteMonogramListener(MyMonogramActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(filePath);
        if (file.exists()) {
            // The result of delete is not checked, and the list below is rebuilt from disk either
            // way.
            file.delete();
        }

        this.activity.monogramFiles.clear();
        this.activity.monogramFiles = this.activity.listMonogramFiles();
        if (this.activity.monogramFiles.size() == 0) {
            this.activity.emptyMessage.setVisibility(View.VISIBLE);
        } else {
            this.activity.emptyMessage.setVisibility(View.GONE);
        }
        // The adapter gets its own newly listed list, separate from monogramFiles.
        this.activity.adapter.setItems(this.activity.listMonogramFiles());
    }
}
