/*
 * Inflates its binding edge to edge, fills the title, description text and feature image from
 * three intent extras, and closes on back.
 */
package com.norbelor.ndmaalert.Main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.databinding.ActivityNidmpracticedetailBinding;
import com.squareup.picasso.Picasso;

import app.maps.PracticeDetailInsetsListener;

/**
 * One best practice: the "title", "description" and "featureimage" extras that
 * PracticeClickListener passes.
 */
public class NidmPracticeDetail extends AppCompatActivity {
    public ActivityNidmpracticedetailBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityNidmpracticedetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window draws behind the system bars, so this listener handles the insets for the
        // root.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new PracticeDetailInsetsListener());

        // The extras are read as strings; an absent extra gives null.
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.points.setText(getIntent().getStringExtra("description"));
        // Picasso loads the image asynchronously and fills the view when the download finishes.
        Picasso.get().load(getIntent().getStringExtra("featureimage")).into(binding.featureImageView);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finish is called, so back returns to whichever screen opened this one.
                finish();
            }
        });
    }
}
