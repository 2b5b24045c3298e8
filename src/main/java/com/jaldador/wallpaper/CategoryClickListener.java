/*
 * Handles a tap on a category thumbnail. It makes that position the adapter's selection and
 * rebinds every row so only that row is framed. Then it reports the category's name, type and tier
 * to the adapter's listener.
 */
package com.jaldador.wallpaper;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onCategorySelected(adapter.categories.get(position).getName(), adapter.categories.get(position).getType(), adapter.categories.get(position).getTier());
    }
}
