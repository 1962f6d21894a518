/*
 * Launches the app through whatever activity the manifest marks as its launcher, so the test
 * follows manifest changes without naming a class. The screenshot is taken before any click, so it
 * shows that screen as first laid out. Each button id is then paired by index with the activity
 * class its click must start.
 */
package com.main.stylish.fonts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belrovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way the launcher does, saves its screen as target/launcher.png, and opens the
 * four screens from its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launchIntentShowsTheFourScreenButtons() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared for the launcher, and
        // the next line would then throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view still has a width or
        // height of 0 after setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The two arrays are paired by index: clicking buttons[i] must start screens[i], so both
        // need the same length and order.
        int[] buttons = {R.id.stylishText, R.id.textOnImage, R.id.decorateText, R.id.textEmoji};
        Class<?>[] screens = {FontChangActivity.class, FontForImage.class, DecoreText.class, EmotionArttext.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns from the queue, so each pass
            // sees only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
