/*
 * Menu screen with three chips, each starting its own activity, plus two ways back to
 * MainLayoutone. onCreate binds the chips and sets their listeners. The back image starts
 * MainLayoutone without finishing this screen, while system back starts it and finishes this
 * screen.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.maps.SystemBarsInsetsListener;
import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;

public class ActivityPlansMenu extends AppCompatActivity {
    public Chip iapdChip,plansChip,advisoriesChip;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_planmenu);

        View rootLayout = findViewById(R.id.rootlayoutplan);
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new SystemBarsInsetsListener());

        // The chip ids do not follow the targets. chip_more1 opens PlansActivity, chip_more2 opens
        // AdvisoryActivity and chip_more opens IapdActivity.
        plansChip = findViewById(R.id.chip_more1);
        iapdChip = findViewById(R.id.chip_more);
        advisoriesChip = findViewById(R.id.chip_more2);
        ImageView backImg = findViewById(R.id.img_back);


        // The activity is not finished here, so it remains on the back stack.
        backImg.setOnClickListener(view -> {
            startActivity(new Intent(this, MainLayoutone.class));
        });


        plansChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityPlansMenu.this,PlansActivity.class));
            }
        });


        advisoriesChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityPlansMenu.this, AdvisoryActivity.class));

            }
        });



        iapdChip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a target does not finish the menu, so returning from it lands back here.
                startActivity(new Intent(ActivityPlansMenu.this, IapdActivity.class));

            }
        });

        // Enabled when created, so it always overrides the default back behaviour.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(ActivityPlansMenu.this, MainLayoutone.class));
                finish();

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }
}
