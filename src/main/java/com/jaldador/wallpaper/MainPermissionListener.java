/*
 * Reacts to the outcome of MainActivity's permission request. Nothing happens when all are
 * granted, and the activity finishes on any denial.
 */
package com.jaldador.wallpaper;

class MainPermissionListener implements PermissionHelper.PermissionCallback {
    final MainActivity activity;

    MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllGranted(int requestCode) {
    }

    @Override
    public void onDenied(int requestCode) {
        this.activity.finish();
    }
}
