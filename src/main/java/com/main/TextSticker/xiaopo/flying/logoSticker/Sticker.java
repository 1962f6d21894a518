package com.main.TextSticker.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A box of getWidth() x getHeight() drawn in its own coordinates and placed on the view by its
 * matrix. A flipped sticker is mirrored inside its box.
 */
public abstract class Sticker {
    final Matrix matrix = new Matrix();
    boolean flipped;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract void setAlpha(int alpha);

    /**
     * The four corners in view coordinates: top-left, top-right, bottom-left, bottom-right.
     */
    float[] corners() {
        float[] p = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    void flip() {
        flipped = !flipped;
    }
}
