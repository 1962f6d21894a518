/*
 * Holds one drawable resource id, used as a texture swatch image.
 */
package com.main.TextSticker.Text;

public class Templates_Items {
    int image;

    public Templates_Items(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
