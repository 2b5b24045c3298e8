/*
 * Holds one background category: its name and two integers, type and tier. The constructor sets
 * all three, and there are no setters, so the field defaults are always replaced.
 */
package com.jaldador.wallpaper;

public class Category {
    private int type = 0;
    private int tier = 0;
    private String name = "bg";

    public Category(String name, int type, int tier) {
        this.type = type;
        this.name = name;
        this.tier = tier;
    }

    public int getType() {
        return this.type;
    }

    public int getTier() {
        return this.tier;
    }

    public String getName() {
        return this.name;
    }
}
