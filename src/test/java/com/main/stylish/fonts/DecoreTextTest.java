/*
 * Drives DecoreText through its symbol, emoji, style and font tabs and its copy, share, repeat and
 * reset buttons, comparing the preview with what TextFontChanger and simple string rules produce.
 * The adapter's last symbol and font and the activity's tab type are static, so setUp resets them
 * before each launch. tap() switches tab, lays out the shared grid, clicks one cell and returns
 * its label.
 */
package com.main.stylish.fonts;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecoreTextTest {
    DecoreText a;
    TextView pre;
    EditText et;

    static void lay(View v) {
        // Pending main-thread work runs first so the grid holds its latest items, then a fixed
        // layout creates the cells.
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Before
    public void setUp() {
        DecoreText.type = "sym";
        DecoretextAdapter.lastsym = "★";
        DecoretextAdapter.lastfont = "Smallcaps";
        a = Robolectric.buildActivity(DecoreText.class).setup().get();
        pre = a.findViewById(R.id.previewtext);
        et = a.findViewById(R.id.etPreview);
    }

    String tap(int tab, int i) {
        // Tab 0 means staying on the current tab.
        if (tab != 0) a.findViewById(tab).performClick();
        RecyclerView rv = a.findViewById(R.id.recycler_decore);
        lay(rv);
        TextView t = rv.getChildAt(i).findViewById(R.id.tvDecore);
        t.performClick();
        return t.getText().toString();
    }

    String[] arr(int id) {
        return a.getResources().getStringArray(id);
    }

    String font(String t) {
        return new TextFontChanger(t, DecoretextAdapter.lastfont, a).changfontstyle();
    }

    String text() {
        return pre.getText().toString();
    }

    @Test
    public void tabsSwapGridAndApply() {
        assertEquals(arr(R.array.Symboll).length, ((RecyclerView) a.findViewById(R.id.recycler_decore)).getAdapter().getItemCount());
        et.setText("ab c");
        String f = font("ab c");
        // Symbol mode follows each non-blank styled character with the symbol: "ab c" becomes
        // styled a, ★, b, ★, the space, c, ★. Java regex steps by code point, so a surrogate pair
        // gets one symbol.
        assertEquals(f.replaceAll("(\\S)", "$1★"), text());
        String sym = tap(0, 2);
        assertEquals(f.replaceAll("(\\S)", "$1" + sym), text());
        sym = tap(R.id.rlEmoji, 1);
        assertEquals(arr(R.array.emoji)[1], sym);
        assertEquals(f.replaceAll("(\\S)", "$1" + sym), text());

        String[] r = arr(R.array.Style_decore_right), l = arr(R.array.Style_decore_left);
        assertEquals(r.length, l.length);
        assertEquals(r[3], tap(R.id.rlStyle, 3));
        // Style mode drops the per-character symbol and wraps the whole styled text, right-array
        // entry first and left-array entry last; editing the field renders it again.
        assertEquals(r[3] + f + l[3], text());
        et.setText("xy");
        assertEquals(r[3] + font("xy") + l[3], text());

        String[] fs = arr(R.array.fontstyle_decore);
        // Font cells show "ABC" in their font; picking one sets lastfont and returns the preview
        // to symbol mode with the last emoji.
        assertEquals(new TextFontChanger("ABC", fs[4], a).changfontstyle(), tap(R.id.rlFonts, 4));
        assertEquals(fs[4], DecoretextAdapter.lastfont);
        assertEquals(font("xy").replaceAll("(\\S)", "$1" + sym), text());
        sym = tap(R.id.rlSymbol, 0);
        et.setText("ab");
        assertEquals(font("ab").replaceAll("(\\S)", "$1" + sym), text());
    }

    @Test
    public void copyShareRepeatReset() {
        et.setText("a");
        String p = text();
        a.findViewById(R.id.copy).performClick();
        assertEquals(p, a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.share, R.id.ivWhatsapp}) {
            a.findViewById(id).performClick();
            Intent s = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(p, s.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(id == R.id.share ? null : "com.whatsapp", s.getPackage());
        }
        TextView rep = a.findViewById(R.id.repeater);
        assertEquals("1x", rep.getText().toString());
        // Lengths as multiples of the start are 1, 3, 12, 60, 360, then held at 360, while the
        // label reads 1x after the first click and stops at 5x.
        int[] copies = {1, 3, 12, 60, 360, 360};
        for (int i = 0; i < 6; i++) {
            rep.performClick();
            assertEquals(Math.min(i + 1, 5) + "x", rep.getText().toString());
            assertEquals(copies[i] * p.length(), text().length());
        }
        a.findViewById(R.id.reset).performClick();
        assertEquals("1x", rep.getText().toString());
        // Reset restores 1x and the original text, and the next click again leaves one copy.
        assertEquals(p, text());
        rep.performClick();
        assertEquals(p, text());
    }
}
