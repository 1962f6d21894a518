/*
 * Connects four option cards to handlers that highlight the chosen card and fill that card's
 * RecyclerView with a freshly built adapter. onViewsClicked is called once with the views. After
 * that, each click sets the clicked card to the botmback colour and the other three to whiteColor,
 * then sets a layout manager and a new adapter. Fonts come as 95 generated Items named f0.ttf to
 * f94.ttf, colours come from the androidcolors array resource, and textures come from
 * MyData.texturesData. Each getColorsFromResources call also adds its colour resource IDs to the
 * list field.
 */
package com.main.TextSticker.Text;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.TextSticker.Text.FontColorAdapters.FontColorAdapter;
import com.main.TextSticker.Text.TextFontAdapters.Items;
import com.main.TextSticker.Text.TextFontAdapters.TextFontAdapter;
import com.main.TextSticker.Text.TextureRecyclerView.Texture_Adapter;

import java.util.ArrayList;

public class TextEditingTools {
    /**
     * Used both to read colours and arrays from resources and to construct every adapter and
     * layout manager.
     */
    Context context;
    /**
     * Gets every colour resource ID read by getColorsFromResources and is never cleared, so two
     * calls leave each ID in it twice.
     */
    ArrayList<Integer> list = new ArrayList<>();

    public TextEditingTools(Context context) {
        this.context = context;
    }

    /**
     * The font list goes into fontsRV, colours into colorsRV and textures into texturesRV.
     */
    public void onViewsClicked(final CardView fontsCard, final RecyclerView fontsRV,
                               final CardView colorsCard, final RecyclerView colorsRV, final CardView shadowCard,
                               final CardView texturesCard, final RecyclerView texturesRV) {

        // The anonymous listeners capture the final parameters, so every later click works on the
        // same cards and RecyclerViews passed into this call.
        fontsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontsjobs(fontsCard, colorsCard, shadowCard, texturesCard, fontsRV);
            }
        });


        colorsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorjobs(fontsCard, colorsCard, shadowCard, texturesCard, colorsRV);
            }
        });

        shadowCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textShadowJobs();
            }
        });

        texturesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureJobs(fontsCard, colorsCard, shadowCard, texturesCard, texturesRV);

            }
        });

    }


    /**
     * A new adapter is built on every click and replaces the previous one, so the list is re-read
     * from MyData.texturesData each time.
     */
    public void textureJobs(CardView fontsCard, CardView colorsCard, CardView shadowCard, CardView texturesCard, RecyclerView texturesRV) {

        fontsCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        colorsCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        shadowCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texturesCard.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));


        // Six columns, so for example 13 textures would lay out as rows of 6, 6 and 1.
        texturesRV.setLayoutManager(new GridLayoutManager(context, 6));
        texturesRV.setAdapter(new Texture_Adapter(getTexturesFromDrawable(), context));



    }

    public void textShadowJobs() {
    }


    public void textColorjobs(CardView fontsCard, CardView colorsCard, CardView shadowCard, CardView texturesCard, RecyclerView colorsRV) {


        fontsCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        colorsCard.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
        shadowCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texturesCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));


        colorsRV.setLayoutManager(new GridLayoutManager(context, 6));
        colorsRV.setAdapter(new FontColorAdapter(context, getColorsFromResources()));
    }

    /**
     * Unlike the colour and texture grids, fonts scroll as a single horizontal row.
     */
    public void textFontsjobs(CardView fontsCard, CardView colorsCard, CardView shadowCard, CardView texturesCard, RecyclerView fontsRV) {
        fontsCard.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
        colorsCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        shadowCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texturesCard.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        fontsRV.setLayoutManager(llm);

        fontsRV.setAdapter(new TextFontAdapter(context, getFontsFromAssets()));


    }

    /**
     * Static so that TextInputDialog can fill its font list without an instance. The loop runs i
     * from 0 through 94 inclusive, giving 95 items. The image set on each item is a colour
     * resource ID, not a drawable.
     */
    public static ArrayList<Items> getFontsFromAssets() {

        ArrayList<Items> list = new ArrayList<>();

        for (int i = 0; i <= 94; i++) {
            Items items = new Items();
            items.setImage(R.color.cardview_light_background);
            // The file name is built from the index, so i = 7 gives "f7.ttf" and the last item
            // gets "f94.ttf".
            items.setStyle("f" + i + ".ttf");
            items.settext("Text");
            list.add(items);
        }


        return list;
    }

    /**
     * The array resource is read twice: as strings only to get its length, and as a TypedArray to
     * get each entry's resource ID. getResourceId returns the default 0 for an entry that is not a
     * resource reference.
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
        // The TypedArray is released only after the loop, because it must not be read once
        // recycled.
        colors.recycle();
        return list;
    }

    /**
     * Makes one Templates_Items per int in MyData.texturesData, in array order. While that array
     * is empty, the list and the texture grid are empty too.
     */
    public ArrayList<Templates_Items> getTexturesFromDrawable() {

        ArrayList<Templates_Items> list = new ArrayList<>();

        for (int i = 0; i < MyData.texturesData.length; i++) {
            Templates_Items pojo = new Templates_Items(MyData.texturesData[i]);
            list.add(pojo);
        }


        return list;
    }

    public ArrayList<Templates_Items> getColorsFromDrawable() {

        ArrayList<Templates_Items> list = new ArrayList<>();

        return list;
    }


}
