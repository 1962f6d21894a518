/*
 * Lets the user place a styled text sticker over a chosen background and export the combined
 * picture. onCreate reads a font asset path and a text from the launching intent, builds the first
 * TextSticker in the shared stickerView, and wires the bottom-bar buttons in setClickListeners.
 * Those buttons set the background to a random colour, to a gradient or texture picked from the
 * horizontal recyclerView, or to a gallery image routed through the Crop pick-then-crop flow in
 * onActivityResult. Saving captures the llsticker layout through getBitmapFromView and asks for
 * the storage permission when needed. It ends in saveImage, which writes files, registers one with
 * MediaStore and opens ShareActivity.
 */
package com.main.stylish.fonts;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrovio.R;
import com.belrovio.other.ImmersiveAppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.main.TextSticker.Text.TextEditingTools;
import com.main.TextSticker.Text.TextEditorOptionSettings;
import com.main.TextSticker.Text.TextFontAdapters.TextFontAdapter;
import com.main.TextSticker.Text.TextInputDialog;
import com.main.TextSticker.xiaopo.flying.logoSticker.Sticker;
import com.main.TextSticker.xiaopo.flying.logoSticker.StickerView;
import com.main.TextSticker.xiaopo.flying.logoSticker.TextSticker;
import com.main.stylish.fonts.rest.BackgroundAdpterGradiant;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Each bottom-bar handler and most sticker callbacks repeat one tab-highlight pattern. All five
 * icons are tinted white and their labels set to #ffffff, except the active one, which is tinted
 * yellow with label #FFFF5A. The pairs are addtxt_rl with etText, addimg_rl with refresh,
 * bg_color_rl with bkontuch, gradiant_rl with bk_grediant, and bg_rl with bk_texture. A new button
 * therefore needs a matching tint line in every one of these handlers.
 */
public class ImageMakerActivity extends ImmersiveAppCompatActivity {
    /**
     * Public static, so reachable through the class without an instance; each onCreate overwrites
     * them with the views of the newest activity.
     */
    public static RecyclerView mFontShadowColorRv, mFontColorRv, mFontsRV, mTextureRV;
    public static LinearLayout mAddText_Lay;
    /**
     * Static; back3 and onBackPressed both call removeAllStickers on it when leaving the screen.
     */
    public static StickerView stickerView;
    ImageView ivBackground_image, back3;
    private ImageView etText, bk_grediant, bk_texture, bkontuch, share;
    TextView tvbkgradiant, tvbkTexture, tvrefresh, tvbkontuch, tvetText;
    public static DiscreteSeekBar textShadowSB, xySB, textOpacitiySB;
    /**
     * Snapshot taken by the save button before any permission prompt, so saveImage still has it
     * when onRequestPermissionsResult calls it later.
     */
    Bitmap bitmap;
    /**
     * The llsticker ConstraintLayout; its drawing is what save and share both export.
     */
    ConstraintLayout linearLayout;
    /**
     * One picker list shared by the gradient and texture buttons; each click swaps in that
     * button's own adapter.
     */
    RecyclerView recyclerView;
    private ImageView refresh;
    /**
     * Font asset path taken from the "Typeface" intent extra.
     */
    private String res;
    Typeface typeface;
    /**
     * The sticker created in onCreate from the intent text and font.
     */
    public static TextSticker textSticker;
    public static String newStickerText;
    public static String replacementText;
    /**
     * Starts true; nothing in this class changes it.
     */
    public static Boolean addAsNewSticker = true;
    /**
     * Thirteen gradient drawables; the position the gradient adapter reports indexes straight into
     * this array, so the adapter and the click handler must be given the same array.
     */
    int[] grediant_bkground = {R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g6, R.drawable.g7,
            R.drawable.g8, R.drawable.g9, R.drawable.g10, R.drawable.g11, R.drawable.g12,
            R.drawable.g13, R.drawable.g14, R.drawable.g15};
    RelativeLayout addtxt_rl, addimg_rl, bg_color_rl, gradiant_rl, bg_rl;
    /**
     * -1 is 0xFFFFFFFF, which Android reads as opaque white.
     */
    int mdefaultcolor;
    private ImageView savebutton;
    /**
     * Placeholder only: onCreate replaces it with the "Text" extra, which is null when the
     * launching intent lacks that extra.
     */
    String stickertext = "Good Morning";
    /**
     * Twenty-seven texture drawables, indexed by the position the texture adapter reports;
     * R.drawable.t31 occurs twice, so two positions show the same texture.
     */
    int[] texture_background = {R.drawable.t9, R.drawable.t10, R.drawable.t7, R.drawable.t17, R.drawable.t16,
            R.drawable.t4, R.drawable.t5, R.drawable.t6, R.drawable.t1, R.drawable.t2, R.drawable.t3,
            R.drawable.t8, R.drawable.t11, R.drawable.t12, R.drawable.t31, R.drawable.t13, R.drawable.t14,
            R.drawable.t15, R.drawable.t19, R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t25,
            R.drawable.t26, R.drawable.t29, R.drawable.t31, R.drawable.t34};
    AdView adView;
    /**
     * Created anew on each saveImage call, and dismissed on both its success path and its
     * output-file failure path.
     */
    ProgressDialog progressDialog;

