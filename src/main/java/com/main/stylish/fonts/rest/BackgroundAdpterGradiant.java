/*
 * Fills a list with background images, one row per value in the supplied array, and reports which
 * row was tapped through the Onclick callback. Each value is handed to Glide, which loads it into
 * the row's image view. The array length sets the item count, and a row's index in it is the
 * position passed to the callback.
 */
package com.main.stylish.fonts.rest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrovio.R;

public class BackgroundAdpterGradiant extends RecyclerView.Adapter<BackgroundAdpterGradiant.Myviewholder> {

    Context context;
    /**
     * Glide's integer load treats each entry as a drawable resource id.
     */
    int[] background;

    Shader shader;
    String[] fontstyle;
    Bitmap bitmap;
    Onclick onclick1;

    public BackgroundAdpterGradiant(Context context1, int[] background1, Onclick onclick) {
        context = context1;
        onclick1 = onclick;
        background = background1;
    }

    @Override
    public BackgroundAdpterGradiant.Myviewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackgroundAdpterGradiant.Myviewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.background_row, viewGroup, false));
    }

    public class Myviewholder extends RecyclerView.ViewHolder {
        ImageView ivbackground;

        public Myviewholder(View itemView) {
            super(itemView);
            ivbackground = itemView.findViewById(R.id.grediant);

        }
    }

    @Override
    public void onBindViewHolder(final Myviewholder myviewholder, final int position) {

        Log.e("marisol",  String.valueOf(background[position]));
        Glide.with(context).load(background[position]).into(myviewholder.ivbackground);

        // The listener captures the position at bind time, so a tap reports the index this row was
        // bound with.
        myviewholder.ivbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick1.onclickBackgroundGradiant(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The array is read directly and must not be null. An empty array produces an empty list.
        return background.length;
    }

    public interface Onclick {
        void onclickBackgroundGradiant(int position);
    }


}
