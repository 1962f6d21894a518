/*
 * Shows one swatch per Items entry. A tap sets the text colour of ImageMakerActivity.textSticker
 * and then redraws ImageMakerActivity.stickerView. The entry's image id is used twice: as the
 * swatch picture, and on a tap as a colour resource.
 */
package com.main.TextSticker.Text.FontColorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.TextSticker.Text.TextFontAdapters.Items;
import com.main.stylish.fonts.ImageMakerActivity;

import java.util.ArrayList;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.Holder> {
    Context context;
    ArrayList<Items> list;

    public FontColorAdapter(Context context, ArrayList<Items> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of tt_swatch must be an ImageView, since Holder casts the inflated view to one.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tt_swatch, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Captured as final so the click listener built in this bind resolves this row's colour.
        final int color = list.get(position).getImage();
        holder.image.setImageResource(color);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageMakerActivity.textSticker.setTextColor(context.getResources().getColor(color));
                // Changing the colour only alters the sticker's paint, so the view has to be told
                // to redraw.
                ImageMakerActivity.stickerView.invalidate();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
