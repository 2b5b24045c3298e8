/*
 * Lets an inserted chunk through only when every character in it is an ASCII letter or a space.
 * Any other chunk is replaced by nothing, so a paste with one digit is dropped whole.
 */
package com.jaldador.wallpaper;

import android.text.InputFilter;
import android.text.Spanned;

class LettersOnlyFilter implements InputFilter {
    final CreateMonogramActivity activity;

    LettersOnlyFilter(CreateMonogramActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        if (src.toString().matches("[a-zA-Z ]+")) {
            return src;
        }
        return "";
    }
}
