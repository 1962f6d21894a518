/*
 * Shows an int array as a list of images and reports taps on them through a callback interface.
 * Each row is inflated from background_row, and Glide loads the array entry for that position into
 * the row's image view. Taps pass the row position to the listener that was given to the
 * constructor. The row count always equals the array length.
 */
package com.main.stylish.fonts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrovio.R;

public class BackgroundAdpter extends RecyclerView.Adapter<BackgroundAdpter.Myviewholder> {
    Context context;
    Onclick onclick1;
    int[] background;
    String[] fontstyle;
    Shader shader;
    Bitmap bitmap;

    public interface Onclick {
        void onclickBackground(int position);
    }

    public BackgroundAdpter(Context context, int[] background, Onclick onclick) {
        this.context = context;
        onclick1 = onclick;
        this.background = background;
    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder myviewholder, int position) {
        // Glide is bound to the context stored at construction rather than to the row view, and
        // each int is handed to Glide as the load source.
        Glide.with(context).load(background[position]).into(myviewholder.background);
        myviewholder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound, so the listener gets an
                // index into the background array rather than the image itself.
                onclick1.onclickBackground(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return background.length;
    }


    public class Myviewholder extends RecyclerView.ViewHolder {
        ImageView background;

        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            // The image view is looked up once per holder, and onBindViewHolder reuses it for
            // every position the holder is bound to.
            background = itemView.findViewById(R.id.grediant);
        }
    }

}
