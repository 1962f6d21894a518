/*
 * Shows the word "FontStyle" on each card, set in a typeface loaded from the app's assets. The
 * file name is taken from the fontstyle entry at the same index as the card. The number of cards
 * equals the length of fontstyle.
 */
package com.main.stylish.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

public class FontCardAdapter  extends RecyclerView.Adapter<FontCardAdapter.Myviewholder>
{
    int background[];
    /**
     * Asset-relative font file names, one for each card.
     */
    String fontstyle[];
    /**
     * Used during binding to reach the asset manager.
     */
    Context context;
    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.fontcard,parent,false);
        return new Myviewholder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final Myviewholder myviewholder, final int position)
    {
        myviewholder.fonttext.setText("FontStyle");
        // The asset is loaded again on every bind. If the name is not found in assets,
        // createFromAsset throws a RuntimeException.
        Typeface typeFace=Typeface.createFromAsset(context.getAssets(),fontstyle[position]);
        myviewholder.fonttext.setTypeface(typeFace);
        myviewholder.relativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }



        });


    }


    @Override
    public int getItemCount() {
        // Only fontstyle sets the count; background is never read here.
        return fontstyle.length;
    }

    public class Myviewholder extends RecyclerView.ViewHolder
    {
        TextView fonttext;
        RelativeLayout relativeLayout;

        public Myviewholder(@NonNull View itemView)
        {
            super(itemView);
            fonttext=itemView.findViewById(R.id.fonttextstyle);
            relativeLayout=itemView.findViewById(R.id.fontcard);

        }
    }
}
