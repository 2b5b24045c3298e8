// Stand-in for an outside class that no registry serves and nothing in the project creates
// (CreateMonogramActivity.shapeHolder stays null): it holds the shape view that
// ColorChangeListener tints.
package com.b.a.a;

import android.widget.ImageView;

public class a {
    private final ImageView shapeView;

    public a(ImageView shapeView) {
        this.shapeView = shapeView;
    }

    public ImageView getShapeView() {
        return shapeView;
    }
}
