/*
 * Rewrites a string in a named style by one of two routes. changfontstyle first asks table(),
 * which matches the name against a fixed set of array styles and caches each loaded array in a
 * static field of FontChangActivity, so later instances skip the resource read. Only when no table
 * matches does it build a rule: rule() splits the name into a letter style and a mark, using
 * entry() to parse lines of RULES. Each character is then shifted, patched through HOLES and
 * followed by the mark.
 */
package com.main.stylish.fonts;

import android.content.Context;

import com.belrovio.R;

/**
 * Writes a text in one style of R.array.FontList. A table style swaps a to z (either case) for the
 * glyphs of its string-array; a rule style moves letters and digits by code-point offsets and may
 * append a mark after each character. Any other character, or an unknown style, stays as it is.
 */
public class TextFontChanger {

    /**
     * "name mark capitalA smallA digit0" in hex, 0 or missing for none. A style name is one entry,
     * or a letter entry followed by a mark-only entry ("boldstrike").
     */
    private static final String[] RULES = {
            "bold 0 1D400 1D41A 1D7CE",
            "italic 0 1D434 1D44E",
            "bolditalic 0 1D468 1D482 1D7CE",
            "script 0 1D49C 1D4B6",
            "boldscript 0 1D4D0 1D4EA 1D7CE",
            "fraktur 0 1D504 1D51E",
            "boldfraktur 0 1D56C 1D586 1D7CE",
            "double 0 1D538 1D552 1D7D8",
            "sans 0 1D5A0 1D5BA 1D7E2",
            "sansbold 0 1D5D4 1D5EE 1D7EC",
            "sansitalic 0 1D608 1D622 1D7E2",
            "sansbolditalic 0 1D63C 1D656 1D7EC",
            "mono 0 1D670 1D68A 1D7F6",
            "circled 0 24B6 24D0 245F",
            "paren 0 249C 249C 2473",
            "fullwidth 0 FF21 FF41 FF10",
            "squared 0 1F130 1F130",
            "negsquared 0 1F170 1F170",
            "negcircled 0 1F150 1F150 2775",
            "parencaps 0 1F110 1F110 2473",
            "regional 200B 1F1E6 1F1E6",
            "strike 336",
            "slash 338",
            "underline 332",
            "dunderline 333",
            "overline 305",
            "wave 330",
            "tilde 303",
            "xabove 33D",
            "dots 324",
            "arrow 34E",
            "bridge 32A",
            "ring 30A",
            "zigzag 35B",
            "cross 353",
            "circle 20DD",
            "square 20DE",
            "diamond 20DF",
            "keycap 20E3",
            "ban 20E0",
            "triangle 20E4"
    };
    // Code points left empty in the alphabets above, each followed by the glyph Unicode has instead.
    private static final int[] HOLES = {0x1D455, 0x210E, 0x1D49D, 0x212C, 0x1D4A0, 0x2130, 0x1D4A1, 0x2131,
            0x1D4A3, 0x210B, 0x1D4A4, 0x2110, 0x1D4A7, 0x2112, 0x1D4A8, 0x2133, 0x1D4AD, 0x211B, 0x1D4BA, 0x212F,
            0x1D4BC, 0x210A, 0x1D4C4, 0x2134, 0x1D506, 0x212D, 0x1D50B, 0x210C, 0x1D50C, 0x2111, 0x1D515, 0x211C,
            0x1D51D, 0x2128, 0x1D53A, 0x2102, 0x1D53F, 0x210D, 0x1D545, 0x2115, 0x1D547, 0x2119, 0x1D548, 0x211A,
            0x1D549, 0x211D, 0x1D551, 0x2124, 0x245F, 0x24EA, 0x2775, 0x24FF, 0x2473, '0'};

    private String text, styleName;
    /**
     * Read only by load(), and only while a table style's array is not cached yet.
     */
    private Context context;

    public TextFontChanger(String text, String styleName, Context context) {
        this.text = text;
        this.styleName = styleName;
        this.context = context;
    }

