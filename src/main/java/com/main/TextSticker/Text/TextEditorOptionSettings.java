/*
 * Sets up the text-sticker editing controls once, in the constructor. These are three
 * DiscreteSeekBars for shadow radius, shadow offset and opacity, plus horizontal lists of text
 * colours, shadow colours and textures. The seek-bar listeners act on sticker objects held
 * statically in ImageMakerActivity, and only when the current sticker is a TextSticker. Shadow
 * settings live in the static fields r, x, y and bgColor of TxtShadowColorHolder. Each change
 * therefore rebuilds the paint's shadow layer from all four, including values left by the other
 * bar. ImageMakerActivity.stickerView must be set before any bar is moved, because every listener
 * reads it.
 */
package com.main.TextSticker.Text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.TextSticker.Text.FontColorAdapters.FontColorAdapter;
import com.main.TextSticker.Text.TextFontAdapters.Items;
import com.main.TextSticker.Text.TextShadowColorAdapter.TxtShadowColorAdapter;
import com.main.TextSticker.Text.TextShadowColorAdapter.TxtShadowColorHolder;
import com.main.TextSticker.Text.TextureRecyclerView.Texture_Adapter;
import com.main.TextSticker.xiaopo.flying.logoSticker.TextSticker;
import com.main.stylish.fonts.ImageMakerActivity;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TextEditorOptionSettings {
    Context context;
    DiscreteSeekBar shadowSB,xySB,opacitiySB;
    RecyclerView textColorRV,shoadowColorRV,textureRV;
    /**
     * getColorsFromResources adds to this field on each call. The constructor calls it twice, once
     * for text colours and once for shadow colours, so afterwards every colour ID appears here
     * twice.
     */
    ArrayList<Integer> list = new ArrayList<>();

    public TextEditorOptionSettings(Context context, DiscreteSeekBar shadowSB, DiscreteSeekBar xySB, DiscreteSeekBar opacitiySB, RecyclerView textColorRV, RecyclerView shoadowColorRV, RecyclerView textureRV) {
        this.context = context;

        this.shadowSB=shadowSB;
        this.xySB=xySB;
        this.opacitiySB=opacitiySB;
        this.textColorRV=textColorRV;
        this.shoadowColorRV=shoadowColorRV;
        this.textureRV=textureRV;

        // Each helper calls setProgress before attaching its listener, so the starting values
        // (shadow 5, offset 50, opacity 255) set up the bars without running any listener.
        textShadowSeekBar(shadowSB);
        textShadowXYSeekBar(xySB);
        textStickerOpacitiySeekBar(opacitiySB);
        textColorRecyclerView(textColorRV);
        textShadowColorRecyclerView(shoadowColorRV);
        textGradientsRecyclerView(textureRV);
    }

    private void textGradientsRecyclerView(RecyclerView textureRV) {
        textureRV.setAdapter(new Texture_Adapter(getTexturesFromDrawable(), context));
        LinearLayoutManager layoutManager =new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        textureRV.setLayoutManager(layoutManager);
    }

    private void textShadowColorRecyclerView(RecyclerView shoadowColorRV) {
        // The text colour list and the shadow colour list are built from the same androidcolors
        // data but use different adapters.
        shoadowColorRV.setAdapter(new TxtShadowColorAdapter(getColorsFromResources( ), context,1));
        LinearLayoutManager layoutManager =new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shoadowColorRV.setLayoutManager(layoutManager);
    }

    private void textColorRecyclerView(RecyclerView textColorRV) {
        textColorRV.setAdapter(new FontColorAdapter(context, getColorsFromResources()));
        LinearLayoutManager layoutManager =new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        textColorRV.setLayoutManager(layoutManager);
    }


    /**
     * The 0 to 255 range matches the Drawable alpha scale, where 255 is fully opaque, so the bar
     * starts at full opacity.
     */
    private void textStickerOpacitiySeekBar(DiscreteSeekBar opacitiySB) {
        opacitiySB.setMax(255);

        opacitiySB.setProgress(255);
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals. It keeps the last value seen so that onStopTrackingTouch can apply it again on
        // release.
        final int[] nValue = {0};
        opacitiySB.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {


                nValue[0] = value;
                // Alpha is applied to whatever getCurrentSticker returns, so only the selected
                // text sticker changes opacity.
                if (ImageMakerActivity.stickerView.getCurrentSticker() instanceof TextSticker) {


                    ImageMakerActivity.stickerView.getCurrentSticker().setAlpha(value);
                    ImageMakerActivity.stickerView.invalidate();

                } else {
                    Log.v("Msg:", "No Drawable Sticker Selected");
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                if (ImageMakerActivity.stickerView.getCurrentSticker() instanceof TextSticker) {

                    ImageMakerActivity.stickerView.getCurrentSticker().setAlpha(nValue[0]);
                    ImageMakerActivity.stickerView.invalidate();

                } else {
                    // Only the release step shows a toast when no text sticker is selected; the
                    // per-step changes just log.
                    Toast.makeText(context, "Please choose a text sticker", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * The range is 0 to 100 and starts at 50. y takes every value, but x changes only below 50.
     * For example, dragging to 70 sets y = 70 and keeps the old x, dragging to 30 sets both x and
     * y to 30, and landing exactly on 50 stores y = 50 but applies nothing.
     */
    private void textShadowXYSeekBar(DiscreteSeekBar xySB) {
        xySB.setMax(100);

        xySB.setProgress(50);
        xySB.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                TxtShadowColorHolder.y = value;
                if (value > 50) {


                    if (ImageMakerActivity.stickerView.getCurrentSticker() instanceof TextSticker) {


                        // The check is on the current sticker, but the shadow goes to
                        // ImageMakerActivity.textSticker. That is the sticker most recently
                        // created by TextInputDialog.addText, which may differ from the selected
                        // one.
                        ImageMakerActivity.textSticker.textPaint.setShadowLayer(TxtShadowColorHolder.r, TxtShadowColorHolder.x, TxtShadowColorHolder.y, TxtShadowColorHolder.bgColor);

                        ImageMakerActivity.stickerView.invalidate();
                        // resizeText runs after invalidate, so the new shadow is applied before
                        // the text is resized.
                        ImageMakerActivity.textSticker.resizeText();

                    }
                }

                if (value < 50) {


                    if (ImageMakerActivity.stickerView.getCurrentSticker() instanceof TextSticker) {


                        TxtShadowColorHolder.x = value;

                        ImageMakerActivity.textSticker.textPaint.setShadowLayer(TxtShadowColorHolder.r, TxtShadowColorHolder.x, TxtShadowColorHolder.y, TxtShadowColorHolder.bgColor);

                        ImageMakerActivity.stickerView.invalidate();
                        ImageMakerActivity.textSticker.resizeText();

                    }
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

    }

    /**
     * Shadow radius runs from 0 to 25 and starts at 5. r is stored even when no text sticker is
     * selected, so the next shadow update from any control uses it.
     */
    private void textShadowSeekBar(DiscreteSeekBar shadowSB) {
        shadowSB.setMax(25);

        shadowSB.setProgress(5);
        shadowSB.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                TxtShadowColorHolder.r = value;
                if (ImageMakerActivity.stickerView.getCurrentSticker() instanceof TextSticker) {


                    // setShadowLayer takes radius, x offset, y offset and colour, in that order,
                    // all read from TxtShadowColorHolder.
                    ImageMakerActivity.textSticker.textPaint.setShadowLayer(TxtShadowColorHolder.r, TxtShadowColorHolder.x, TxtShadowColorHolder.y, TxtShadowColorHolder.bgColor);

                    ImageMakerActivity.stickerView.invalidate();

                } else {
                    Log.v("Error:", "opration failed");

                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
    }

    /**
     * Builds the same colour list as TextEditingTools.getColorsFromResources. The string array
     * only gives the count, and the TypedArray gives each resource ID, with 0 for entries that are
     * not references.
     */
    public ArrayList<Items> getColorsFromResources() {
        ArrayList<Items> list = new ArrayList<>();
        String[] colorsArray = context.getResources().getStringArray(R.array.androidcolors);
        TypedArray colors = context.getResources().obtainTypedArray(R.array.androidcolors);
        for (int i = 0; i < colorsArray.length; i++) {
            int color_val = colors.getResourceId(i, 0);
            this.list.add(color_val);

            Items pojo = new Items();
            pojo.setImage(color_val);
            pojo.settext("");
            list.add(pojo);
        }
        // Recycled after the loop, because the TypedArray must not be read afterwards.
        colors.recycle();
        return list;
    }


    /**
     * One Templates_Items per MyData.texturesData entry, in order; an empty array gives an empty
     * texture list.
     */
    public ArrayList<Templates_Items> getTexturesFromDrawable() {

        ArrayList<Templates_Items> list = new ArrayList<>();

        for (int i = 0; i < MyData.texturesData.length; i++) {
            Templates_Items pojo = new Templates_Items(MyData.texturesData[i]);
            list.add(pojo);
        }


        return list;
    }
}
