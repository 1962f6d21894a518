/*
 * Shows texture thumbnails from Templates_Items resource ids. A tap decodes the full image and
 * sets it as a repeating shader on the text sticker's paint, so the glyphs are filled with the
 * texture instead of the paint's flat colour; the view is then redrawn.
 */
package com.main.TextSticker.Text.TextureRecyclerView;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.TextSticker.Text.Templates_Items;
import com.main.stylish.fonts.ImageMakerActivity;

import java.util.ArrayList;

public class Texture_Adapter extends RecyclerView.Adapter<Texture_Adapter.Holder> {
    ArrayList<Templates_Items> list;
    Context context;

    public Texture_Adapter(ArrayList<Templates_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tt_swatch, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int image = list.get(position).getImage();
        holder.image.setImageResource(image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REPEAT in both directions tiles the bitmap outward from the sticker's origin, so
                // text wider or taller than one image stays filled. The bitmap is decoded again on
                // each tap.
                ImageMakerActivity.textSticker.textPaint.setShader(new BitmapShader(BitmapFactory.decodeResource(context.getResources(), image), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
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
