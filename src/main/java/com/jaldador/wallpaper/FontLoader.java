/*
 * Lists the font files under the asset folder "fonts" once, during construction, and exposes them
 * by position as asset paths and integer type codes. MONOGRAM1.otf expands into five entries with
 * codes 1 through 11111, and MONOGRAM2.ttf into four with codes 2 through 2222. Every other file
 * gets one entry of type 0, which FontAdapter labels with its file name.
 */
package com.jaldador.wallpaper;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontLoader {
    private String fontDir;
    private List<FontEntry> entries;
    private AssetManager assetManager;

    public FontLoader(AssetManager assetManager) {
        this.fontDir = "fonts";
        this.entries = new ArrayList<>();
        this.assetManager = assetManager;
        String[] temp;
        try {
            temp = this.assetManager.list(this.fontDir);
            for (String item : temp) {
                if (item.equals("MONOGRAM1.otf")) {
                    // Inserting at fixed indices 0 to 4 puts these entries first whatever order
                    // list() returns; plain files already added are pushed down.
                    this.entries.add(0, new FontEntry(item, 1));
                    this.entries.add(1, new FontEntry(item, 11));
                    this.entries.add(2, new FontEntry(item, 111));
                    this.entries.add(3, new FontEntry(item, 1111));
                    this.entries.add(4, new FontEntry(item, 11111));
                } else if (item.equals("MONOGRAM2.ttf")) {
                    // add at index 5 needs at least five entries in the list already, such as the
                    // MONOGRAM1 set. With fewer, add throws IndexOutOfBoundsException.
                    this.entries.add(5, new FontEntry(item, 2));
                    this.entries.add(6, new FontEntry(item, 22));
                    this.entries.add(7, new FontEntry(item, 222));
                    this.entries.add(8, new FontEntry(item, 2222));
                } else {
                    this.entries.add(new FontEntry(item, 0));
                }
            }
        } catch (IOException e) {
            // After an IOException the list stays as far as it got, and getCount reports only the
            // entries added.
            e.printStackTrace();
        }
    }

    public int getCount() {
        return this.entries.size();
    }

    public int getFontType(int position) {
        FontEntry entry = this.entries.get(position);
        return entry.getType();
    }

    public String getFontPath(int position) {
        FontEntry entry = this.entries.get(position);
        // The path is relative to the asset root, for example "fonts/" plus the file name, which
        // is the form Typeface.createFromAsset takes.
        return this.fontDir + "/" + entry.path;
    }

    public class FontEntry {
        private String path;
        private int type = 0;

        public FontEntry(String path, int type) {
            this.path = path;
            this.type = type;
        }

        public int getType() {
            return this.type;
        }
    }
}
