/*
 * Fills a RecyclerView of category thumbnails from a list of Category objects. Each bound row
 * loads its thumbnail through Glide and pads the selected row to frame it. It shows a lock on tier
 * 0 rows unless the preferences allow backgrounds. A click goes through CategoryClickListener,
 * which moves selectedPosition, rebinds every row and reports the category's name, type and tier
 * to the CategoryListener.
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

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    /**
     * Index of the framed row. It starts at the first item and is written directly by
     * CategoryClickListener.
     */
    int selectedPosition = 0;
    ArrayList<Category> categories;
    public CategoryListener listener;
    private Context context;

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        bindCategory(holder, position);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        private FrameLayout container;
        private ImageView categoryImage;
        private ImageView lockIcon;
        private ImageView selectedIcon;

        public CategoryHolder(View v) {
            super(v);
            this.container = (FrameLayout) v.findViewById(R.id.flMain);
            this.categoryImage = (ImageView) v.findViewById(R.id.imgCategory);
            this.lockIcon = (ImageView) v.findViewById(R.id.ivLock);
            this.selectedIcon = (ImageView) v.findViewById(R.id.ivSelected);
        }
    }

    interface CategoryListener {
        void onCategorySelected(String name, int type, int tier);
    }

    public CategoryAdapter(Context context, ArrayList<Category> categories, CategoryListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    public CategoryHolder createCategoryHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_stub, parent, false);
        return new CategoryHolder(v);
    }

    public void bindCategory(CategoryHolder holder, int position) {
        int padding;
        // The selected row gets 8 px of padding on every side and the others get none. Every
        // visible row is rebound after a click, so only one row keeps the frame.
        if (this.selectedPosition == position) {
            padding = 8;
        } else {
            padding = 0;
        }
        holder.container.setPadding(padding, padding, padding, padding);
        // Tier 0 categories are locked unless the preference unlocks them
        AppPreferences preferences = new AppPreferences(this.context);
        // The lock shows only for tier 0 while isShowBg is false; a hidden lock takes no space.
        if (preferences.isShowBg() || this.categories.get(position).getTier() != 0) {
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        // The thumbnail is the drawable named after the category with "1" appended: a category
        // named "bg" looks up drawable "bg1". An unknown name resolves to id 0.
        int imageId = this.context.getResources().getIdentifier(this.categories.get(position).getName() + "1", "drawable", this.context.getPackageName());
        Glide.with(this.context).load(imageId).placeholder(R.drawable.placeholder_s).into(holder.categoryImage);
        // A new listener is made on each bind, so the position it captures matches the row this
        // recycled holder now shows.
        holder.categoryImage.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
