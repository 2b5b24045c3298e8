/*
 * Requests runtime permissions for a host activity and reports the outcome to a
 * PermissionCallback. requestPermissions records each permission not yet granted. If none are
 * missing, or the device runs below Android M, the callback gets onAllGranted at once; otherwise
 * the host activity asks the system. When onRequestPermissionsResult runs, each result updates the
 * stored entries, and checkResults then reports onAllGranted or onDenied. Before onDenied, it
 * shows a settings dialog if every pending permission was refused. That dialog's buttons,
 * PermissionAllowListener and PermissionRemindListener, either finish the host activity or dismiss
 * the dialog, depending on finishOnDeny.
 */
package com.jaldador.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import java.util.ArrayList;

/**
 * Helper class for runtime permission related tasks
 */
public class PermissionHelper extends Activity {
    /**
     * Holds only the permissions that were missing at request time, and is rebuilt on every
     * requestPermissions call.
     */
    private ArrayList<PermissionEntry> permissions;
    private PermissionCallback callback;
    /**
     * Passed back to the callback. The system request itself always uses code 10.
     */
    private int requestCode;
    Activity activity;
    /**
     * Read by both dialog buttons. No method here assigns it, so it stays false unless set from
     * elsewhere in the package.
     */
    boolean finishOnDeny;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * Request a set of runtime permissions
     */
    public void requestPermissions(String permissions[], int requestCode, PermissionCallback callback) {
        this.callback = callback;
        this.permissions = new ArrayList<>();
        this.requestCode = requestCode;

        // Runtime permissions exist from API 23 on. Older versions grant permissions at install
        // time, so the callback is told everything is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check which permissions are required
            for (int i = 0; i < permissions.length; i++) {
                PermissionEntry permissionEntry = new PermissionEntry();
                int permission = ContextCompat.checkSelfPermission(activity, permissions[i]);

                if (permission == PackageManager.PERMISSION_GRANTED) {
                    // Granted entries are not stored, so checkResults only ever sees the
                    // permissions that were missing.
                    permissionEntry.granted = true;
                } else {
                    permissionEntry.granted = false;
                    permissionEntry.name = permissions[i];
                    this.permissions.add(permissionEntry);
                }
            }

            // For example, asking for two permissions that are both already held leaves the list
            // empty and reports onAllGranted straight away.
            if (this.permissions.size() <= 0) {
                callback.onAllGranted(requestCode);
            } else {
                // Prepare string array for permission request
                String[] permissionRequest = new String[this.permissions.size()];
                for (int i = 0; i < this.permissions.size(); i++) {
                    permissionRequest[i] = this.permissions.get(i).name;
                }
                // The system delivers the user's answers with request code 10 to the activity that
                // made the request.
                this.activity.requestPermissions(permissionRequest, 10);
            }
        } else {
            if (callback != null) {
                callback.onAllGranted(requestCode);
            }
        }
    }

    /**
     * Opens app settings in the system
     */
    final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI for this app, which the settings action needs in order to open the
        // app's own details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Checks the collected permission states and notifies the callback
     */
    private void checkResults() {
        // result becomes false if any stored entry is still refused, and denyCount counts those
        // entries.
        boolean result = true;
        int denyCount = 0;

        for (int i = 0; i < this.permissions.size(); i++) {
            if (this.permissions.get(i).granted == false) {
                result = false;
                denyCount++;
            }
        }

        if (result) {
            if (this.callback != null) {
                this.callback.onAllGranted(this.requestCode);
            }
        } else {
            // Show info that functionality will not be provided
            if (this.callback != null) {
                // The settings dialog appears only when every pending permission was refused. For
                // example, 2 refusals out of 2 show it, while 1 out of 2 only reports onDenied.
                if (denyCount == this.permissions.size()) {
                    showSettingsDialog();
                }
                // onDenied is called right after the dialog is shown, without waiting for the user
                // to answer it.
                this.callback.onDenied(this.requestCode);
            }
        }

    }

    /**
     * Message to app user to accept denied permission
     */
    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.activity.getResources().getString(R.string.app_name));
        // The app name fills the %s placeholder, and the HTML text is rendered through
        // Html.fromHtml.
        String message = String.format("" +
                        "<p>Dear User, </p>" +
                        "<p>Seems like you have <b>\"Denied\"</b> the minimum requirement permission to access more features of application.</p>" +
                        "<p>You must have to <b>\"Allow\"</b> all permission. We will not share your data with anyone else.</p>" +
                        "<p>Do you want to enable all requirement permission ?</p>" +
                        "<p>Go To : Settings >> App > %s Permission : Allow ALL</p>",
                this.activity.getResources().getString(R.string.app_name));
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("Allow All", new PermissionAllowListener(this));
        builder.setNegativeButton("Remind Me Later", new PermissionRemindListener(this));
        // Skipped while the host activity is finishing, since its window may already be gone.
        if (!this.activity.isFinishing() && message.length() > 0) {
            builder.show();
        }
    }

    /**
     * Updates permission status
     */
    private void updatePermission(String name, int status) {
        // Matches entries by name and updates only the first match. Results for names not in the
        // list are ignored.
        for (int i = 0; i < this.permissions.size(); i++) {
            if (this.permissions.get(i).name.equals(name)) {
                // Update the state for the permission
                if (status == PackageManager.PERMISSION_GRANTED) {
                    this.permissions.get(i).granted = true;
                } else {
                    this.permissions.get(i).granted = false;
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays, so the same index refers to the same
        // permission in both.
        for (int index = 0; index < permissions.length; index++) {
            updatePermission(permissions[index], grantResults[index]);
        }
        checkResults();
    }

    public class PermissionEntry {
        /**
         * Only missing permissions are stored, so granted starts false and changes only in
         * updatePermission.
         */
        String name;
        boolean granted;
    }

    /**
     * onDenied fires when at least one pending permission is still refused after the system
     * reports its result.
     */
    public interface PermissionCallback {
        public void onAllGranted(int requestCode);

        public void onDenied(int requestCode);
    }
}
