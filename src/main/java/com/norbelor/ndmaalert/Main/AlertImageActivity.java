/*
 * Shows one alert image full screen with pinch zoom: onCreate reads the image address from the
 * launching intent's "url" extra and loads it with Picasso into a PhotoView, and the back control
 * only finishes the activity.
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
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.maps.SystemBarsInsetsListener;

public class AlertImageActivity extends AppCompatActivity {
    public String imageUrl;
    public PhotoView photoView;
    public RelativeLayout backButton;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the status and navigation bars; the listener set on the root
        // view receives the bar insets instead.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_alertimage);

        View rootView = findViewById(R.id.rootlayoutimage);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        backButton = findViewById(R.id.back);
        TextView title = findViewById(R.id.tv_title);
        title.setText("Alerts");
       // Null when the launching intent carries no "url" extra.
       imageUrl = getIntent().getStringExtra("url");
        photoView = findViewById(R.id.alertimage);

        backButton.setOnClickListener(v -> {
            finish();
        });

        // NO_CACHE makes Picasso skip the memory-cache lookup, so the bitmap is not reused from
        // memory between openings.
        Picasso.get().load(imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE).into(photoView);
        // Set up PhotoView zoom and scaling
        photoView.setMinimumScale(1.0f);
        photoView.setMaximumScale(5.0f);
        // FIT_XY stretches the image to the view's full width and height, so its aspect ratio is
        // not kept at scale 1.
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
    }


}
