/*
 * Runs a text-decorating screen: the user types into an edit field, and a preview text view shows
 * that text rewritten through TextFontChanger and decorated with the symbol, style pair or font
 * last picked in a grid. Four tab rows swap the grid's adapter between symbols, emoji, left/right
 * style pairs and font samples. This activity and DecoretextAdapter share state through static
 * fields: the adapter's lastsym, lastfont and laststyle fields hold the latest picks, and
 * fontarray and style_left are filled here and read by the adapter by position. Share, copy,
 * repeat and reset buttons act on the preview text, not on the raw input.
 */
package com.main.stylish.fonts;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.belrovio.ads.MyBigAd;
import com.belrovio.other.ImmersiveAppCompatActivity;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class DecoreText extends ImmersiveAppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    private TextView mTextMessage;
    AdView adView;
    ImageView back4, share, ivWhatsapp, symboll1, emoji1, style1, fonts1;
    EditText etPreview;
    TextView tvPreview;
    TextView tvsymboll1, tvemoji1, tvstyle1, tvfonts1;
    RelativeLayout rlSymbol, rlEmoji, rlStyle, rlFonts;
    ClipboardManager myClipboard1;

    TextView copy, repeater, reset;
    /**
     * Static so DecoretextAdapter can read them by position: fontarray holds font names and
     * textstyle holds each name's rendering of "ABC". The two stay index-aligned, and both are
     * null until the fonts tab is opened.
     */
    public static String[] fontarray, textstyle;
    private List<FontModel> fontList = new ArrayList<>();
    /**
     * Mode read by the text watcher: "sym" puts the last symbol after characters, "style" wraps
     * the text in the last style pair, and any other value shows the raw input. Because it is
     * static, it keeps its value across instances of this activity within one process.
     */
    public static String type = "sym";
    int lenghtofarray;
    String pre_text;
    /**
     * Repeat state: repeatCount is the next multiplier and repeatedText is the accumulated text.
     * Reset puts them back to 1 and "".
     */
    int repeatCount = 1;
    String repeatedText = "";
    /**
     * Left-hand style strings, index-aligned with the right-hand array that the style adapter
     * shows; filled when the style tab opens and read by DecoretextAdapter at the tapped position.
     */
    public static String[] style_left;


    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_decore_text);
        hideKeyboard(this);
        etPreview = findViewById(R.id.etPreview);
        tvPreview = findViewById(R.id.previewtext);
        // Lets the preview scroll when repeated text grows past the view's bounds.
        tvPreview.setMovementMethod(new ScrollingMovementMethod());

        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        ivWhatsapp = findViewById(R.id.ivWhatsapp);
        repeater = findViewById(R.id.repeater);
        reset = findViewById(R.id.reset);

        recyclerView = findViewById(R.id.recycler_decore);
        adView = findViewById(com.stylish.font.free.R.id.adView);
        back4 = findViewById(R.id.back4);
        symboll1 = findViewById(R.id.symboll1);
        rlSymbol = findViewById(R.id.rlSymbol);
        emoji1 = findViewById(R.id.emoji1);


        rlEmoji = findViewById(R.id.rlEmoji);
        style1 = findViewById(R.id.style1);
        rlStyle = findViewById(R.id.rlStyle);
        fonts1 = findViewById(R.id.fonts1);
        rlFonts = findViewById(R.id.rlFonts);


        tvsymboll1 = findViewById(R.id.tvsymboll1);

        tvemoji1 = findViewById(R.id.tvemoji1);

        tvstyle1 = findViewById(R.id.tvstyle1);

        tvfonts1 = findViewById(R.id.tvfonts1);


        back4.setOnClickListener((v) -> {
            onBackPressed();
        });
        loadBannerAd(adView);

        recyclerView.setHasFixedSize(true);
        // Starts on the symbols tab: a six-column grid over the Symboll array in "sym" mode, which
        // matches the initial value of type.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        String[] symbols = getResources().getStringArray(R.array.Symboll);
        DecoretextAdapter adapter = new DecoretextAdapter(symbols, this, tvPreview, etPreview, "sym");
        recyclerView.setAdapter(adapter);
        rlSymbol.setOnClickListener(this);
        rlEmoji.setOnClickListener(this);


        rlStyle.setOnClickListener(this);


        rlFonts.setOnClickListener(this);


        etPreview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilt on every change from the whole input, converted with the last chosen
                // font, so the preview reflects the most recent grid taps stored in the adapter's
                // static fields.
                TextFontChanger textFontChanger = new TextFontChanger(etPreview.getText().toString(), DecoretextAdapter.lastfont, DecoreText.this);
                if (type == "sym") {

                    // If the converted text is "a b" and the last symbol is "★", each non-space
                    // char gets the symbol after it, so the preview becomes "a★ b★".
                    tvPreview.setText(setsymbollmiddel(textFontChanger.changfontstyle(), DecoretextAdapter.lastsym));
                } else if (type == "style") {
                    // The right-hand style string goes before the text and the left-hand one after
                    // it; with the adapter's defaults, both ends hold the same pattern.
                    tvPreview.setText(DecoretextAdapter.laststyle_right + textFontChanger.changfontstyle() + DecoretextAdapter.laststyle_left);
                } else {
                    // Any other mode shows the input as typed, with no font conversion.
                    tvPreview.setText(etPreview.getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever the preview shows at that moment, including repeats, as plain
                // text through the system chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy text");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, tvPreview.getText().toString());
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBigAd.show(DecoreText.this,null);
                // Copies the decorated preview rather than the edit field, so the clipboard gets
                // exactly what is displayed.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", tvPreview.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(DecoreText.this, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });

        ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Same share as the button above, except that setPackage limits the intent to one
                // target package.
                sharingIntent.setPackage("com.whatsapp");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy text");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, tvPreview.getText().toString());
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
            }
        });

        repeater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends the current preview repeatCount times to repeatedText, so the
                // text grows fast: starting from "ab", taps give "ab", then "ababab", then 24
                // characters. Only five taps take effect until reset.
                if (repeatCount <= 5) {
                    for (int i = 1; i <= repeatCount; i++)
                        repeatedText = repeatedText + tvPreview.getText().toString();
                    tvPreview.setText(repeatedText);
                    // The label shows the multiplier just used, and the counter advances
                    // afterward. After the fifth tap the label reads 5x and repeatCount is 6,
                    // which stops further taps from doing anything.
                    repeater.setText(String.valueOf(repeatCount) + "x");
                    repeatCount++;
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever the current type, the preview is rebuilt in symbol form from the input
                // and the last font and symbol. In style mode, the style pair therefore returns
                // only on the next keystroke.
                repeater.setText("1x");
                repeatCount = 1;
                repeatedText = "";
                tvPreview.setText(setsymbollmiddel(new TextFontChanger(etPreview.getText().toString(), DecoretextAdapter.lastfont, DecoreText.this).changfontstyle(), DecoretextAdapter.lastsym));
            }
        });

    }


    // Appends the symbol after every character that is not a space.
    public String setsymbollmiddel(String s, String symbol) {
        // One slot per UTF-16 char of s, so a character stored as a surrogate pair counts as two
        // chars. An empty s gives an empty array and an empty result.
        String[] splited = new String[s.length()];
        for (int i = 0; i < s.length(); i++)
        {
            if (s.charAt(i) == ' ') {
                splited[i] = Character.toString(s.charAt(i));
            } else
                splited[i] = Character.toString(s.charAt(i)) + symbol;
        }
        // Joins the pieces in their original order, so spaces stay where they were.
        StringBuilder res = new StringBuilder();

        for (int i = 0; i < splited.length; i++) {

            res.append(splited[i]);
        }

        return res.toString();


    }

    /**
     * Static so it works with any activity; onCreate and each tab case call it before the grid is
     * shown.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);

        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void onClick(View view) {
        // Each tab case tints its own icon and label yellow and the other three white, makes the
        // grid visible, hides the keyboard, then installs a new adapter built from that tab's
        // array.
        switch (view.getId()) {
            case R.id.rlSymbol:
                DrawableCompat.setTint(symboll1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvsymboll1.setTextColor(Color.parseColor("#ffff5a"));

                DrawableCompat.setTint(emoji1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvemoji1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(style1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvstyle1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(fonts1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvfonts1.setTextColor(Color.parseColor("#ffffff"));

                type = "sym";
                recyclerView.setVisibility(View.VISIBLE);
                hideKeyboard(this);


                recyclerView = findViewById(R.id.recycler_decore);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
                String[] symbols = getResources().getStringArray(R.array.Symboll);
                DecoretextAdapter adapter = new DecoretextAdapter(symbols, this, tvPreview, etPreview, "sym");
                recyclerView.setAdapter(adapter);
                break;
            case R.id.rlEmoji:

                DrawableCompat.setTint(symboll1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvsymboll1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(emoji1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvemoji1.setTextColor(Color.parseColor("#ffff5a"));

                DrawableCompat.setTint(style1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvstyle1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(fonts1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvfonts1.setTextColor(Color.parseColor("#ffffff"));

                type = "sym";
                recyclerView.setVisibility(View.VISIBLE);
                hideKeyboard(this);


                // Emoji reuse "sym" mode, so a tapped emoji is inserted after each character
                // exactly as a symbol would be.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
                String[] emoji = getResources().getStringArray(R.array.emoji);
                DecoretextAdapter emojoadapter = new DecoretextAdapter(emoji, this, tvPreview, etPreview, "sym");
                recyclerView.setAdapter(emojoadapter);
                break;
            case R.id.rlStyle:

                DrawableCompat.setTint(symboll1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvsymboll1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(emoji1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvemoji1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(style1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvstyle1.setTextColor(Color.parseColor("#ffff5a"));

                DrawableCompat.setTint(fonts1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvfonts1.setTextColor(Color.parseColor("#ffffff"));

                type = "style";
                recyclerView.setVisibility(View.VISIBLE);
                hideKeyboard(this);


                // This tab uses three columns where the others use six. style_left is loaded
                // before the adapter is built, and the adapter later pairs it with the right-hand
                // strings by position.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                String[] style_right = getResources().getStringArray(R.array.Style_decore_right);
                style_left = getResources().getStringArray(R.array.Style_decore_left);
                DecoretextAdapter styleadpters = new DecoretextAdapter(style_right, this, tvPreview, etPreview, "style");
                recyclerView.setAdapter(styleadpters);
                break;
            case R.id.rlFonts:

                DrawableCompat.setTint(symboll1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvsymboll1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(emoji1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvemoji1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(style1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvstyle1.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(fonts1.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvfonts1.setTextColor(Color.parseColor("#ffff5a"));
                // This case leaves type unchanged, so while typing, the text watcher keeps the
                // mode set by the tab that was opened before it.
                recyclerView.setVisibility(View.VISIBLE);
                hideKeyboard(this);


                recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
                fontarray = getResources().getStringArray(R.array.fontstyle_decore);
                DecoreText.textstyle = new String[fontarray.length];
                lenghtofarray = fontarray.length;
                // Each font name is rendered on the sample "ABC" so its grid cell shows what the
                // font looks like. textstyle[i] and fontarray[i] stay aligned, which the adapter
                // relies on when it reads fontarray at the tapped position.
                for (int i = 0; i < lenghtofarray; i++) {
                    textstyle[i] = new TextFontChanger("ABC", fontarray[i], DecoreText.this).changfontstyle();
                }
                DecoretextAdapter fontsAdapter = new DecoretextAdapter(textstyle, this, tvPreview, etPreview, "text");
                recyclerView.setAdapter(fontsAdapter);

                break;


        }
    }
}
