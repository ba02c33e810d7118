package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.norbelor.ndmaalert.R;

import listeners.ImageInsetsListener;

import x0.a1_2;
import x0.n0_2;

/**
 * Full-screen zoomable view of the image at the "url" extra. Back only finishes, returning to the
 * screen that opened it.
 */
public class ProjectionImageActivity extends h.e_2 {
    public static final int defaultValue=0;
    public PhotoView photoView;
    public String imageUrl;
    public RelativeLayout backLayout;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        a1_2.a(getWindow(), false);
        setContentView(R.layout.activity_alertimage);

        View root = findViewById(R.id.rootlayoutimage);
        n0_2.d_2.u(root,  new ImageInsetsListener(2));

        backLayout = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("Projection");
        imageUrl = getIntent().getStringExtra("url");
        photoView = findViewById(R.id.alertimage);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectionImageActivity.this.finish();
            }
        });

        h8.v imageRequest = h8.r_2.d().e(imageUrl);
        imageRequest.c = true;
        imageRequest.b(photoView);
        // Zoom is kept between 1x and 5x. FIT_XY stretches the image to fill the view, so the
        // aspect ratio is not kept.
        photoView.setMinimumScale(1.0f);
        photoView.setMaximumScale(5.0f);
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
