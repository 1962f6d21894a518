/*
 * Lists sample texts, each drawn in its own asset font over a background. A tap applies that font
 * to the shared text sticker, refits the text size and redraws the sticker view. Each bind loads
 * the typeface from assets again.
 */
package com.main.TextSticker.Text.TextFontAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.stylish.fonts.ImageMakerActivity;

import java.util.ArrayList;

public class TextFontAdapter extends RecyclerView.Adapter<TextFontAdapter.Holder> {
    Context context;
    ArrayList<Items> list;

    public TextFontAdapter(Context context, ArrayList<Items> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tt_font_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Items items = list.get(position);
        // getStyle must name a font file under assets, because createFromAsset fails when the file
        // cannot be read.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), items.getStyle());
        holder.text.setText(items.getText());
        holder.text.setTypeface(typeface);
        holder.text.setBackgroundResource(items.getImage());
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageMakerActivity.textSticker.setTypeface(typeface);
                // A new typeface changes glyph widths, so the size is worked out again to keep the
                // wrapped text inside the box.
                ImageMakerActivity.textSticker.resizeText();
                ImageMakerActivity.stickerView.invalidate();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView text;

        Holder(View itemView) {
            super(itemView);
            // The root of tt_font_cell must be a TextView, since it is cast to one here.
            text = (TextView) itemView;
        }
    }
}
