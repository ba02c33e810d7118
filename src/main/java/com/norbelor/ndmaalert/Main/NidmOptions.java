/*
 * onCreate inflates the binding, sets it as the content, pads the root for the system bars and
 * wires up the practices and back buttons.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.databinding.ActivityNidmoptionsBinding;

import app.maps.WindowInsetsPaddingListener;

/**
 * The best practices menu: opens the grid of practices; back returns to the home screen.
 */
public class NidmOptions extends AppCompatActivity {
    public ActivityNidmoptionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge to edge: the content draws behind the system bars, and the insets listener pads the
        // root.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityNidmoptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new WindowInsetsPaddingListener());

        binding.bestpractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This menu stays open, so back from the practices returns here.
                startActivity(new Intent(NidmOptions.this, ActivityBestPractices.class));
            }
        });

        // joinnow has no action: nothing says what it opens.

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new home screen is started and this menu is finished, so the menu leaves the
                // back stack.
                startActivity(new Intent(NidmOptions.this, MainLayoutone.class));
                finish();
            }
        });
    }
}
