/*
 * Shows colour swatches. A tap stores the colour in TxtShadowColorHolder.bgColor, reapplies the
 * text sticker's shadow with the shared radius and offsets, and redraws. With the defaults r = 5
 * and x = y = 0, the shadow is a 5-pixel blur centred under the glyphs.
 */
package com.main.TextSticker.Text.TextShadowColorAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.TextSticker.Text.TextFontAdapters.Items;
import com.main.stylish.fonts.ImageMakerActivity;

import java.util.ArrayList;

public class TxtShadowColorAdapter extends RecyclerView.Adapter<TxtShadowColorHolder> {
    ArrayList<Items> list;
    Context context;

    public TxtShadowColorAdapter(ArrayList<Items> list, Context context, int type) {
        this.list = list;
        this.context = context;
    }

    @Override
    public TxtShadowColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TxtShadowColorHolder(LayoutInflater.from(context).inflate(R.layout.tt_swatch, parent, false));
    }

    @Override
    public void onBindViewHolder(TxtShadowColorHolder holder, int position) {
        final int color = list.get(position).getImage();
        holder.image.setImageResource(color);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is stored before it is used because setShadowLayer below reads all
                // four values from the holder's static fields.
                TxtShadowColorHolder.bgColor = context.getResources().getColor(color);
                // setShadowLayer replaces any earlier shadow, so only the colour tapped last is
                // drawn.
                ImageMakerActivity.textSticker.textPaint.setShadowLayer(TxtShadowColorHolder.r, TxtShadowColorHolder.x, TxtShadowColorHolder.y, TxtShadowColorHolder.bgColor);
                ImageMakerActivity.stickerView.invalidate();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
