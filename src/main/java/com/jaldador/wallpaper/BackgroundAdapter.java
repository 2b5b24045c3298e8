/*
 * Feeds a RecyclerView with the background thumbnails of one category. Each drawable is looked up
 * by name when its row is bound and loaded through Glide. Each bind also reads AppPreferences to
 * decide whether the lock icon shows. It then wires the thumbnail to a LockedItemClickListener
 * that holds this adapter and the row's position. Picks and taps on locked items reach the
 * activity through the BackgroundListener interface.
 */
package com.jaldador.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the backgrounds of one category, drawables named resourcePrefix + 1 through
 * resourcePrefix + count, with the selected one drawn apart. Positions from lockFromIndex onward
 * are locked unless show_bg is set.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundHolder> {
    Context context;
    String resourcePrefix;
    /**
     * This is the first locked position. With show_bg off, position p is locked when p >=
     * lockFromIndex, so 0 locks every item.
     */
    int lockFromIndex;
    /**
     * Only read here, so position 0 is drawn as selected until other code changes this field.
     */
    int selectedPosition = 0;
    BackgroundListener listener;
    private int count;

    public BackgroundAdapter(Context context, String resourcePrefix, int count, int lockFromIndex, BackgroundListener listener) {
        this.context = context;
        this.resourcePrefix = resourcePrefix;
        this.count = count;
        this.lockFromIndex = lockFromIndex;
        this.listener = listener;
    }

    @Override
    public BackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_stub, parent, false);
        return new BackgroundHolder(v);
    }

    @Override
    public void onBindViewHolder(BackgroundHolder holder, int position) {
        // As in CategoryAdapter, the selected item gets 8 px padding on every side.
        int padding = this.selectedPosition == position ? 8 : 0;
        holder.container.setPadding(padding, padding, padding, padding);
        // Positions count from 0 but names count from 1. A prefix of "bg2_" at position 2 gives
        // "bg2_3". An unknown name makes getIdentifier return 0.
        Glide.with(this.context)
                .load(this.context.getResources().getIdentifier(this.resourcePrefix + (position + 1), "drawable", this.context.getPackageName()))
                .placeholder(R.drawable.placeholder_s)
                .into(holder.backgroundView);

        // Preferences are read on every bind, so after a purchase the lock icons change only once
        // rows are bound again.
        AppPreferences settings = new AppPreferences(this.context);
        // Same rule as LockedItemClickListener, so the icon and the tap agree.
        if (settings.isShowBg() || this.lockFromIndex > position) {
            holder.lockView.setVisibility(View.GONE);
        } else {
            holder.lockView.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind keeps the position matched to the item the recycled holder
        // now shows.
        holder.backgroundView.setOnClickListener(new LockedItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {
        private FrameLayout container;
        private ImageView backgroundView;
        private ImageView lockView;

        public BackgroundHolder(View v) {
            super(v);
            this.container = (FrameLayout) v.findViewById(R.id.flMain);
            this.backgroundView = (ImageView) v.findViewById(R.id.imgCategory);
            this.lockView = (ImageView) v.findViewById(R.id.ivLock);
        }
    }

    /**
     * onSelect receives the drawable's name; onCancel is called for taps on locked items.
     */
    interface BackgroundListener {
        void onSelect(String resourceName);

        void onCancel();
    }
}
