/*
 * Launches ImageMakerActivity with a starting font file and text, then taps cells of its font,
 * colour and shadow lists and checks the text paint of the sticker it exposes through static
 * fields.
 */
package com.main.TextSticker.Text;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.stylish.fonts.ImageMakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStickerToolsTest {
    Paint paint;

    @Before
    public void start() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageMakerActivity.class)
                .putExtra("Typeface", "f0.ttf").putExtra("Text", "Hi");
        Robolectric.buildActivity(ImageMakerActivity.class, i).setup();
        // Fetched once, so the taps below must change this same paint object for the checks to see
        // them.
        paint = ImageMakerActivity.textSticker.textPaint;
    }

    static View cell(RecyclerView rv, int i) {
        // Runs queued main-thread work such as pending adapter updates, then forces a 1080x1920
        // layout so the row children exist before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    static String font(Paint p) {
        // The shadow typeface keeps the font's family name, which the assertions expect to be the
        // file name the activity was given.
        return shadowOf(p.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void fontRowSetsTheTappedFont() {
        assertEquals("f0.ttf", font(paint));
        cell(ImageMakerActivity.mFontsRV, 3).performClick();
        assertEquals(95, ImageMakerActivity.mFontsRV.getAdapter().getItemCount());
        assertEquals("f3.ttf", font(paint));
    }

    @Test
    public void colourAndShadowSwatchesColourTheText() {
        int red = RuntimeEnvironment.getApplication().getColor(R.color.tc_red);
        cell(ImageMakerActivity.mFontColorRv, 2).performClick();
        assertEquals(red, paint.getColor());
        cell(ImageMakerActivity.mFontShadowColorRv, 2).performClick();
        // The shadow colour is picked first; moving the seek bar then sets the radius, 10 for
        // progress 10, while that colour is kept.
        ImageMakerActivity.textShadowSB.setProgress(10);
        assertEquals(10f, shadowOf(paint).getShadowRadius(), 0);
        assertEquals(red, shadowOf(paint).getShadowColor());
    }
}
