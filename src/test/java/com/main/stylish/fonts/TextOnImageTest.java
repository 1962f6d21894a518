/*
 * Tests the text-on-image path: FontForImage lists the sticker text in 48 typefaces, and a row tap
 * opens ImageMakerActivity with the font file name and the text. The editor's background tabs,
 * add-text dialog, save, share and back actions are then checked on the activity that start()
 * builds and keeps in the fields a and bg. Helpers force the RecyclerViews through measure and
 * layout so rows exist, and newImage polls the main looper until the background ImageView holds a
 * new drawable. Stickers are read by reflection from ImageMakerActivity's static stickerView.
 */
package com.main.stylish.fonts;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;
import com.main.TextSticker.xiaopo.flying.logoSticker.TextSticker;
import com.soundcloud.android.crop.Crop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextOnImageTest {
    ImageMakerActivity a;
    ImageView bg;

    /**
     * Idles the main looper so posted adapter updates apply, then lays the list out 20000 px tall
     * so all 48 rows are bound; findViewHolderForAdapterPosition returns null for a row that is
     * not laid out.
     */
    static TextView row(FontForImage f, int i) {
        RecyclerView rv = f.findViewById(R.id.fontstyleList);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        assertEquals(48, rv.getAdapter().getItemCount());
        return (TextView) rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void listsTheTextInEachFont() {
        FontForImage f = Robolectric.buildActivity(FontForImage.class).setup().get();
        for (int i = 0; i < 48; i++) {
            TextView t = row(f, i);
            assertEquals("Stylish Fonts", t.getText().toString());
            // The typeface's family name as Robolectric's shadow records it must equal the
            // FontsStyle entry at the same index.
            assertEquals(FontForImage.FontsStyle[i], shadowOf(t.getTypeface()).getFontDescription().getFamilyName());
        }
        EditText et = f.findViewById(R.id.etsticker);
        et.setText("Hi");
        // Typed text replaces the default in the rows, checked here on the last one.
        assertEquals("Hi", row(f, 47).getText().toString());
        et.setText("");
        // Clearing the field gives "Stylish Font", not the initial "Stylish Fonts".
        assertEquals("Stylish Font", row(f, 0).getText().toString());
        // A quotes2 extra on the starting intent puts the quote in the rows instead of the default
        // text.
        Intent q = new Intent(f, FontForImage.class).putExtra("quotes2", "A quote");
        f = Robolectric.buildActivity(FontForImage.class, q).setup().get();
        assertEquals("A quote", row(f, 0).getText().toString());
    }

    @Test
    public void rowTapOpensImageMaker() {
        FontForImage f = Robolectric.buildActivity(FontForImage.class).setup().get();
        ((EditText) f.findViewById(R.id.etsticker)).setText("Hi");
        // Row 3 goes with metro.otf, so the started intent carries that file name as Typeface
        // along with the typed text.
        row(f, 3).performClick();
        Intent i = shadowOf(f).getNextStartedActivity();
        assertEquals(ImageMakerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("metro.otf", i.getStringExtra("Typeface"));
        assertEquals("Hi", i.getStringExtra("Text"));
    }

    /**
     * Opens the editor with the same two extras a FontForImage row tap sends, albas.TTF and Hello,
     * and keeps the activity and its background ImageView for the test.
     */
    void start() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageMakerActivity.class)
                .putExtra("Typeface", "albas.TTF").putExtra("Text", "Hello");
        a = Robolectric.buildActivity(ImageMakerActivity.class, i).setup().get();
        bg = a.findViewById(R.id.ivBackground_image);
    }

    /**
     * ReflectionHelpers reads the field named stickers on the static stickerView whatever its
     * access level.
     */
    static List<?> stickers() {
        return ReflectionHelpers.getField(ImageMakerActivity.stickerView, "stickers");
    }

    Drawable newImage(Drawable old) throws InterruptedException {
        // Waits up to 300 rounds of 10 ms, about 3 seconds, for bg to hold a drawable that is
        // non-null and not old; passing null asks only for any drawable.
        for (int i = 0; i < 300 && (bg.getDrawable() == null || bg.getDrawable() == old); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(bg.getDrawable() != null && bg.getDrawable() != old);
        return bg.getDrawable();
    }

    /**
     * Opens a background tab, lays the Backgrounds strip out at 1080x200 so its items are child
     * views, and taps the second item, index 1.
     */
    void tapBackground(int tab) {
        a.findViewById(tab).performClick();
        RecyclerView rv = a.findViewById(R.id.Backgrounds);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(200, EXACTLY));
        rv.layout(0, 0, 1080, 200);
        rv.getChildAt(1).performClick();
    }

    @Test
    public void startsWithWhiteTextStickerInTheFont() {
        start();
        TextSticker s = (TextSticker) ImageMakerActivity.stickerView.getCurrentSticker();
        // The sticker's text is read by reflection, while textPaint is reached directly.
        assertEquals("Hello", ReflectionHelpers.getField(s, "text"));
        assertEquals(Color.WHITE, s.textPaint.getColor());
        assertEquals("albas.TTF", shadowOf(s.textPaint.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void backgroundTabsChangeTheBackground() throws Exception {
        start();
        // Each tab must swap the drawable: the background tab's image is compared with the
        // gradient picked before it.
        tapBackground(R.id.gradiant_rl);
        Drawable gradient = newImage(null);
        tapBackground(R.id.bg_rl);
        newImage(gradient);
        // The colour tab clears the drawable and paints the view's background with a fully opaque
        // colour, alpha 255.
        a.findViewById(R.id.bg_color_rl).performClick();
        assertNull(bg.getDrawable());
        assertEquals(255, Color.alpha(((ColorDrawable) bg.getBackground()).getColor()));

        // Adding an image takes two results: the pick result starts a crop request, and the crop
        // result loads the image.
        a.findViewById(R.id.addimg_rl).performClick();
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, r.requestCode);
        // The same 8x8 PNG in the cache dir is given as both the picked image and the crop output.
        File png = new File(a.getCacheDir(), "in.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        r = sa.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, r.requestCode);
        sa.receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(png)));
        newImage(null);
    }

    @Test
    public void addTextDialog() {
        start();
        // An empty text gets a toast and the dialog stays open; with text it closes and the new
        // sticker joins the first one, so there are 2.
        a.findViewById(R.id.addtxt_rl).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.add_sticker).performClick();
        assertEquals("Please Type Some Text", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.editTextDialogUserInput)).setText("Two");
        d.findViewById(R.id.add_sticker).performClick();
        assertFalse(d.isShowing());
        assertEquals(2, stickers().size());
        a.findViewById(R.id.addtxt_rl).performClick();
        // Cancelling the next dialog leaves the static mAddText_Lay hidden.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        assertEquals(View.GONE, ImageMakerActivity.mAddText_Lay.getVisibility());
    }

    @Test
    public void saveWritesImagesAndOpensShareScreen() {
        start();
        // API 23 is the first level with runtime permissions, so the save asks first.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 23 only around the click and restored in finally, so later tests
        // see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            a.findViewById(R.id.savebutton).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The click asks for the permission under request code 1, and nothing is saved yet, so
        // there is no toast.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertNull(ShadowToast.getLatestToast());
        // The grant plus the callback with the same request code 1 and PERMISSION_GRANTED lets the
        // save proceed.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Image Save to Gallery", ShadowToast.getTextOfLatestToast());
        // One file lands in the StylishFont folder of the app's data directory, and one row is
        // added to the MediaStore images table.
        assertEquals(1, new File(a.getFilesDir().getParentFile(), "StylishFont").list().length);
        assertEquals(1, a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), i.getComponent().getClassName());
        // The share screen gets the saved JPEG's URI as the string extra img; its path must end in
        // .jpg and the file must be non-empty.
        Uri jpg = Uri.parse(i.getStringExtra("img"));
        assertTrue(jpg.getPath().endsWith(".jpg") && new File(jpg.getPath()).length() > 0);

        ShareActivity s = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
        assertNotNull(((ImageView) s.findViewById(R.id.share_image)).getDrawable());
        s.findViewById(R.id.share_send).performClick();
        // The started intent is a chooser whose EXTRA_INTENT carries the real send, typed
        // image/jpeg with the same URI as EXTRA_STREAM.
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(jpg, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveThatCannotWriteTheJpegSaysSo() throws Exception {
        start();
        // With the permission granted beforehand, the click goes straight to saving without a
        // request.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file takes the name "Stylish Font" in external storage, so no directory of that
        // name can be made there; the save must then toast "Image not saved" and start no screen.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Stylish Font").createNewFile());
        a.findViewById(R.id.savebutton).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareWritesSampleAndOpensChooser() {
        start();
        a.findViewById(R.id.share).performClick();
        assertTrue(new File(a.getExternalCacheDir(), "sample.png").length() > 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void backClearsStickers() {
        start();
        // Back finishes the editor and empties the stickers list on the static view.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(stickers().isEmpty());
    }
}
