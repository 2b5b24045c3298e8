package com.jaldador.wallpaper;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
    final ThumbnailAdapter adapter;
    final int position;

    ThumbnailClickListener(ThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppPreferences settings = new AppPreferences(this.adapter.context);
        // Locked when show_tattoo is unset and the position is at or past lockFrom, the same rule
        // as the icon.
        if (!settings.isShowTattoo() && this.adapter.lockFrom <= position) {
            this.adapter.listener.onLocked();
        } else {
            // Same 1-based name as the bound image, e.g. position 0 gives prefix + "1".
            this.adapter.listener.onSelected(this.adapter.prefix + (this.position + 1));
        }
    }
}
