/*
 * Shows the image file named by the "img" extra and, when the send button is tapped, offers that
 * same file to other apps through a chooser as a JPEG stream.
 */
package com.main.stylish.fonts;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belrovio.R;
import com.belrovio.other.ImmersiveAppCompatActivity;

public class ShareActivity extends ImmersiveAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // One Uri serves both the preview below and the stream extra of the share intent.
        final Uri uri = Uri.parse(getIntent().getStringExtra("img"));
        ImageView image = findViewById(R.id.share_image);
        // Only the path of the Uri is read, so it must name a local file; a file that cannot be
        // decoded gives a null bitmap and an empty view.
        image.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "Share image via"));
            }
        });
    }
}
