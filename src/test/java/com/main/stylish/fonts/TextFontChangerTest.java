/*
 * Runs TextFontChanger on sample strings with named styles and compares each output with the
 * expected Unicode text. One test shows that a table style caches its array in the static
 * FontChangActivity.Smallcaps field, and another that the names in the FontList resource give
 * distinct outputs.
 */
package com.main.stylish.fonts;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belrovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TextFontChangerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String change(String text, String style) {
        return new TextFontChanger(text, style, context).changfontstyle();
    }

    @Test
    public void tableStyleLoadsItsArrayIntoTheActivityField() {
        // Clearing the static field first makes the call load the table itself instead of reusing
        // one left by another test.
        FontChangActivity.Smallcaps = null;
        assertEquals("ʜᴇʟʟᴏ, ᴡᴏʀʟᴅ 42!", change("Hello, World 42!", "Smallcaps"));
        // The table holds 26 entries, one per letter; the digits and punctuation above come out
        // unchanged.
        assertEquals(26, FontChangActivity.Smallcaps.length);
    }

    @Test
    public void ruleStylesFillHolesAndAppendMarks() {
        assertEquals("ℋℯ𝓁𝓁ℴ 2", change("Hello 2", "script"));
        assertEquals("ⓐ⓪", change("a0", "circled"));
        assertEquals("𝐚̶ 𝐛̶", change("a b", "boldstrike"));
        // Characters outside a style's range, such as é and !, are kept as they are.
        assertEquals("𝐀é!", change("Aé!", "bold"));
    }

    @Test
    public void unknownNamesKeepTheText() {
        assertEquals("Hello 2", change("Hello 2", "nosuch"));
        // A name the changer does not handle, boldmono included, returns the input unchanged.
        assertEquals("Hello 2", change("Hello 2", "boldmono"));
    }

    @Test
    public void everyListedStyleGivesItsOwnResult() {
        String text = "The Quick Brown Fox Jumps Over The Lazy Dog 0123456789";
        Set<String> results = new HashSet<>();
        for (String style : context.getResources().getStringArray(R.array.FontList)) {
            results.add(change(text, style));
        }
        // 123 counts the distinct strings among all FontList outputs plus the input, so a style
        // that copies another's output or returns the input unchanged lowers the count.
        results.add(text);
        assertEquals(123, results.size());
    }
}
