/*
 * A small menu screen with three tappable rows. One row returns to MainLayoutone, one opens
 * DewActivity and one opens ActivityGlobalLens. The system back action also returns to
 * MainLayoutone and finishes this screen.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.R;

import app.maps.SystemBarsInsetsListener;

public class DewListActivity extends AppCompatActivity {
    public RelativeLayout   backLayout;
    public RelativeLayout   docsLayout;
    public RelativeLayout   lensLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing false draws content behind the system bars. The insets listener on the root view
        // adds the padding back.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        setContentView(R.layout.activity_dew_file);

        final View rootView = findViewById(R.id.rootdew);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());


        // This callback only runs on back press, so registering it before the views are bound is
        // fine.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                {
                                        startActivity(new Intent(DewListActivity.this, MainLayoutone.class));
                    finish();
                }

            }
        });

        backLayout = findViewById(R.id.back);
        docsLayout = findViewById(R.id.docs);
        lensLayout= findViewById(R.id.lens);


        // Starts MainLayoutone but leaves this activity on the back stack, unlike the back-press
        // callback, which finishes it.
        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {

                    startActivity(new Intent(DewListActivity.this, MainLayoutone.class));

                }

            }
        });
        // Opens DewActivity on top of this menu.
        docsLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    startActivity(new Intent(DewListActivity.this, DewActivity.class));
                }

            }
        });

        // Opens ActivityGlobalLens on top of this menu.
        lensLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    startActivity(new Intent(DewListActivity.this, ActivityGlobalLens.class));
                }

            }
        });





    }
}
