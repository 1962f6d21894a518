/*
 * A mutable row for the text pickers: image holds a resource id, style an asset path for a
 * typeface, and text the sample shown.
 */
package com.main.TextSticker.Text.TextFontAdapters;

public class Items {
    int image;
    String style, text;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public void settext(String text) {
        this.text = text;
    }
}
