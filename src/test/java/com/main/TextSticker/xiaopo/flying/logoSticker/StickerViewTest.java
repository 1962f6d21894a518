/*
 * Drives a StickerView with synthetic touch events and records each listener callback by name,
 * checking selection, double taps, drags, corner-icon actions, locking and text fitting. setUp
 * builds the view with one sticker, checks its box through contains(), then clears the recorded
 * calls so each test sees only its own. Events carry explicit times, which decide whether two taps
 * count as a double tap.
 */
package com.main.TextSticker.xiaopo.flying.logoSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 1000x1000 StickerView holding one 600x300 text sticker, added before layout and so centred
 * at (200,350)-(800,650); its icons sit on the corners (200,350), (800,350) and (800,650).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private final List<String> calls = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private StickerView view;
    private TextSticker sticker;

    @Before
    public void setUp() {
        view = new StickerView(context, null);
        // A dynamic proxy turns every interface call into its method name in calls, so tests
        // compare the exact callback sequence.
        view.setOnStickerOperationListener((StickerView.OnStickerOperationListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{StickerView.OnStickerOperationListener.class},
                (proxy, method, args) -> calls.add(method.getName())));
        sticker = new TextSticker(context);
        sticker.setText("Good Morning");
        view.addSticker(sticker);
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 1000, 1000);
        view.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        assertEquals(Arrays.asList("onStickerAdded"), calls);
        assertSame(sticker, view.getCurrentSticker());
        // Points 10px inside opposite corners of (200,350)-(800,650) are inside; points 10px past
        // the left and bottom edges are not.
        assertTrue(sticker.contains(210, 360) && sticker.contains(790, 640));
        assertFalse(sticker.contains(190, 500) || sticker.contains(500, 660));
        calls.clear();
    }

    private boolean touch(int action, float x, float y, long time) {
        // Down time is always 0 and only the event time varies, with no meta state.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    private void tap(float x, float y, long time) {
        touch(MotionEvent.ACTION_DOWN, x, y, time);
        touch(MotionEvent.ACTION_UP, x, y, time + 50);
    }

    @Test
    public void tapsSelectClickAndDoubleTapWhileEmptyCanvasDeselects() {
        tap(100, 100, 0);
        assertNull(view.getCurrentSticker());
        assertEquals(Arrays.asList(), calls);
        tap(500, 500, 1000);
        assertSame(sticker, view.getCurrentSticker());
        assertEquals(Arrays.asList("onStickerTouchedDown", "onStickerClicked"), calls);
        // A tap 200 ms later and 5px away counts as a double tap; the tap at 5000 is too late and
        // is a plain click again.
        tap(505, 505, 1200);
        assertEquals("onStickerDoubleTapped", calls.get(calls.size() - 1));
        tap(500, 500, 5000);
        assertEquals("onStickerClicked", calls.get(calls.size() - 1));
    }

    @Test
    public void draggingMovesTheStickerAndReportsDragFinished() {
        touch(MotionEvent.ACTION_DOWN, 500, 500, 0);
        touch(MotionEvent.ACTION_MOVE, 550, 520, 20);
        touch(MotionEvent.ACTION_MOVE, 600, 550, 40);
        touch(MotionEvent.ACTION_UP, 600, 550, 60);
        // Moving 100 right and 50 down shifts the box to (300,400)-(900,700), so (890,690) is
        // inside and (250,450) is left of it; a drag reports no click.
        assertEquals(Arrays.asList("onStickerTouchedDown", "onStickerDragFinished"), calls);
        assertTrue(sticker.contains(890, 690));
        assertFalse(sticker.contains(250, 450));
    }

    @Test
    public void cornerIconsFlipZoomAndDelete() {
        // (800,350) is the top-right icon, which flips.
        tap(800, 350, 0);
        assertTrue(sticker.flipped);
        touch(MotionEvent.ACTION_DOWN, 800, 650, 1000);
        // Dragging the bottom-right icon from (800,650) to (1100,800) doubles its offset from the
        // centre (500,500), from (300,150) to (600,300), at the same angle: scale 2 with no
        // rotation, giving (-100,200)-(1100,800).
        touch(MotionEvent.ACTION_MOVE, 1100, 800, 1050);
        touch(MotionEvent.ACTION_UP, 1100, 800, 1100);
        assertTrue(sticker.contains(-90, 210) && sticker.contains(1090, 790));
        // The top-left icon moved with its corner to (-100,200); tapping it deletes the sticker,
        // so the later tap finds nothing to select.
        tap(-100, 200, 2000);
        assertEquals(Arrays.asList("onStickerFlipped", "onStickerZoomFinished", "onStickerDeleted"), calls);
        assertNull(view.getCurrentSticker());
        tap(500, 500, 3000);
        assertNull(view.getCurrentSticker());
    }

    @Test
    public void lockedViewIgnoresTouches() {
        view.setLocked(true);
        // The down lands on the top-left icon yet is not consumed, and the outside tap keeps the
        // selection.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 200, 350, 0));
        touch(MotionEvent.ACTION_UP, 200, 350, 50);
        tap(100, 100, 1000);
        assertSame(sticker, view.getCurrentSticker());
        assertEquals(Arrays.asList(), calls);
    }

    /**
     * Legacy graphics lay out every text on one line of a fixed height. Here a character is 0.6
     * of the text size wide and a line 1.2 of it high.
     */
    @Implements(StaticLayout.class)
    public static class MeasuredLayout {
        @RealObject
        StaticLayout layout;

        @Implementation
        protected int getLineCount() {
            // Example: "Good Morning" (12 chars) at size 125 is 900 wide in a 600 box, so
            // ceil(1.5) = 2 lines.
            return (int) Math.ceil(layout.getText().length() * layout.getPaint().getTextSize() * 0.6f / layout.getWidth());
        }

        @Implementation
        protected int getLineTop(int line) {
            // Line tops step by 1.2 times the size, so at 125 two lines end at 300, exactly the
            // box height, while at 126 they end at 302.
            return Math.round(line * layout.getPaint().getTextSize() * 1.2f);
        }
    }

    private static boolean fits(String text, TextSticker s, float size) {
        // Copies the sticker's paint so the probe size leaves the sticker unchanged.
        TextPaint paint = new TextPaint(s.textPaint);
        paint.setTextSize(size);
        return new StaticLayout(text, paint, 600, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false).getHeight() <= 300;
    }

    @Test
    @Config(shadows = MeasuredLayout.class)
    public void resizeTextPicksTheLargestSizeThatFitsTheBox() {
        String text = "A much longer text that needs several lines to fit in the box";
        TextSticker other = new TextSticker(context);
        other.setText(text);
        sticker.resizeText();
        other.resizeText();
        float small = other.textPaint.getTextSize(), big = sticker.textPaint.getTextSize();
        assertTrue(small < big);
        assertTrue(fits(text, other, small) && !fits(text, other, small + 2));
        // Under the shadow "Good Morning" fits at 125 but not at 126 or 127, so the assertions
        // hold only near that size.
        assertTrue(fits("Good Morning", sticker, big) && !fits("Good Morning", sticker, big + 2));
    }
}
