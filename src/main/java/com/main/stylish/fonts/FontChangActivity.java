/*
 * Lets the user type text and shows it in every font listed in the FontList string array, one row
 * per font. onCreate builds fontList once. A TextWatcher then replaces the whole FontAdapter on
 * every edit and uses "Stylish Text" when the field is empty. Text can also arrive from the
 * launching intent ("quotes1" and "message"), from onNewIntent, or from QuotesActivity through
 * onActivityResult. Each of these paths calls setText, which fires the watcher and refreshes the
 * list. FontAdapter copies into the static myClipboard1 set here.
 */
package com.main.stylish.fonts;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.belrovio.other.ImmersiveAppCompatActivity;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FontChangActivity extends ImmersiveAppCompatActivity {


    public List<FontModel> fontList=new ArrayList<>();
    public RecyclerView recyclerView;
    private String [] changeText;
   public EditText etEdittext;

    public static String[] style1,style2,style3,style4;
    public static String[] lovestyle2,lovestyle3;
    public static  String[] fancyfont3,fancyfont4,fancyfont5;
    public static String[] fancystyle1,fancystyle2,fancystyle3,fancystyle4,fancystyle5;
    public static String[] special1;
    public static String[] Handwriting1,Handwriting2;
    public static String[] Smallcaps;
    public static String[] fairy,Paranormal,Antrophobia,magic,Sorcerer,turned;


    FontModel fontModel;
    FontAdapter adpter;
    TextFontChanger textFontChanger;

    int lenghtofarray;
    private String[] textstyle;
    private String[] fontarray;


    ImageButton quotes_button;
    public static ClipboardManager myClipboard1;
    public String text;
    AdView adView;
    ImageView back1;
    boolean isFbAdShowing = false;

    /**
     * Request code shared by the quotes button and onActivityResult; the result is handled only
     * when the two match.
     */
    int LAUNCH_SEARCH_ACTIVITY=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_chang);

        getActionBar();
        myClipboard1 = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        etEdittext = findViewById(R.id.tvEditText);
        etEdittext.requestFocus();

        recyclerView = findViewById(R.id.rvTextList);
        back1=findViewById(R.id.back1);

        recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen rows stay bound, so scrolling back to them does not rebind and rerun
        // the font conversion.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager( new LinearLayoutManager(this));

        fontarray = getResources().getStringArray(R.array.FontList);
        textstyle = new String[fontarray.length];
                 quotes_button=findViewById(R.id.quotes);
        quotes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(FontChangActivity.this, QuotesActivity.class), LAUNCH_SEARCH_ACTIVITY);
            }
        });
        adView=findViewById(com.stylish.font.free.R.id.adView);
        loadBannerAd(adView);
back1.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        onBackPressed();
    }
});
        Intent intent=getIntent();

        // Below API 26 the last 14 fonts are left out
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            lenghtofarray = fontarray.length;

        }
        else {
            lenghtofarray=fontarray.length-14;
        }
        // Each FontModel gets its index as its id, which FontAdapter shows as "Font Style id+1".
        // For example, with 100 names on API 25 the loop runs from 0 to 85.
        for(int i=0; i<lenghtofarray; i++)
        {
            fontModel=new FontModel(fontarray[i],i);
            fontList.add(fontModel);
        }

        // A null extra falls back to the same default that the watcher uses for empty input.
        text = intent.getStringExtra("quotes1");
        if (text == null)
            text = "Stylish Text";


        etEdittext.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // The adapter is rebuilt instead of updated because FontAdapter accepts the text
                // only in its constructor.
                text = etEdittext.getText().toString();
                if (text.isEmpty())
                    text = "Stylish Text";
                adpter = new FontAdapter(FontChangActivity.this, fontList, text);

                adpter.notifyDataSetChanged();
                recyclerView.setAdapter(adpter);
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
        // The watcher is already registered, so this setText runs onTextChanged, which rebuilds
        // the adapter from the field's contents.
        etEdittext.setText(intent.getStringExtra("quotes1"));
        adpter = new FontAdapter(this, fontList,text);
   adpter.notifyDataSetChanged();
  recyclerView.setAdapter(adpter);
        // A "message" extra is applied last, so it replaces any text set from "quotes1".
        if(getIntent().getStringExtra("message") != null)
        {
            etEdittext.setText(getIntent().getStringExtra("message"));
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getStringExtra("message") != null)
        {
            etEdittext.setText(intent.getStringExtra("message"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==LAUNCH_SEARCH_ACTIVITY)
        {
            if(resultCode==RESULT_OK)
            {
                // This local variable hides the text field; the field changes only when setText
                // triggers the watcher.
                String text=data.getStringExtra("result");
                // A null or empty result keeps the current text and shows a toast.
                if(text != null && text.length() != 0)
                {
                    etEdittext.setText(text);
                }
                else
                {
                    Toast.makeText(FontChangActivity.this, "blank text", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

}
