/*
 * Shows one projection's title, description and image from the launching intent, and sends the
 * user back to the list that matches the intent's "projection" extra. onCreate first reads all
 * four extras into fields, then fills the views and loads the image with Picasso. The listeners
 * registered afterwards read imageUrl and projectionType from those fields when they fire. Tapping
 * the image hands the same URL to AlertImageActivity. The on-screen back control and the system
 * back gesture use identical type-to-activity chains, so a change to one must be copied to the
 * other.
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

public class ProjectionDetail extends AppCompatActivity {
    /**
     * The extras are kept in fields rather than locals because the click and back listeners read
     * them long after onCreate returns.
     */
    public String imageUrl;
    public String description;
    public String title;
    /**
     * Selects the back destination. The caller must supply it: both back handlers call equals on
     * it, and a missing "projection" extra leaves it null, so that first call throws a
     * NullPointerException.
     */
    public String projectionType;
    public ImageView projectionImage;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With setDecorFitsSystemWindows(false) the content is drawn behind the system bars, and
        // window insets go to the listener set on the root view just below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_projection);

        View root = findViewById(R.id.rootlayoutprojection);
        ViewCompat.setOnApplyWindowInsetsListener(root,  new SystemBarsInsetsListener());

         TextView titleText = findViewById(R.id.tv_title);
         TextView projectionTitleText=findViewById(R.id.tv_proj_title);


        titleText.setText("Projection Details");
        imageUrl = getIntent().getStringExtra("image");
        description = getIntent().getStringExtra("description");
        title = getIntent().getStringExtra("title");
        projectionType = getIntent().getStringExtra("projection");

        TextView detailsText= findViewById(R.id.tv_proj_details);

        projectionImage=findViewById(R.id.prjimage);

        RelativeLayout backLayout = findViewById(R.id.back);
        detailsText.setText(description);
        projectionTitleText.setText(title);

        // The download runs asynchronously, so the view stays empty until the image arrives;
        // noFade shows it at once instead of fading it in.
        Picasso.get().load(imageUrl).noFade().into(projectionImage);

        projectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectionDetail activity = ProjectionDetail.this;
                Intent intent = new Intent(activity, AlertImageActivity.class);
                // The URL is passed under the key "url", not "image", so the receiving activity
                // must read that key.
                intent.putExtra("url", activity.imageUrl);
                activity.startActivity(intent);
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectionDetail activity = ProjectionDetail.this;
                // Only "projection" and the final fallback finish this screen before opening a
                // list. The language-specific branches leave it on the back stack under the new
                // list. For example, "sindhiprojection" starts SindhiProjectionActivity and this
                // detail screen stays beneath it.
                if (activity.projectionType.equals("projection")) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, ProjectionActivity.class));
                }else if(activity.projectionType.equals("urduprojection")){
                    activity.startActivity(new Intent(activity, UrduProjectionActivity.class));
                }
                else if(activity.projectionType.equals("pashtoprojection")){
                    activity.startActivity(new Intent(activity, PashtoProjectionActivity.class));
                }
                else if(activity.projectionType.equals("sindhiprojection")){
                    activity.startActivity(new Intent(activity, SindhiProjectionActivity.class));
                }
                else if(activity.projectionType.equals("punjabiprojection")){
                    activity.startActivity(new Intent(activity, PunjabiProjectionActivity.class));
                }
                else if(activity.projectionType.equals("balochiprojection")){
                    activity.startActivity(new Intent(activity, BalochiProjectionActivity.class));
                }
                else if(activity.projectionType.equals("urduarchiveprojection")){
                    activity.startActivity(new Intent(activity, UrduArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("sindhiarchiveprojection")){
                    activity.startActivity(new Intent(activity, SindhiArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("pashtoarchiveprojection")){
                    activity.startActivity(new Intent(activity, PashtoArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("balochiarchiveprojection")){
                    activity.startActivity(new Intent(activity, BalochiArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("punjabiarchiveprojection")){
                    activity.startActivity(new Intent(activity, PunjabiArchieveProjectionActivity.class));
                }
                else {
                    activity.finish();
                    activity.startActivity(new Intent(activity, ArchieveProjectionActivity.class));
                }

            }
        });

        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // takes the place of the default finish-on-back while the activity lives. The chain inside
        // mirrors the back button's chain exactly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ProjectionDetail activity = ProjectionDetail.this;
                if (activity.projectionType.equals("projection")) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, ProjectionActivity.class));
                }else if(activity.projectionType.equals("urduprojection")){
                    activity.startActivity(new Intent(activity, UrduProjectionActivity.class));
                }
                else if(activity.projectionType.equals("pashtoprojection")){
                    activity.startActivity(new Intent(activity, PashtoProjectionActivity.class));
                }
                else if(activity.projectionType.equals("sindhiprojection")){
                    activity.startActivity(new Intent(activity, SindhiProjectionActivity.class));
                }
                else if(activity.projectionType.equals("punjabiprojection")){
                    activity.startActivity(new Intent(activity, PunjabiProjectionActivity.class));
                }
                else if(activity.projectionType.equals("balochiprojection")){
                    activity.startActivity(new Intent(activity, BalochiProjectionActivity.class));
                }
                else if(activity.projectionType.equals("urduarchiveprojection")){
                    activity.startActivity(new Intent(activity, UrduArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("sindhiarchiveprojection")){
                    activity.startActivity(new Intent(activity, SindhiArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("pashtoarchiveprojection")){
                    activity.startActivity(new Intent(activity, PashtoArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("balochiarchiveprojection")){
                    activity.startActivity(new Intent(activity, BalochiArchieveProjectionActivity.class));
                }
                else if(activity.projectionType.equals("punjabiarchiveprojection")){
                    activity.startActivity(new Intent(activity, PunjabiArchieveProjectionActivity.class));
                }
                else {
                    activity.finish();
                    activity.startActivity(new Intent(activity, ArchieveProjectionActivity.class));
                }



            }
        });
    }
}
