/*
 * Draws a drawable as the sticker's box with a StaticLayout of the text over it. The box size is
 * the drawable's intrinsic size, so setDrawable also changes the sticker's size and corners. The
 * setters only change state; resizeText has to be called to refit the text, and the owning view
 * redrawn to show the change.
 */
package com.main.TextSticker.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.belrovio.R;

/**
 * Text drawn with textPaint inside a drawable box, centred vertically. resizeText picks the
 * largest size, from the box height down, at which the wrapped text fits the box.
 */
public class TextSticker extends Sticker {
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        // Starts at the full box height, which is also the first size resizeText tries.
        textPaint.setTextSize(getHeight());
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        drawable.setAlpha(alpha);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    private StaticLayout layout() {
        // Built again on every call so it reflects the paint's current size and typeface; the text
        // wraps at the box width.
        return new StaticLayout(text, textPaint, getWidth(), alignment, 1f, 0f, false);
    }

    public void resizeText() {
        float size = getHeight();
        textPaint.setTextSize(size);
        // Steps down by 2 and stops once size is 8 or less, even if the text still overflows. For
        // a 100-high box whose text first fits at 90, the sizes 100, 98, …, 90 are tried: six
        // layouts.
        while (size > 8 && layout().getHeight() > getHeight()) {
            textPaint.setTextSize(size -= 2);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        StaticLayout layout = layout();
        canvas.save();
        // Centres the text vertically: a 200-high box with a 120-high layout shifts it down 40. A
        // taller layout gets a negative shift and spills out equally above and below.
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
