package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;

import insets.RootInsetsListener;

/**
 * Projection screen reached from the language picker. It uses the same activity_prjpdf layout as
 * ProjectionActivity. Each radio button saves its label under "language" and then opens the screen
 * for that language.
 */
public  class  PashtoProjectionActivity extends h.e_2 {
    public SharedPreferences preferences;
    public String selectedLanguage;
    public ImageView  languageButton;
    public RelativeLayout languageLayout;
    public RadioButton radioButton1,radioButton2, radioButton3, radioButton4;

    public RadioGroup radioGroup;
    public PashtoProjectionActivity() {
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content now draws behind the system bars, so the root view gets the bar sizes through
        // the insets listener attached just below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_prjpdf);
        final View rootView = findViewById(R.id.rootlayoutprpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new RootInsetsListener());
        RelativeLayout  archiveButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.tv_title);
        ImageView recark = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        Button clearButton = findViewById(R.id.clear);
        radioGroup=findViewById(R.id.groupradio);
        // Initialize the language layout and buttons
        languageLayout = findViewById(R.id.langugaelayout);
        languageButton = findViewById(R.id.language);
        radioButton1 = findViewById(R.id.radia_id1);
        radioButton2 = findViewById(R.id.radia_id2);
        radioButton3 = findViewById(R.id.radia_id3);
        radioButton4 = findViewById(R.id.radia_id4);
        radioButton4 = findViewById(R.id.radia_id5);
        radioButton4 = findViewById(R.id.radia_id6);
        // The "User" file and "language" key are also read and written by ProjectionActivity.
        // "English" is returned when nothing has been saved yet.
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        preferences.getString("language", "English");

        // Opening the picker pre-checks the third button, so a choice is already present when the
        // panel is opened this way.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Show the language layout
                languageLayout.setVisibility(View.VISIBLE);
                radioButton3.setChecked(true);
            }

        });
        // Checking a button on its own saves nothing and opens nothing. The click listeners below
        // do both.
        radioGroup.setOnCheckedChangeListener(new PashtoCheckedChangeListener());

        // A radio button is checked before its click listener runs, so the id read from the group
        // is normally this button's own.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                // -1 is RadioGroup's value for "nothing checked". The handler stops with a prompt
                // here instead of looking up a button that does not exist.
                if (radioId == -1) {
                    Toast.makeText(PashtoProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                // The stored value is the button's visible label, not its id, so editing the label
                // text changes what gets saved.
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the next screen already sees the new value.
                editor.apply();
                String language1= preferences.getString("language", "English");
                // The first button leads back to the default ProjectionActivity.
                Intent intent = new Intent(PashtoProjectionActivity.this, ProjectionActivity.class);
                startActivity(intent);
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(PashtoProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String language1= preferences.getString("language", "English");
                Intent intent = new Intent(PashtoProjectionActivity.this, UrduProjectionActivity.class);
                startActivity(intent);
            }
        });
        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(PashtoProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String language1= preferences.getString("language", "English");
                // This starts a new instance of this same activity with no intent flags rather
                // than staying on the current one.
                Intent intent = new Intent(PashtoProjectionActivity.this, PashtoProjectionActivity.class);
                startActivity(intent);
            }
        });
        radioButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(PashtoProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String language1= preferences.getString("language", "English");
                Intent intent = new Intent(PashtoProjectionActivity.this, SindhiProjectionActivity.class);
                startActivity(intent);
            }
        });

        // onCreate always ends with a NullPointerException here
        throw null;
}}
