/*
 * Opens a non-cancelable dialog with a text field, forces the soft keyboard up, and waits for one
 * of two buttons. Cancel hides the keyboard and the mAddText_Lay panel. Add rejects empty input
 * with a toast; otherwise it styles ImageMakerActivity.textSticker with the given typeface, colour
 * and centred alignment. After a successful add, either branch shows mAddText_Lay and fills
 * mFontsRV with a new horizontal list of 95 fonts. The static fields stickerView, mAddText_Lay and
 * mFontsRV must already be set before addText runs.
 */
package com.main.TextSticker.Text;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrovio.R;
import com.main.TextSticker.Text.TextFontAdapters.TextFontAdapter;
import com.main.TextSticker.xiaopo.flying.logoSticker.TextSticker;
import com.main.stylish.fonts.ImageMakerActivity;

/**
 * Dialog for entering sticker text. Each call creates a new TextSticker, which is either added or
 * swapped in for the selected sticker, depending on ImageMakerActivity.addAsNewSticker.
 */
public class TextInputDialog {
    Context context;

    public TextInputDialog(Context context) {
        this.context = context;
    }


    /**
     * The static textSticker is replaced before the dialog even opens. Even if the user cancels,
     * it then points to a new sticker that was never added, and the shadow bars in
     * TextEditorOptionSettings write to that object.
     */
    public  void addText(String text, Typeface typeface, int color) {
        ImageMakerActivity.textSticker = new TextSticker(context);
        ImageMakerActivity.textSticker.setDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
        final Dialog dialog = new Dialog(context, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.text_input_dialog);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced up here and stays up until it is hidden explicitly. Both buttons
        // do that with hideSoftInputFromWindow.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);


        dialog.show();
        final ImageView cancel = dialog.findViewById(R.id.cancle);
        TextView add_sticker = dialog.findViewById(R.id.add_sticker);
        final EditText editText = dialog.findViewById(R.id.editTextDialogUserInput);
        // Back presses no longer dismiss the dialog, so the cancel and add buttons are the only
        // ways to close it.
        dialog.setCancelable(false);

        editText.requestFocus();


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                ImageMakerActivity.mAddText_Lay.setVisibility(View.GONE);


                dialog.dismiss();
            }
        });


        add_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty string is rejected; input made only of spaces passes.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(context, "Please Type Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    // The caller sets this flag, and it decides whether the sticker is added to
                    // the view or swapped in for the selected one.
                    if (ImageMakerActivity.addAsNewSticker) {

                        ImageMakerActivity.newStickerText = editText.getText().toString();
                        ImageMakerActivity.textSticker.setText(ImageMakerActivity.newStickerText);
                        ImageMakerActivity.textSticker.setTypeface(typeface);
                        ImageMakerActivity.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        ImageMakerActivity.textSticker.setTextColor(color);
                        // Text, typeface, alignment and colour are all set before the sticker is
                        // added, and resizeText runs afterwards to fit the final text.
                        ImageMakerActivity.stickerView.addSticker(ImageMakerActivity.textSticker);

                        ImageMakerActivity.textSticker.resizeText();
                        ImageMakerActivity.stickerView.invalidate();
                        ImageMakerActivity.mAddText_Lay.setVisibility(View.VISIBLE);
                        LinearLayoutManager llm = new LinearLayoutManager(context);
                        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ImageMakerActivity.mFontsRV.setLayoutManager(llm);
                        ImageMakerActivity.mFontsRV.setAdapter(new TextFontAdapter(context, TextEditingTools.getFontsFromAssets()));


                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        dialog.dismiss();

                    } else {
                        // On the replace path, resizeText runs before the swap, so the replacement
                        // already has its final size when it enters the view.
                        ImageMakerActivity.replacementText = editText.getText().toString();
                        ImageMakerActivity.textSticker.setText(ImageMakerActivity.replacementText);
                        ImageMakerActivity.textSticker.setTypeface(typeface);
                        ImageMakerActivity.textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        ImageMakerActivity.textSticker.setTextColor(color);
                        ImageMakerActivity.textSticker.resizeText();
                        // The swap happens only when the selected sticker is a TextSticker.
                        // Otherwise an error is logged, but the panel is still shown, the font
                        // list rebuilt and the dialog closed.
                        if (ImageMakerActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
                            ImageMakerActivity.stickerView.replace(ImageMakerActivity.textSticker);
                            ImageMakerActivity.stickerView.invalidate();
                        } else {
                            Log.e("Error:", "Failed to replace sticker");
                        }

                        ImageMakerActivity.stickerView.invalidate();
                        ImageMakerActivity.mAddText_Lay.setVisibility(View.VISIBLE);
                        LinearLayoutManager llm = new LinearLayoutManager(context);
                        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                        ImageMakerActivity.mFontsRV.setLayoutManager(llm);
                        // A new adapter is built from the static font list on each confirmation,
                        // replacing whatever mFontsRV showed before.
                        ImageMakerActivity.mFontsRV.setAdapter(new TextFontAdapter(context, TextEditingTools.getFontsFromAssets()));


                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        dialog.dismiss();

                    }
                }

            }
        });
    }


}
