/*
 * Shows a string array as tappable grid cells and, on a tap, rewrites a preview text view from an
 * edit field's text according to the mode string given at construction. "sym" inserts the tapped
 * symbol, "style" wraps the text in a right/left pair, and "text" applies the tapped font. Static
 * fields keep the last symbol, font and style pair, so DecoreText's text watcher can rebuild the
 * same preview as the user types.
 */
package com.main.stylish.fonts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

public class DecoretextAdapter extends RecyclerView.Adapter<DecoretextAdapter.Myviewholder> {
    String[] Symboll;
        Context context;
/**
 * Defaults in effect before any tap: lastfont is the font name passed to TextFontChanger, and
 * lastsym is inserted after each non-space character.
 */
public static String lastsym = "★", lastfont = "Smallcaps";
    TextView textView;
    public static String laststyle_right="ıllıllı",laststyle_left="ıllıllı";
    EditText etPreview;
    String type;
    public DecoretextAdapter( String[] myData ,Context context,TextView textView,EditText etPreview,String type) {
        Symboll = myData;
        this.context =context;
        this.textView=textView;
        this.etPreview=etPreview;
        this.type=type;
    }


    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.decor_text_row, parent, false);
        // Only "style" mode uses the second row layout; every other mode keeps the decor_text_row
        // view inflated above.
        if (type == "style") {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.decor_text_row_2, parent, false);
            return new Myviewholder(view);
        } else {
            return new Myviewholder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder myviewholder, int position) {
        myviewholder.symboll.setText(Symboll[position]);
        myviewholder.symboll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextFontChanger textFontChanger=new TextFontChanger( etPreview.getText().toString(),lastfont,context);
                if (type=="sym") {
                    // The tapped symbol is applied to the text converted with the last font, then
                    // stored for later keystrokes.
                    textView.setText(setsymbollmiddel(textFontChanger.changfontstyle(), Symboll[position]));
                    lastsym = Symboll[position];
                }

                else if (type == "style") {
                    // Pairs the tapped right-hand string with DecoreText.style_left at the same
                    // index, so both arrays need an entry at every shown position. With right
                    // "<<", left ">>" and converted text "hi", the preview is "<<hi>>".
                    textView.setText(Symboll[position]+textFontChanger.changfontstyle()+DecoreText.style_left[position]);
                    laststyle_left=DecoreText.style_left[position];
                    laststyle_right=Symboll[position];
                } else if (type == "text") {
                    // The cell shows only a sample, so the font name comes from
                    // DecoreText.fontarray at the same position. The last symbol is still applied
                    // after each character.
                    textView.setText(setsymbollmiddel(new TextFontChanger( etPreview.getText().toString(),DecoreText.fontarray[position],context).changfontstyle(), lastsym));
                    lastfont = DecoreText.fontarray[position];
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return Symboll.length;
    }



    public class Myviewholder extends RecyclerView.ViewHolder {
        TextView symboll;
        CardView cardView;



        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            symboll = itemView.findViewById(R.id.tvDecore);
            cardView = itemView.findViewById(R.id.Decorecard);
        }
    }
    // Appends the symbol after every character that is not a space.
    public String setsymbollmiddel (String s, String symbol){
        String[] splited = new String[s.length()];
        for (int i = 0; i < s.length (); i++)
        {
            if(s.charAt (i) ==' '){
                splited[i] = Character.toString(s.charAt (i));
            }
            else
                splited[i] = Character.toString(s.charAt (i)) + symbol ;
        }
        StringBuilder res = new StringBuilder();

        for (int i = 0; i < splited.length; i++) {

            res.append(splited[i]);
        }

        return res.toString();


    }
}
