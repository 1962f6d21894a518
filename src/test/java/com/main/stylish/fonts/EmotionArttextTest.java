/*
 * Checks the Happy, Love and Sad tabs of EmotionArttext: each shows its string-array as a list,
 * paging back moves the tab selection, a tap copies an entry with a toast, and a long press shares
 * it.
 */
package com.main.stylish.fonts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmotionArttextTest {
    @Test
    public void tabsShowListsTapCopiesLongPressShares() {
        EmotionArttext a = Robolectric.buildActivity(EmotionArttext.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabs);
        ViewPager vp = a.findViewById(R.id.container);
        int[] lists = {R.array.Emotion, R.array.Emotionlove, R.array.Sad};
        assertEquals(3, tabs.getTabCount());
        RecyclerView rv = null;
        String[] l = null;
        for (int i = 0; i < 3; i++) {
            assertEquals(new String[]{"Happy", "Love", "Sad"}[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            DecoreTextTest.lay(vp);
            assertEquals(i, vp.getCurrentItem());
            // The fragment is found by the pager's tag format, built from the container id and the
            // position; its root view is the list itself.
            rv = (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + i).getView();
            DecoreTextTest.lay(rv);
            l = a.getResources().getStringArray(lists[i]);
            assertEquals(l.length, rv.getAdapter().getItemCount());
            assertEquals(l[1], ((TextView) rv.getChildAt(1).findViewById(R.id.tvEmotin)).getText().toString());
        }
        // Paging back to 0 must also select the first tab, so tabs and pager are linked in both
        // directions.
        vp.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());

        // rv and l still hold the last tab, Sad, so this card is its third entry.
        View card = rv.getChildAt(2);
        card.performClick();
        assertEquals(l[2], a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Emoji Copied", ShadowToast.getTextOfLatestToast());
        card.performLongClick();
        // The share goes through a chooser whose wrapped intent carries the entry as text.
        Intent s = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(l[2], s.getStringExtra(Intent.EXTRA_TEXT));
    }
}
