/*
 * Launches FontChangActivity and checks its style list row by row, the copy, share and info
 * buttons of a row, and how intent extras fill the edit field. row() brings an adapter position on
 * screen before reading it, and each row's text is compared with a fresh TextFontChanger run on
 * the same FontList name.
 */
package com.main.stylish.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FontChangActivityTest {

    private static FontChangActivity start(Intent intent) {
        return Robolectric.buildActivity(FontChangActivity.class, intent).setup().get();
    }

    private static View row(FontChangActivity a, int position) {
        RecyclerView rv = a.recyclerView;
        // Off-screen positions have no holder; scrolling one to the top and laying out again at
        // 1080x1920 binds it. The cast requires a LinearLayoutManager.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void typedTextShowsInEveryStyle() {
        FontChangActivity a = start(new Intent());
        a.etEdittext.setText("Hello");
        String[] names = a.getResources().getStringArray(R.array.FontList);
        assertEquals(122, a.recyclerView.getAdapter().getItemCount());
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            View r = row(a, i);
            // Labels count from 1 while positions count from 0.
            assertEquals("Font Style " + (i + 1), text(r, R.id.fontstyle));
            assertEquals(new TextFontChanger("Hello", names[i], a).changfontstyle(), text(r, R.id.tvDisplaytext));
            shown.add(text(r, R.id.tvDisplaytext));
        }
        // 122 distinct outputs, none equal to the input, mean every style changes "Hello" and no
        // two styles agree.
        assertEquals(122, shown.size());
        assertFalse(shown.contains("Hello"));
        a.etEdittext.setText("");
        // An empty field shows a fixed sample text in the first row rather than an empty string.
        assertEquals("𝐒𝐭𝐲𝐥𝐢𝐬𝐡 𝐓𝐞𝐱𝐭", text(row(a, 0), R.id.tvDisplaytext));
    }

    @Test
    public void rowButtonsCopyShareAndInform() {
        FontChangActivity a = start(new Intent());
        a.etEdittext.setText("Hi 5");
        View r = row(a, 3);
        String styled = text(r, R.id.tvDisplaytext);
        r.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        // Both buttons wrap a plain-text send in a chooser; only the second pins the target
        // package.
        for (int id : new int[]{R.id.share, R.id.whatsapp}) {
            r.findViewById(id).performClick();
            Intent chooser = shadowOf(a).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals(styled, send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(id == R.id.whatsapp ? "com.whatsapp" : null, send.getPackage());
        }
        // Row 107 hides its info icon and row 108 shows one, which opens a dialog.
        assertEquals(View.INVISIBLE, row(a, 107).findViewById(R.id.info).getVisibility());
        View info = row(a, 108).findViewById(R.id.info);
        assertEquals(View.VISIBLE, info.getVisibility());
        info.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void extrasFillTheField() {
        // The controller is kept so a new intent can reach this same instance later.
        ActivityController<FontChangActivity> c = Robolectric.buildActivity(FontChangActivity.class, new Intent().putExtra("quotes1", "quote")).setup();
        assertEquals("quote", c.get().etEdittext.getText().toString());
        // With both extras, "message" wins over "quotes1".
        assertEquals("msg", start(new Intent().putExtra("quotes1", "quote").putExtra("message", "msg")).etEdittext.getText().toString());
        c.newIntent(new Intent().putExtra("message", "new"));
        // A new intent replaces the field's text with its message.
        assertEquals("new", c.get().etEdittext.getText().toString());
    }
}
