/*
 * Shows a sample string in each font file named in FontsStyle, using FontforimageAdpter, which
 * also receives the resources and this activity. The sample starts as the "quotes2" extra or a
 * default, and after that it follows the EditText. Every text change replaces the adapter, with
 * "Stylish Font" used when the field is empty. QuotesActivity can supply text through
 * onActivityResult, which calls setText and so goes through the same watcher.
 */
package com.main.stylish.fonts;

import android.content.Intent;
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

public class FontForImage extends ImmersiveAppCompatActivity {

    RecyclerView recyclerView;

    AdView adView;
    ImageButton quotes_button;

    static final String[] UrduFontsStyle = { "alqalamfahad.ttf","alqalamirzan.ttf" ,"alqalamkaman.ttf", "alqalamkhatesunbali.ttf", "alqalammiki.ttf", "alqalamtafseer.ttf", "alqalamtahir.ttf", "attarimahal.ttf", "attariqamar.ttf", "attarisalees.ttf","khatesulas.ttf", "qadree.ttf", "mat.ttf"};

    /**
     * Request code shared by the quotes button and onActivityResult.
     */
    int LAUNCH_SEARCH_ACTIVITY = 1;

    ImageView back2;
    /**
     * Font file names passed to every adapter built in this class; the mixed-case extensions such
     * as .TTF are kept exactly as written.
     */
    static final String[] FontsStyle = { "aerolite_bold.otf", "albas.TTF", "castro.ttf", "metro.otf","amitaregular.ttf","antipastoprbold.ttf","avenuex_regular.otf","baveuse.ttf","bodygrost.ttf","bombardment.ttf","swis.otf","brockscript.ttf","burnstowndam.ttf","calligraphy.ttf","cartamalingaline.ttf","cocogoosenarrow.ttf","codeccold_bold.ttf","coloryourworld.ttf","coventygarden.ttf","dlet.ttf","actionj.ttf", "adlery_blockletter.ttf", "drsomantiques.ttf", "fancypants.ttf", "floral.ttf", "font.TTF", "freeakshow.ttf", "gunplay.ttf", "headlinefont.ttf", "headlinrwideblack.ttf", "letseat.ttf", "mexalet.ttf", "mistv.TTF", "negativespace.ttf", "neurochrome.ttf", "paisleycaps.ttf", "parklane.ttf", "perfograma.otf", "pgproofbold.ttf", "precious.ttf", "rhumbascript.ttf", "romanlandbold.ttf", "screamreal.ttf", "shocard.ttf", "sketchgothik.ttf", "skt.ttf", "trisian.ttf", "xtrusion.ttf"};

    static final String[] HindiFontsStyle = { "akshar.ttf","amitaregular.ttf","aparajita.ttf","aryaregular.ttf","asarregular.ttf","biryaniregular.ttf","gist.ttf","gistkishor.TTF","halantregular.ttf","kalamregular.ttf","khandregular.ttf","kuraleregular.ttf","modakregular.ttf","nakula.ttf","poppinsregular.ttf","rajdhaniregular.ttf","rhodiumlibreregular.ttf","rozhaRegular.ttf","sahityaregular.ttf","sakalbharati.ttf","samyadevanagari.ttf","sanskrit.ttf","sarpanchregular.ttf","tillanaregular.ttf","utsaah.ttf","yatraoneregular.ttf"};


    EditText etText;
    String text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_for_image);

        getActionBar();
        recyclerView = findViewById(R.id.fontstyleList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        etText = findViewById(R.id.etsticker);
        back2=findViewById(R.id.back2);
        adView=findViewById(com.stylish.font.free.R.id.adView);
        quotes_button = findViewById(R.id.quotes);
        quotes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(FontForImage.this, QuotesActivity.class), LAUNCH_SEARCH_ACTIVITY);
            }
        });
        loadBannerAd(adView);
        back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        final Intent intent1 = getIntent();

        // The first default here is "Stylish Fonts", while the watcher below falls back to
        // "Stylish Font".
        if (intent1.getStringExtra("quotes2") ==null)
        {
            recyclerView.setAdapter(new FontforimageAdpter("Stylish Fonts", FontsStyle ,getResources(),FontForImage.this));

        }
        else
        {
            recyclerView.setAdapter(new FontforimageAdpter(intent1.getStringExtra("quotes2"), FontsStyle ,getResources(),FontForImage.this));
        }

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // A new adapter is built on every keystroke because the sample text is passed only
                // through the constructor.
                if(etText.getText().length()==0) {

                        recyclerView.setAdapter(new FontforimageAdpter("Stylish Font", FontsStyle , getResources(), FontForImage.this));

                }
                else
                {
                        recyclerView.setAdapter(new FontforimageAdpter(etText.getText().toString(), FontsStyle , getResources(), FontForImage.this));

                }
                if (etText.getText().toString() == null)
                {

                        recyclerView.setAdapter(new FontforimageAdpter("Stylish Font", FontsStyle , getResources(), FontForImage.this));

                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }


        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LAUNCH_SEARCH_ACTIVITY)
        {
            if (resultCode == RESULT_OK)
            {
                // This local variable hides the text field; the field is not updated here.
                String text = data.getStringExtra("result");
                // A null or empty result leaves the field unchanged and shows a toast. Any other
                // result goes through setText and the watcher.
                if(text != null && text.length() != 0)
                {
                    etText.setText(text);
                }
                else
                {
                    Toast.makeText(FontForImage.this, "blank text", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

}
