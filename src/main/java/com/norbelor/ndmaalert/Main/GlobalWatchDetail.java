/*
 * Shows one global watch item, reading its image URL, description, title and a projection key from
 * the launching Intent's extras. Picasso loads the image, and tapping it opens AlertImageActivity
 * with the same URL. The on-screen back button and the system back press both use the projection
 * key to choose which list activity to open, with the same mapping in both.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelor.ndmaalert.R;

import com.squareup.picasso.Picasso;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.maps.SystemBarsInsetsListener;

/**
 * Every field is filled in onCreate, and the click handlers read those values later.
 */
public class GlobalWatchDetail extends AppCompatActivity {
    /**
     * Each is read from the Intent extra of the same name, except imageUrl, which comes from the
     * "image" extra; a missing extra leaves the field null.
     */
    public String imageUrl, description, title, projection;
    public ImageView map;

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Let the content draw behind the system bars
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            setContentView(R.layout.activity_projection);

            View rootView = findViewById(R.id.rootlayoutprojection);

            ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());

            TextView titleView = findViewById(R.id.tv_title);
            TextView itemTitleView = findViewById(R.id.tv_proj_title);
            // The toolbar title is fixed text, while the item's own title goes into itemTitleView.
            titleView.setText("Global Watch Details");

            imageUrl = getIntent().getStringExtra("image");
            description = getIntent().getStringExtra("description");
            title = getIntent().getStringExtra("title");
            projection = getIntent().getStringExtra("projection");

            TextView tvDetails = findViewById(R.id.tv_proj_details);
            map = findViewById(R.id.prjimage);

            RelativeLayout backButton = findViewById(R.id.back);

            // CRLF pairs become single newlines before display; the caller must supply a
            // "description" extra, or replace throws on null.
            tvDetails.setText(description.replace("\r\n", "\n"));
            itemTitleView.setText(title);

            // noFade shows the loaded image without Picasso's fade-in.
            Picasso.get().load(imageUrl).noFade().into(map);

            map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(GlobalWatchDetail.this, AlertImageActivity.class);
                    // The viewer receives the same address under the key "url".
                    intent.putExtra("url", imageUrl);
                    startActivity(intent);

                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The caller must supply a "projection" extra, or equals throws here. Only
                    // "projection" and the fallback finish this screen; the other six keys open
                    // their activity and leave this one on the back stack.
                    if (projection.equals("projection")) {
                        finish();
                        Intent i = new Intent(GlobalWatchDetail.this, GlobalwatchActivity.class);
                        startActivity(i);
                    } else if (projection.equals("urduprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, UrduProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("pashtoprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, PashtoProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("sindhiprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, SindhiProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("urduarchiveprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, UrduArchieveProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("sindhiarchiveprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, SindhiArchieveProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("pashtoarchiveprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, PashtoArchieveProjectionActivity.class);
                        startActivity(i);
                    } else {
                        // Any key not listed above lands here; for example, "archive" opens
                        // ArchieveProjectionActivity after finishing this screen.
                        finish();
                        Intent i = new Intent(GlobalWatchDetail.this, ArchieveProjectionActivity.class);
                        startActivity(i);
                    }
                }
            });

            // Repeats the button's mapping for the system back press, so a new key has to be added
            // in both places.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (projection.equals("projection")) {
                        finish();
                        Intent i = new Intent(GlobalWatchDetail.this, GlobalwatchActivity.class);
                        startActivity(i);
                    } else if (projection.equals("urduprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, UrduProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("pashtoprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, PashtoProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("sindhiprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, SindhiProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("urduarchiveprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, UrduArchieveProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("sindhiarchiveprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, SindhiArchieveProjectionActivity.class);
                        startActivity(i);
                    } else if (projection.equals("pashtoarchiveprojection")) {
                        Intent i = new Intent(GlobalWatchDetail.this, PashtoArchieveProjectionActivity.class);
                        startActivity(i);
                    } else {
                        finish();
                        Intent i = new Intent(GlobalWatchDetail.this, ArchieveProjectionActivity.class);
                        startActivity(i);
                    }
                }
            });

        }
}