    /**
     * The table is looked up first and rule() is tried only without one; with neither, the input
     * string itself is returned.
     */
    public String changfontstyle() {
        String[] table = table();
        int[] rule = table == null ? rule(styleName) : null;
        if (table == null && rule == null) {
            return text;
        }
        StringBuilder changed = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (table != null) {
                // Case is folded: 'b' and 'B' both give table[1], so every table array needs at
                // least 26 entries.
                changed.append(c >= 'a' && c <= 'z' ? table[c - 'a'] : c >= 'A' && c <= 'Z' ? table[c - 'A'] : String.valueOf(c));
                continue;
            }
            // Bold example: 'C' becomes 0x1D400 + 2 = 0x1D402 and '7' becomes 0x1D7CE + 7 =
            // 0x1D7D5. A zero field leaves that class unchanged, so italic keeps digits as they
            // are.
            int p = c;
            if (c >= 'A' && c <= 'Z' && rule[1] != 0) {
                p = rule[1] + c - 'A';
            } else if (c >= 'a' && c <= 'z' && rule[2] != 0) {
                p = rule[2] + c - 'a';
            } else if (c >= '0' && c <= '9' && rule[3] != 0) {
                p = rule[3] + c - '0';
            }
            // Runs only for shifted characters. For circled, '0' gives 0x245F, which the pair list
            // turns into 0x24EA. The scan goes on after a match, so a replacement equal to a later
            // key would be swapped again; for paren, '0' goes to 0x2473 and back to '0', where p
            // == c ends the loop.
            for (int h = 0; p != c && h < HOLES.length; h += 2) {
                if (HOLES[h] == p) {
                    p = HOLES[h + 1];
                }
            }
            // Supplementary code points are written as surrogate pairs, so the result can hold
            // more chars than the input.
            changed.appendCodePoint(p);
            // The mark is skipped after whitespace and after the first half of a surrogate pair,
            // so an input emoji gets one mark, after its second half. Boldstrike on "a b" gives
            // 0x1D41A and 0x336, the bare space, then 0x1D41B and 0x336.
            if (rule[0] != 0 && !Character.isWhitespace(c) && !Character.isHighSurrogate(c)) {
                changed.appendCodePoint(rule[0]);
            }
        }
        return changed.toString();
    }

    // Table styles keep their glyphs in FontChangActivity's field of the same name, loaded once.
    private String[] table() {
        // Each case assigns its result back, so the first call for a name loads the array and
        // later calls from any instance reuse it; a null styleName throws at the switch.
        switch (styleName) {
            case "style1": return FontChangActivity.style1 = load(FontChangActivity.style1, R.array.style1);
            case "style2": return FontChangActivity.style2 = load(FontChangActivity.style2, R.array.style2);
            case "style3": return FontChangActivity.style3 = load(FontChangActivity.style3, R.array.style3);
            case "style4": return FontChangActivity.style4 = load(FontChangActivity.style4, R.array.style4);
            case "lovestyle2": return FontChangActivity.lovestyle2 = load(FontChangActivity.lovestyle2, R.array.lovestyle2);
            case "lovestyle3": return FontChangActivity.lovestyle3 = load(FontChangActivity.lovestyle3, R.array.lovestyle3);
            case "fancyfont3": return FontChangActivity.fancyfont3 = load(FontChangActivity.fancyfont3, R.array.fancyfont3);
            case "fancyfont4": return FontChangActivity.fancyfont4 = load(FontChangActivity.fancyfont4, R.array.fancyfont4);
            case "fancyfont5": return FontChangActivity.fancyfont5 = load(FontChangActivity.fancyfont5, R.array.fancyfont5);
            case "fancystyle1": return FontChangActivity.fancystyle1 = load(FontChangActivity.fancystyle1, R.array.fancystyle1);
            case "fancystyle2": return FontChangActivity.fancystyle2 = load(FontChangActivity.fancystyle2, R.array.fancystyle2);
            case "fancystyle3": return FontChangActivity.fancystyle3 = load(FontChangActivity.fancystyle3, R.array.fancystyle3);
            case "fancystyle4": return FontChangActivity.fancystyle4 = load(FontChangActivity.fancystyle4, R.array.fancystyle4);
            case "fancystyle5": return FontChangActivity.fancystyle5 = load(FontChangActivity.fancystyle5, R.array.fancystyle5);
            case "special1": return FontChangActivity.special1 = load(FontChangActivity.special1, R.array.special1);
            case "Handwriting1": return FontChangActivity.Handwriting1 = load(FontChangActivity.Handwriting1, R.array.Handwriting1);
            case "Handwriting2": return FontChangActivity.Handwriting2 = load(FontChangActivity.Handwriting2, R.array.Handwriting2);
            case "Smallcaps": return FontChangActivity.Smallcaps = load(FontChangActivity.Smallcaps, R.array.Smallcaps);
            case "fairy": return FontChangActivity.fairy = load(FontChangActivity.fairy, R.array.fairy);
            case "Paranormal": return FontChangActivity.Paranormal = load(FontChangActivity.Paranormal, R.array.Paranormal);
            case "Antrophobia": return FontChangActivity.Antrophobia = load(FontChangActivity.Antrophobia, R.array.Antrophobia);
            case "magic": return FontChangActivity.magic = load(FontChangActivity.magic, R.array.magic);
            case "Sorcerer": return FontChangActivity.Sorcerer = load(FontChangActivity.Sorcerer, R.array.Sorcerer);
            case "turned": return FontChangActivity.turned = load(FontChangActivity.turned, R.array.turned);
            default:
                return null;
        }
    }

    /**
     * Returns the cached array when present, else reads the resource; the caller stores whichever
     * comes back.
     */
    private String[] load(String[] glyphs, int id) {
        return glyphs != null ? glyphs : context.getResources().getStringArray(id);
    }

    /**
     * Tries split points from the whole name down to the empty prefix, so the longest letter style
     * wins. For "boldstrike" the whole name fails, then the split after "bold" finds the mark-only
     * "strike" and adds 0x336 to bold's zero mark. The suffix must have no capital alphabet and at
     * most one side may carry a mark, so "regional" takes no further mark. An empty name yields
     * four zeros and the text comes back unchanged.
     */
    private static int[] rule(String name) {
        for (int i = name.length(); i >= 0; i--) {
            int[] style = entry(name.substring(0, i)), mark = entry(name.substring(i));
            if (style != null && mark != null && mark[1] == 0 && (mark[0] == 0 || style[0] == 0)) {
                style[0] += mark[0];
                return style;
            }
        }
        return null;
    }

    /**
     * The empty name means "no part" and gives four zeros. Each match builds a new array, so
     * rule() can add a mark into it without touching RULES; fields a line omits stay 0, and
     * unknown names give null. RULES is split and scanned again on every call.
     */
    private static int[] entry(String name) {
        if (name.isEmpty()) {
            return new int[4];
        }
        for (String rule : RULES) {
            String[] f = rule.split(" ");
            if (f[0].equals(name)) {
                int[] r = new int[4];
                for (int j = 1; j < f.length; j++) {
                    r[j - 1] = Integer.parseInt(f[j], 16);
                }
                return r;
            }
        }
        return null;
    }
}
