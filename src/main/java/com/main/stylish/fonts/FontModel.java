package com.main.stylish.fonts;

/**
 * One row of the style list: the style's name in R.array.FontList and its index there.
 */
public class FontModel {

    private String fontname;
    private int id;

    public FontModel(String fontname, int id) {
        this.fontname = fontname;
        this.id = id;
    }

    public String getFontname() {
        return fontname;
    }

    public int getId() {
        return id;
    }
}
