/*
 * Lists one row per font path, each showing the same text in that asset font. Tapping a row opens
 * ImageMakerActivity, with the font path in the extra "Typeface" and the text in "Text".
 */
package com.main.stylish.fonts;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

public class FontforimageAdpter extends RecyclerView.Adapter<FontforimageAdpter.Myviewholder> {
    String text;
    String[] fonts;
    Resources res;
    Context context;

    public FontforimageAdpter(String text, String[] fonts, Resources res, Context context) {
        this.text = text;
        this.fonts = fonts;
        this.res = res;
        this.context = context;
    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ffi_row must contain a TextView with the id ffi_text.
        return new Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ffi_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder myviewholder, final int position) {
        myviewholder.fonttext.setText(text);
        // fonts holds asset paths; each bind loads the typeface from res's assets again.
        myviewholder.fonttext.setTypeface(Typeface.createFromAsset(res.getAssets(), fonts[position]));
        myviewholder.fonttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageMakerActivity.class);
                // A Typeface cannot be put in an Intent extra, so the asset path is sent instead.
                intent.putExtra("Typeface", fonts[position]);
                intent.putExtra("Text", text);
                // context must be able to start activities; from a non-activity context,
                // startActivity without FLAG_ACTIVITY_NEW_TASK fails.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public class Myviewholder extends RecyclerView.ViewHolder {
        TextView fonttext;

        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            fonttext = itemView.findViewById(R.id.ffi_text);
        }
    }
}
