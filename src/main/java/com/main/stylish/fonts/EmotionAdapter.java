/*
 * Lists text emoticons from a string array in cards. A tap copies the entry to the clipboard held
 * in the static EmotionArttext.myClipboard and shows a toast, and a long press opens a share
 * chooser with that entry. This adapter never assigns that clipboard field, so it has to be set
 * before the first tap. The row count equals the array length.
 */
package com.main.stylish.fonts;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.Myviewholder> {
    String[] emotionlist;
    Context context;
    public EmotionAdapter( String[] emolist ,Context context) {
        emotionlist = emolist;
        this.context=context;
    }

    @NonNull
    @Override
    public Myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmotionAdapter.Myviewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emotion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Myviewholder myviewholder, int position) {
        myviewholder.emotiontext.setText(emotionlist[position]);
        myviewholder.emotiontxtCard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Copies the array entry itself; as bound here, it is the same string the card's text
            // view shows.
            EmotionArttext.myClipboard.setPrimaryClip(ClipData.newPlainText("text",emotionlist[position]));
            Toast.makeText(context, "Text Emoji Copied", Toast.LENGTH_SHORT).show();
        }
    });
        myviewholder.emotiontxtCard.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // Builds a plain-text send intent that carries only the tapped entry, and the chooser
            // is started from the adapter's context.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Enjoy text");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, emotionlist[position]);
            context.startActivity(Intent.createChooser(sharingIntent, "Share link!"));
            // Returning false reports the long press to the view as not consumed.
            return false;
        }
    });


    }

    @Override
    public int getItemCount() {
        return emotionlist.length;
    }

    public class Myviewholder extends RecyclerView.ViewHolder {
        TextView emotiontext;
        CardView emotiontxtCard;

        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            emotiontext=itemView.findViewById(R.id.tvEmotin);
            emotiontxtCard=itemView.findViewById(R.id.emotioncard);
        }
    }

}
