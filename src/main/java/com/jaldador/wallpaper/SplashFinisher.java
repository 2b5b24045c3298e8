/*
 * Finishes the splash activity held by the given SplashLauncher when it runs after the delay.
 */
package com.jaldador.wallpaper;

class SplashFinisher implements Runnable {
    final SplashLauncher launcher;

    SplashFinisher(SplashLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.activity.finish();
    }
}
