/*
 * Shows count thumbnails taken from drawable resources named by prefix plus a one-based index.
 * Each resource is looked up by name at bind time and loaded with Glide. Rows at or past lockFrom
 * show a lock icon unless show_tattoo is true. Each bind attaches a ThumbnailClickListener for
 * that position, which reports onSelected with the resource name or onLocked.
 */
package com.jaldador.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    public ThumbnailListener listener;
    Context context;
    String prefix;
    int lockFrom;
    /**
     * The row count, set at construction. Positions 0 to count-1 map to the names prefix1 through
     * prefix plus count.
     */
    private int count;

    public ThumbnailAdapter(Context context, String prefix, int count, int lockFrom, ThumbnailListener listener) {
        this.context = context;
        this.prefix = prefix;
        this.count = count;
        this.lockFrom = lockFrom;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createThumbnailHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ThumbnailViewHolder) holder, position);
    }

    public ThumbnailViewHolder createThumbnailHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the item its layout parameters,
        // and RecyclerView adds the view itself.
        View stubView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stub, parent, false);
        return new ThumbnailViewHolder(stubView);
    }

    public void bindHolder(ThumbnailViewHolder holder, int position) {
        // For example, prefix "item" at position 0 looks up "item1". getIdentifier returns 0 when
        // no drawable has that name.
        Glide.with(this.context)
                .load(this.context.getResources().getIdentifier(this.prefix + (position + 1), "drawable", this.context.getPackageName()))
                .placeholder(R.drawable.placeholder_s)
                .into(holder.thumbnailView);


        // Show LOCK
        AppPreferences settings = new AppPreferences(this.context);
        // The icon follows show_tattoo, as ThumbnailClickListener does, so icon and tap agree.
        if (settings.isShowTattoo() || this.lockFrom > position) {
            holder.lockView.setVisibility(View.GONE);
        } else {
            holder.lockView.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind keeps the position in step when the view is recycled.
        holder.thumbnailView.setOnClickListener(new ThumbnailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnailView;
        private ImageView lockView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);

            this.lockView = (ImageView) itemView.findViewById(R.id.ivLock);
            this.thumbnailView = (ImageView) itemView.findViewById(R.id.imgCategory);
        }
    }

    /**
     * onSelected receives the full resource name, and onLocked is called for a tap on a locked
     * row.
     */
    interface ThumbnailListener {
        public void onSelected(String resourceName);

        public void onLocked();
    }
}
