// Stand-in for an outside class that no registry serves and nothing in the project creates
// (CreateMonogramActivity.textHolder stays null): it applies a colour to the text view it
// holds.
package com.b.a.a;

import android.widget.TextView;

public class b {
    private final TextView textView;
    private int color;

    public b(TextView textView) {
        this.textView = textView;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void refresh() {
        textView.setTextColor(color);
    }
}
