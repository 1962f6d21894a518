/*
 * Builds one row per font, each showing the stored text rendered by TextFontChanger, with share,
 * copy, targeted share and info actions. Each bind creates one TextFontChanger from the stored
 * text and the row's font name, and all of that row's buttons reuse it. Copying writes into the
 * static clipboard held by FontChangActivity, so that activity's onCreate must run first. The text
 * is fixed for the life of the adapter, which means callers must build a new adapter when the text
 * changes.
 */
package com.main.stylish.fonts;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.belrovio.ads.MyBigAd;

import java.util.List;

class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewholder> {

    public Context mContext;
    private List<FontModel> fontlist;
    private String textforchang;

    public FontAdapter(Context context, List<FontModel> fonts, String actualText) {
        mContext = context;
        fontlist = fonts;
        textforchang = actualText;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.fontstyle_row, parent, false);

        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        final FontModel font = fontlist.get(position);
        // On API 30 and above, rows at index 108 and later show the info icon. The else branch
        // matters because a recycled holder keeps the visibility it had for its previous row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && position >= 108) {
            viewholder.info.setVisibility(View.VISIBLE);
        } else {
            viewholder.info.setVisibility(View.INVISIBLE);
        }
        // One converter is made per bind and captured by the listeners below, so each button acts
        // on the row that is currently bound.
        final TextFontChanger textFontChanger = new TextFontChanger(textforchang, font.getFontname(), mContext);
        viewholder.displayfonttext.setText(textFontChanger.changfontstyle());
        // The label is 1-based: a font with id 0 is shown as "Font Style 1".
        viewholder.fontstyle1.setText("Font Style " + (font.getId() + 1));
        viewholder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);

                i.setType("text/plain");
                // This flag starts the chosen target as a separate document task rather than
                // inside this activity's task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                i.putExtra(Intent.EXTRA_SUBJECT, "Enjoy text");
                // The styled string is computed again when the button is clicked; it is not read
                // back from the TextView.
                i.putExtra(Intent.EXTRA_TEXT, textFontChanger.changfontstyle());

                v.getContext().startActivity(Intent.createChooser(i, "Share Text..!!"));
            }
        });

        viewholder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBigAd.show(mContext, null);
                // This depends on FontChangActivity.myClipboard1 already being set, which happens
                // in that activity's onCreate.
                FontChangActivity.myClipboard1.setPrimaryClip(ClipData.newPlainText("text", textFontChanger.changfontstyle()));
                Toast.makeText(mContext, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });

        viewholder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);

                i.setType("text/plain");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Delivery is limited to the single package named here, so the chooser lists only
                // that package's matching activities.
                i.setPackage("com.whatsapp");
                i.putExtra(Intent.EXTRA_SUBJECT, "Enjoy text");
                i.putExtra(Intent.EXTRA_TEXT, textFontChanger.changfontstyle());

                v.getContext().startActivity(Intent.createChooser(i, "Share link!"));
            }
        });
        viewholder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is inflated with a null parent because the dialog provides the
                // container.
                View popupView = LayoutInflater.from(mContext).inflate(R.layout.info_popup, null);
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                mBuilder.setView(popupView);
                AlertDialog mDialog = mBuilder.create();
                mDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontlist.size();
    }

    /**
     * Looks up each row view once, so binding does not repeat findViewById.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {

        TextView displayfonttext, fontstyle1;
        ImageView share, copy, whatsapp, info;
        LinearLayout row;

        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            displayfonttext = itemView.findViewById(R.id.tvDisplaytext);
            fontstyle1 = itemView.findViewById(R.id.fontstyle);
            share = itemView.findViewById(R.id.share);
            copy = itemView.findViewById(R.id.copy);
            whatsapp = itemView.findViewById(R.id.whatsapp);
            row = itemView.findViewById(R.id.row);
            info = itemView.findViewById(R.id.info);
        }

    }
}
