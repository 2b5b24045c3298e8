/*
 * Passes a chosen category's name, type and tier straight to the activity's loadBackgrounds.
 */
package com.jaldador.wallpaper;

class CategorySelectionListener implements CategoryAdapter.CategoryListener {
    final CreateMonogramActivity activity;

    CategorySelectionListener(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected(String name, int type, int tier) {
        activity.loadBackgrounds(name, type, tier);
    }
}
