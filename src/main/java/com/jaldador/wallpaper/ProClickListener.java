/*
 * Once free_all is true, this button shares the app; otherwise it starts the "buy_monogram_pro"
 * purchase through MainActivity's billing processor.
 */
package com.jaldador.wallpaper;

import android.view.View;

class ProClickListener implements View.OnClickListener {
    final MainActivity activity;

    ProClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.settings.isFreeAll()) {
            this.activity.shareApp();
        } else {
            this.activity.billingProcessor.purchase(this.activity, "buy_monogram_pro");
        }
    }
}
