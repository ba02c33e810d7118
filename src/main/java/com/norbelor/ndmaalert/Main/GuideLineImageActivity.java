package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.R;
import com.squareup.picasso.Picasso;

import app.maps.SystemBarsInsetsListener;

/**
 * Shows one guideline image, loaded from the URL passed in the "img" extra.
 */
public class GuideLineImageActivity extends AppCompatActivity {
    public ImageView guideImage;
    public String imageUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_guideimage);
        View rootView = findViewById(R.id.rootlayoutguideimage);

        // Use custom Java class for insets
      ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        RelativeLayout imgBack=findViewById(R.id.back);
        TextView title=findViewById(R.id.tv_title);
        title.setText("GuideLines");


        // The URL comes only from the "img" extra and is handed to Picasso unchanged.
        imageUrl=getIntent().getStringExtra("img");

        guideImage=findViewById(R.id.guideimage);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuideLineImageActivity.this, GuideLineActivity.class);
                startActivity(intent);
            }
        });

        // Load image using Picasso
        // The no-fade flag is set on the request before into() hands it the target view.
        Picasso.get().load(imageUrl).noFade().into(guideImage);


    }

}
