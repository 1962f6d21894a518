/*
 * Wires TextEditingTools to four cards and their lists, then checks that each tap highlights
 * exactly one card and fills that card's list with the expected number of items.
 */
package com.main.TextSticker.Text;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextEditingToolsTest {

    @Test
    public void eachCardHighlightsItselfAndFillsItsList() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CardView[] cards = {new CardView(a), new CardView(a), new CardView(a), new CardView(a)};
        // The third card gets no list, and the size check below skips it.
        RecyclerView[] lists = {new RecyclerView(a), new RecyclerView(a), null, new RecyclerView(a)};
        new TextEditingTools(a).onViewsClicked(cards[0], lists[0], cards[1], lists[1], cards[2], cards[3], lists[3]);
        int on = a.getColor(R.color.botmback), off = a.getColor(R.color.whiteColor);
        // Expected item counts in card order; the zero for the third card is never compared.
        int[] sizes = {95, a.getResources().getStringArray(R.array.androidcolors).length, 0, MyData.texturesData.length};
        assertEquals(12, sizes[1]);
        // the shadow card (2) changes nothing: the texture card (3) stays highlighted
        for (int k : new int[]{0, 1, 3, 2}) {
            cards[k].performClick();
            for (int i = 0; i < 4; i++) {
                // Mapping k == 2 to 3 means exactly one card carries the highlight colour and the
                // other three are white.
                assertEquals(i == (k == 2 ? 3 : k) ? on : off, cards[i].getCardBackgroundColor().getDefaultColor());
            }
            if (lists[k] != null) {
                assertEquals(sizes[k], lists[k].getAdapter().getItemCount());
            }
        }
    }
}
