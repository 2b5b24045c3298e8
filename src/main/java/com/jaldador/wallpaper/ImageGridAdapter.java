/*
 * Shows a grid of images that Glide loads from path strings. Each cell has a preview tap on the
 * image and a delete tap on an overlay icon. Every bind creates fresh listeners that hold that
 * position; at tap time they look the path up in items and pass it to the ImageGridListener.
 * setItems swaps the whole list and redraws every row.
 */
package com.jaldador.wallpaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static int viewTypeNormal = 0;
    static int viewTypeCancelable = 1;
    List<String> items;
    ImageGridListener listener;
    private Context context;

    public void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public ImageGridAdapter(Context context, List<String> items, ImageGridListener listener) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the inflater does not apply layout parameters from
        // the item's root element.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_layout, null);

        return new ImageGridViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageGridViewHolder mHolder = (ImageGridViewHolder) holder;

        // Glide loads the path asynchronously and shows placeholder_s until the load finishes.
        // Loading into a recycled view replaces that view's earlier request.
        Glide.with(this.context)
                .load(this.items.get(position))
                .placeholder(R.drawable.placeholder_s)
                .into(mHolder.imageView);

        // New listeners on every bind replace the old ones, so a recycled view never reports a
        // stale position.
        mHolder.imageView.setOnClickListener(new ImageGridPreviewClickListener(this, position));

        mHolder.cancelView.setOnClickListener(new ImageGridDeleteClickListener(this, position));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the cancelable type, so one layout serves all rows.
        return viewTypeCancelable;
    }

    @Override
    public int getItemCount() {
        // items must not be null. A null list from the constructor or setItems makes this call
        // throw.
        return items.size();
    }

    /**
     * ViewHolder class for image item (imageGrid)
     */
    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView cancelView;

        public ImageGridViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageGrid);
            cancelView = (ImageView) itemView.findViewById(R.id.imgCancel);
        }
    }

    /**
     * Interface for listening touch events
     */
    public interface ImageGridListener {
        void onPreview(String item);

        void onDelete(String item);
    }
}