    /**
     * Binds all views first, because every listener and the sticker setup below read those fields.
     * It then reads the intent, builds the starting sticker and fills the fonts row.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_maker);

        getSupportActionBar();
        ivBackground_image = findViewById(R.id.ivBackground_image);
        share = findViewById(R.id.share);
        bkontuch = findViewById(R.id.bkontuch);

        bg_color_rl = findViewById(R.id.bg_color_rl);
        back3 = findViewById(R.id.back3);
        refresh = findViewById(R.id.refresh);
        addimg_rl = findViewById(R.id.addimg_rl);
        recyclerView = findViewById(R.id.Backgrounds);
        bk_grediant = findViewById(R.id.bkgradiant);
        gradiant_rl = findViewById(R.id.gradiant_rl);
        bk_texture = findViewById(R.id.bkTexture);
        bg_rl = findViewById(R.id.bg_rl);
        savebutton = findViewById(R.id.savebutton);
        etText = findViewById(R.id.etText);
        addtxt_rl = findViewById(R.id.addtxt_rl);
        tvbkgradiant = findViewById(R.id.tvbkgradiant);
        tvbkTexture = findViewById(R.id.tvbkTexture);
        tvrefresh = findViewById(R.id.tvrefresh);
        tvbkontuch = findViewById(R.id.tvbkontuch);
        tvetText = findViewById(R.id.tvetText);
        linearLayout = findViewById(R.id.llsticker);
        textShadowSB = findViewById(R.id.txtshadow);
        xySB = findViewById(R.id.txtShadowXY);
        textOpacitiySB = findViewById(R.id.txtOpacity);
        mFontColorRv = findViewById(R.id.rv_fontColor);
        mFontShadowColorRv = findViewById(R.id.textShadowColors);
        mTextureRV = findViewById(R.id.rv_font_texture);
        mAddText_Lay = findViewById(R.id.addText_Lay);
        mFontsRV = findViewById(R.id.rv_fonts);
        stickerView = findViewById(R.id.sticker_view);
        // Registered before the first addSticker below, so any callback fired while adding the
        // starting sticker reaches this listener.
        stickerOpratingListner();
        loadBannerAd((adView = findViewById(com.stylish.font.free.R.id.adView)));

        // Clears the static stickerView, then goes back through onBackPressed, which clears it
        // once more after super.onBackPressed.
        back3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stickerView.removeAllStickers();
                onBackPressed();

            }
        });

        mdefaultcolor = -1;
        Intent intent = getIntent();
        // The launching intent must carry "Typeface" as a path inside assets; createFromAsset
        // throws when that font cannot be loaded, so the screen cannot open without it.
        res = intent.getStringExtra("Typeface");
        stickertext = intent.getStringExtra("Text");

        typeface = Typeface.createFromAsset(getAssets(), res);
        setClickListeners();

        // setHasFixedSize tells RecyclerView that adapter changes will not change its own size;
        // the horizontal manager lays the pictures out in a single row.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The sticker's text, font, alignment and colour are set before addSticker, and resizeText
        // runs once it has been added; invalidate then schedules a redraw that includes it.
        textSticker = new TextSticker(this);
        textSticker.setText(stickertext);
        textSticker.setTypeface(typeface);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.setTextColor(Color.WHITE);
        stickerView.addSticker(textSticker);
        textSticker.resizeText();
        stickerView.invalidate();

        // The text panel starts visible because the starting sticker is a text sticker.
        mAddText_Lay.setVisibility(View.VISIBLE);
        LinearLayoutManager typefaceLayoutManager = new LinearLayoutManager(this);
        typefaceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFontsRV.setLayoutManager(typefaceLayoutManager);
        // The fonts row lists whatever TextEditingTools.getFontsFromAssets returns, shown through
        // a TextFontAdapter.
        mFontsRV.setAdapter(new TextFontAdapter(this, TextEditingTools.getFontsFromAssets()));

        // The instance is not stored; it is built for what its constructor does with the three
        // seek bars and three lists passed in. The text button builds another one on each click.
        new TextEditorOptionSettings
                (this, textShadowSB, xySB, textOpacitiySB, mFontColorRv,
                        mFontShadowColorRv, mTextureRV);


    }

    /**
     * Wires the five bottom-bar buttons plus save and share. It must run after the findViewById
     * calls in onCreate, since every listener reads those fields.
     */
    private void setClickListeners() {

        addtxt_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GONE removes the picker from the layout, whereas the image and colour buttons
                // use INVISIBLE, which hides it but keeps its space.
                recyclerView.setVisibility(View.GONE);

                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkgradiant.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkTexture.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvrefresh.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkontuch.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvetText.setTextColor(Color.parseColor("#FFFF5A"));
                mAddText_Lay.setVisibility(View.VISIBLE);

                // Opens the text entry dialog with empty starting text, the default typeface and
                // white text.
                new TextInputDialog(ImageMakerActivity.this)
                        .addText("", Typeface.DEFAULT, getResources().getColor(R.color.white));

                new TextEditorOptionSettings(ImageMakerActivity.this, textShadowSB, xySB, textOpacitiySB, mFontColorRv,
                        mFontShadowColorRv, mTextureRV);

            }
        });


        // Picks a gallery image. The result comes back in onActivityResult as Crop.REQUEST_PICK
        // and is cropped before it becomes the background.
        addimg_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.INVISIBLE);

                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkgradiant.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkTexture.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvrefresh.setTextColor(Color.parseColor("#FFFF5A"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkontuch.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvetText.setTextColor(Color.parseColor("#ffffff"));

                Crop.pickImage(ImageMakerActivity.this);
                mAddText_Lay.setVisibility(View.GONE);
            }
        });
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks stickerView before the layout is captured.
                stickerView.setLocked(true);
                // Captured now, before any permission prompt, into the bitmap field that saveImage
                // writes out as PNG.
                bitmap = getBitmapFromView(linearLayout);
                // Runtime permission is checked from SDK_INT 23, where runtime permissions
                // begin; lower levels go straight to saveImage. Request code 1 is the one
                // onRequestPermissionsResult matches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        saveImage();
                    }

                } else {
                    saveImage();
                }
            }
        });
        // Renders the layout to a PNG in the external cache directory and hands its file Uri to a
        // share chooser.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.setLocked(true);
                try {
                    Bitmap icon = getBitmapFromView(linearLayout);


                    File cacheDir = getExternalCacheDir();
                    // Fixed name, so each share overwrites the previous sample.png.
                    File file = new File(cacheDir, "sample.png");
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so compress ignores the quality value 100.
                    icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    file.setReadable(true, false);

                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.fromFile(file));
                    // The chooser receives the file Uri as EXTRA_STREAM with MIME type image/png.
                    intent.setType("image/png");

                    startActivity(Intent.createChooser(intent, "Share image via"));
                } catch (Exception e) {
                    // Any failure during capture, writing or launching ends up here, and the only
                    // effect is a toast with the exception message.
                    Toast.makeText(ImageMakerActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Sets a random opaque colour as the background and hides both the picker and the text
        // panel.
        bg_color_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recyclerView.setVisibility(View.INVISIBLE);

                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkgradiant.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkTexture.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvrefresh.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvbkontuch.setTextColor(Color.parseColor("#FFFF5A"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvetText.setTextColor(Color.parseColor("#ffffff"));

                Random rnd = new Random();
                // Alpha is fixed at 255, and red, green and blue each come from 0 to 255
                // inclusive, since nextInt(256) excludes 256. Draws of 12, 200 and 99 give opaque
                // 0xFF0CC863.
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                // Resource 0 clears the current image, so an earlier gradient, texture or photo
                // does not cover the new colour.
                ivBackground_image.setImageResource(0);
                ivBackground_image.setBackgroundColor(color);
                mAddText_Lay.setVisibility(View.GONE);
            }

        });
        // Shows the picker filled with gradients; choosing one replaces the background image.
        gradiant_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recyclerView.setVisibility(View.VISIBLE);

                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvbkgradiant.setTextColor(Color.parseColor("#FFFF5A"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkTexture.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvrefresh.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkontuch.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvetText.setTextColor(Color.parseColor("#ffffff"));

                mAddText_Lay.setVisibility(View.GONE);
                // A fresh adapter is set on each click, and its callback position indexes
                // grediant_bkground.
                recyclerView.setAdapter(new BackgroundAdpterGradiant(ImageMakerActivity.this, grediant_bkground, new BackgroundAdpterGradiant.Onclick() {
                    @Override
                    public void onclickBackgroundGradiant(int pos) {

                        // The old image is cleared first, and Glide then loads the gradient into
                        // the view; any background colour set by bg_color_rl stays in place behind
                        // it.
                        ivBackground_image.setImageResource(0);
                        Glide.with(ImageMakerActivity.this).load(grediant_bkground[pos]).into(ivBackground_image);

                    }
                }));


            }
        });
        // Texture picker, following the same flow as the gradient button but with
        // texture_background and BackgroundAdpter.
        bg_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setVisibility(View.VISIBLE);
                mAddText_Lay.setVisibility(View.GONE);
                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkgradiant.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvbkTexture.setTextColor(Color.parseColor("#FFFF5A"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvrefresh.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkontuch.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvetText.setTextColor(Color.parseColor("#ffffff"));


                recyclerView.setAdapter(new BackgroundAdpter(ImageMakerActivity.this, texture_background, new BackgroundAdpter.Onclick() {

                    @Override
                    public void onclickBackground(int pos) {
                        // Unlike the gradient path, this clears any random colour from bg_color_rl
                        // before Glide loads the texture.
                        ivBackground_image.setBackgroundColor(Color.TRANSPARENT);
                        Glide.with(ImageMakerActivity.this).load(texture_background[pos]).into(ivBackground_image);

                    }
                }));
            }
        });

    }

    /**
     * Runs the default back handling first, then empties the static stickerView.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stickerView.removeAllStickers();
    }

    /**
     * Hides the sticker handles, then writes two files. The first is the snapshot held in bitmap,
     * saved as PNG under the app's data directory. The second is a fresh JPEG rendering of
     * linearLayout under external storage, which is registered with MediaStore and passed to
     * ShareActivity. Callers must set bitmap first, as the save button does.
     */
    public void saveImage() {
        // Icons and border are cleared before the JPEG capture below; invalidate only schedules a
        // redraw, while the direct draw call renders at once.
        stickerView.showIcons = false;
        stickerView.showBorder = false;
        stickerView.invalidate();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading file..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        // The pattern yields fifteen characters: eight date digits, an underscore and six time
        // digits. With one-second resolution, two saves in the same second get the same name, and
        // the later write replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                System.currentTimeMillis());
        // The parent of getFilesDir() is the app's own data directory; concatenating with "" turns
        // the File into its path string.
        String int_path = getFilesDir().getParentFile() + "";
        File file = new File(int_path + "/" + "StylishFont");
        // mkdir creates only this one level and its result is ignored; an existing folder is fine.
        file.mkdir();

        String name = timeStamp + ".png";
        try {
            // A FileNotFoundException is only logged and an IOException is dropped; either way the
            // method goes on to the JPEG below.
            FileOutputStream out = new FileOutputStream(new File(file, name));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
        }


        // Renders linearLayout directly with no white fill, unlike getBitmapFromView; a width or
        // height of 0 makes createBitmap throw.
        Bitmap returnedBitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
//Bind a canvas to it

        linearLayout.draw(canvas);
//Get the image's file location
        FileOutputStream output;
        // External storage root plus "Stylish Font"; mkdirs also creates any missing parent
        // folders.
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/Stylish Font");
        if (!dir.exists())
            dir.mkdirs();

        // The name is the current epoch milliseconds, so a value of 1234567 ms gives 1234567.jpg.
        String filename = String.format("%d.jpg", System.currentTimeMillis());
        File outFile = new File(dir, filename);
        output = null;
        try {
            // If the file cannot be opened, the dialog is dismissed, a toast is shown and the
            // method returns before MediaStore or ShareActivity are reached.
            output = new FileOutputStream(outFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }

        //Compress into jpeg format image at full quality
        returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Flush or close errors are only logged; the method still registers the file and reports
        // success.
        try {
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();

        }
        // Registers the path with MediaStore once the JPEG bytes are written to it.
        addImageToGallery(dir + "/" + filename, getApplicationContext());

        progressDialog.dismiss();
        Toast.makeText(this, "Image Save to Gallery", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(ImageMakerActivity.this, ShareActivity.class);
        intent.putExtra("img", Uri.fromFile(outFile).toString());
        startActivity(intent);
    }

    /**
     * Inserts a MediaStore row named after filePath's file. The row holds no image data itself.
     */
    private void addImageToGallery(final String filePath, final Context context) {

        // DATE_TAKEN is the current time in milliseconds, and the MIME type is always image/jpeg.
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(filePath).getName());

        // The Uri returned by insert is not used.
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Renders any laid-out view into a new bitmap of the view's current size, with a white fill
     * under views that have no background.
     */
    public static Bitmap getBitmapFromView(View view) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 1080 view needs 4,665,600 bytes.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // The background drawable is painted first; without one the canvas is filled white, so
        // transparent areas export as white instead of clear.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // view.draw then paints the view and its children over that base.
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Matches request code 1 from the save button. grantResults can be empty when the request is
     * interrupted, hence the length check before indexing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Uses the bitmap captured before the prompt.
                saveImage();
                //resume tasks needing this permission
            } else {
                Toast.makeText(this, "Enabel permission to save", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the image pick, the crop result and request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {


        super.onActivityResult(requestCode, resultCode, result);

        // A successful Crop.REQUEST_PICK passes the picked Uri to beginCrop. Crop.REQUEST_CROP
        // goes to handleCrop for any result code, and handleCrop sorts out success, error and
        // cancel.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
        // This is a separate if, not an else-if, so request code 1 is checked even after the crop
        // branches. In this branch the result Intent is read without a null check.
        if (requestCode == 1) {

            final Uri uri = result.getData();
            if (uri != null) {
                final String path1 = getPathFromURI(uri);
                // Starts a square crop that writes back to the picked Uri, while the uncropped
                // image is loaded at once below.
                Crop.of(uri, uri).asSquare().start(this);

                try {
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    // The stream is decoded into a Drawable, which Glide then displays as the
                    // background.
                    Drawable d = Drawable.createFromStream(inputStream, "name");
                    Glide.with(ImageMakerActivity.this).load(d).into(ivBackground_image);


                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Returns the DATA column of the first row, or null when the query returns no rows.
     */
    public String getPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String res = null;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    private void beginCrop(Uri source) {
        // Fixed cache file named "cropped", overwritten by each crop; asSquare requests a 1:1
        // aspect ratio.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * On RESULT_OK, loads the cropped output as the background; on Crop.RESULT_ERROR, shows the
     * error message. Any other code, such as a cancel, keeps the current background.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            try {
                InputStream inputStream = getContentResolver().openInputStream(Crop.getOutput(result));
                Drawable d = Drawable.createFromStream(inputStream, "name");
                // The stream is closed once decoding finishes, because the Drawable already holds
                // the decoded image.
                inputStream.close();
                Glide.with(ImageMakerActivity.this).load(d).into(ivBackground_image);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Keeps the bottom bar in step with sticker events: adding, clicking or dragging a sticker
     * opens the text tab, and deleting one resets every tab.
     */
    private void stickerOpratingListner() {

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                // Turns the handles and border back on, which saveImage had switched off, and
                // shows the text panel.
                stickerView.showIcons = true;
                stickerView.showBorder = true;
                stickerView.invalidate();
                mAddText_Lay.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                // A click behaves like the text button, without opening the input dialog.
                recyclerView.setVisibility(View.GONE);

                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkgradiant.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkTexture.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvrefresh.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkontuch.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvetText.setTextColor(Color.parseColor("#FFFF5A"));
                stickerView.showIcons = true;
                stickerView.showBorder = true;
                stickerView.invalidate();
                mAddText_Lay.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

                // Every tab goes back to white and both panels are hidden, so after a delete no
                // tab looks selected.
                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkgradiant.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkTexture.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvrefresh.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkontuch.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvetText.setTextColor(Color.parseColor("#ffffff"));

                recyclerView.setVisibility(View.GONE);
                mAddText_Lay.setVisibility(View.GONE);
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                // The end of a drag gets the same treatment as a click.
                recyclerView.setVisibility(View.GONE);
                DrawableCompat.setTint(bk_grediant.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkgradiant.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bk_texture.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkTexture.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(refresh.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvrefresh.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(bkontuch.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.white));
                tvbkontuch.setTextColor(Color.parseColor("#ffffff"));

                DrawableCompat.setTint(etText.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.yellow));
                tvetText.setTextColor(Color.parseColor("#FFFF5A"));
                stickerView.showIcons = true;
                stickerView.showBorder = true;
                stickerView.invalidate();
                mAddText_Lay.setVisibility(View.VISIBLE);
            }

            // Flip, touch-down, zoom-finish and double-tap events are left empty.
            @Override
            public void onStickerFlipped(Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

            }
        });
    }
}
