/*
 * Returns null for every edit, so insertions, replacements and deletions all go through unchanged.
 * The stored activity is never read.
 */
package com.jaldador.wallpaper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps whatever is typed. Plain fonts (type 0) take any text through it.
 */
class IdentityInputFilter implements InputFilter {
    final CreateMonogramActivity activity;

    IdentityInputFilter(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        // null accepts the insertion as it is.
        return null;
    }
}
