package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelor.ndmaalert.R;

import images.ImageLoader;
import images.ImageRequest;
import compat.EdgeToEdgeHelper;
import compat.ViewCompatHelper;

/**
 * Shows one guideline image, loaded from the URL passed in the "img" extra.
 */
public class GuideLineImageActivity extends base.ComponentActivityBase {
    public ImageView guideImage;
    public String imageUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.apply(getWindow(), false);

        setContentView(R.layout.activity_guideimage);
        View rootView = findViewById(R.id.rootlayoutguideimage);

        // Use custom Java class for insets
      ViewCompatHelper.InsetsApi.setInsetListener(rootView, new com.google.gson.internal.c_2());
        RelativeLayout imgBack=findViewById(R.id.back);
        TextView title=findViewById(R.id.tv_title);
        title.setText("GuideLines");


        // The URL comes only from the "img" extra and is handed to ImageLoader unchanged.
        imageUrl=getIntent().getStringExtra("img");

        guideImage=findViewById(R.id.guideimage);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuideLineImageActivity.this, GuideLineActivity.class);
                startActivity(intent);
            }
        });

        // Load image using ImageLoader
        ImageRequest request = ImageLoader.getInstance()
                            .load(imageUrl);
        // The cache flag is set on the request before into() hands it the target view.
        request.cache = true;
        request.into(guideImage);


    }

    public static final int DEFAULT_MODE = 0;
}
