/*
 * Registers itself as the click listener of the four buttons in activity_main. In onClick it maps
 * the tapped button's id to a screen class and starts that screen.
 */
package com.main.stylish.fonts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belrovio.R;
import com.belrovio.other.ImmersiveAppCompatActivity;

/**
 * The launcher screen: one button for each of the app's four screens.
 */
public class MainActivity extends ImmersiveAppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.stylishText).setOnClickListener(this);
        findViewById(R.id.textOnImage).setOnClickListener(this);
        findViewById(R.id.decorateText).setOnClickListener(this);
        findViewById(R.id.textEmoji).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Class<?> screen;
        switch (view.getId()) {
            case R.id.stylishText:
                screen = FontChangActivity.class;
                break;
            case R.id.textOnImage:
                screen = FontForImage.class;
                break;
            case R.id.decorateText:
                screen = DecoreText.class;
                break;
            // Any id not listed above, textEmoji included, opens EmotionArttext. A new button
            // needs its own case, or it lands here too.
            default:
                screen = EmotionArttext.class;
        }
        startActivity(new Intent(this, screen));
    }
}
