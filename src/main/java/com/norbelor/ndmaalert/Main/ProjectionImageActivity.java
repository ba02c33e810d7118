/*
 * Shows the image at the intent's "url" extra in a zoomable PhotoView, loaded asynchronously by
 * Picasso, with a back control that finishes this activity.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.github.chrisbanes.photoview.PhotoView;
import com.norbelor.ndmaalert.R;
import com.squareup.picasso.Picasso;

import app.maps.SystemBarsInsetsListener;

public class ProjectionImageActivity extends AppCompatActivity {
    public PhotoView photoView;
    public String imageUrl;
    public RelativeLayout backLayout;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_alertimage);

        View root = findViewById(R.id.rootlayoutimage);
        ViewCompat.setOnApplyWindowInsetsListener(root, new SystemBarsInsetsListener());

        backLayout = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("Projection");
        imageUrl = getIntent().getStringExtra("url");
        photoView = findViewById(R.id.alertimage);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing returns to whichever screen launched this one, rather than to a fixed
                // list.
                ProjectionImageActivity.this.finish();
            }
        });

        Picasso.get().load(imageUrl).noFade().into(photoView);
        // Zoom is held between 1x and 5x, so the image cannot shrink below its fitted size. FIT_XY
        // stretches it to the view's bounds without keeping its aspect ratio.
        photoView.setMinimumScale(1.0f);
        photoView.setMaximumScale(5.0f);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
