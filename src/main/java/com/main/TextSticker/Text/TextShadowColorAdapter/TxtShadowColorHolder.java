/*
 * Caches a swatch ImageView. Its static fields, shared by every swatch, hold the text shadow's
 * radius, x and y offsets, and colour.
 */
package com.main.TextSticker.Text.TextShadowColorAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class TxtShadowColorHolder extends RecyclerView.ViewHolder {
    public static int r = 5, x, y, bgColor;
    ImageView image;

    public TxtShadowColorHolder(View itemView) {
        super(itemView);
        image = (ImageView) itemView;
    }
}
