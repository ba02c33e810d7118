/*
 * Error screen with a single button: tapping it starts MainLayoutone and finishes this activity,
 * so back from home does not return here.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norbelor.ndmaalert.R;

/**
 * Shown when a request fails or its answer is not a JSON object. The button returns home.
 */
public class NoResultActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noresult);
        // findViewById must run after setContentView, and a layout without R.id.home would throw
        // here.
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(NoResultActivity.this, MainLayoutone.class));
                finish();
            }
        });
    }
}
