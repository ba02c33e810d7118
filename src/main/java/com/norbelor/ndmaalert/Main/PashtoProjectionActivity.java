/*
 * Shows the Pashto hazard projections list and a six-button language picker that saves the chosen
 * label and opens the matching language screen. onCreate wires everything in one pass: it finds
 * the views, gives each radio button a click listener, tests connectivity, and then either shows a
 * dialog offering to turn Wi-Fi or mobile data on or attaches an empty ProjectionAdapter and asks
 * NetworkManager for the Pashto projections. The radio listeners share the RadioGroup, the "User"
 * preferences and the selectedLanguage field. Each one writes the "language" key before starting
 * its target. Screens started here are pushed on top, and only system back finishes this one.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapters.ProjectionAdapter;

import app.maps.SystemBarsInsetsListener;

/**
 * Fields are public and live as long as the activity, so the anonymous listeners created in
 * onCreate can still reach them after onCreate has returned.
 */
public  class  PashtoProjectionActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public String selectedLanguage;
    public ImageView  languageButton;
    public RelativeLayout languageLayout;
    public RadioButton radioButton1,radioButton2, radioButton3, radioButton4, radioButton5, radioButton6;
    /**
     * Held as a field because the dialog's OK listener uses it after onCreate ends, to switch
     * Wi-Fi on and then read its state back.
     */
    public WifiManager wifiManager;

    public RadioGroup radioGroup;
    /**
     * Android builds activities through this no-argument constructor, so all setup happens in
     * onCreate.
     */
    public PashtoProjectionActivity() {
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the status and navigation bars. The window insets are then
        // delivered to the listener set on the root view two lines below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_prjpdf);
        final View rootView = findViewById(R.id.rootlayoutprpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        RelativeLayout  backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.tv_title);
        ImageView archiveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        Button clearButton = findViewById(R.id.clear);
        // The group holding the six language buttons. Every radio listener reads the group's
        // checked id rather than using the view that was clicked.
        radioGroup=findViewById(R.id.groupradio);
        // Initialize the language layout and buttons
        languageLayout = findViewById(R.id.langugaelayout);
        languageButton = findViewById(R.id.language);
        radioButton1 = findViewById(R.id.radia_id1);
        radioButton2 = findViewById(R.id.radia_id2);
        radioButton3 = findViewById(R.id.radia_id3);
        radioButton4 = findViewById(R.id.radia_id4);
        radioButton5 = findViewById(R.id.radia_id5);
        radioButton6 = findViewById(R.id.radia_id6);
        // The same private "User" file and "language" key that ProjectionActivity reads and
        // writes.
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        preferences.getString("language", "English");

        // Opening the picker pre-checks the third button, the one whose listener leads back to
        // PashtoProjectionActivity.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Show the language layout
                languageLayout.setVisibility(View.VISIBLE);
                radioButton3.setChecked(true);
            }

        });
        // Runs on every checked change, including the setChecked call made when the picker opens,
        // and only looks up the checked button.
        radioGroup.setOnCheckedChangeListener(new PashtoCheckedChangeListener());

        // All six listeners repeat the same steps and differ only in the activity they start:
        // button 1 ProjectionActivity, 2 UrduProjectionActivity, 3 PashtoProjectionActivity, 4
        // SindhiProjectionActivity, 5 PunjabiProjectionActivity, 6 BalochiProjectionActivity.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                // RadioGroup reports -1 when no button is checked. The toast is shown and the
                // method returns before anything is hidden, saved or started.
                if (radioId == -1) {
                    Toast.makeText(PashtoProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // INVISIBLE hides the picker but keeps its space in the layout, unlike GONE.
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                // The saved value is the button's displayed text, so changing a label in the
                // layout changes what is written under "language".
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the read on the next line already sees the new value.
                editor.apply();
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(PashtoProjectionActivity.this, ProjectionActivity.class);
                // This screen is not finished, so each pick adds another activity on top of it in
                // the back stack.
                startActivity(intent);
            }
        });
        // Same steps as button 1, but the target is UrduProjectionActivity.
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
                String storedLanguage= preferences.getString("language", "English");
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
                String storedLanguage= preferences.getString("language", "English");
                // Picking Pashto again starts a second PashtoProjectionActivity on top of this one
                // instead of reusing it, which repeats the connectivity test and the fetch.
                Intent intent = new Intent(PashtoProjectionActivity.this, PashtoProjectionActivity.class);
                startActivity(intent);
            }
        });
        // Same steps as button 1, but the target is SindhiProjectionActivity.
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
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(PashtoProjectionActivity.this, SindhiProjectionActivity.class);
                startActivity(intent);
            }
        });

        // Same steps as button 1, but the target is PunjabiProjectionActivity.
        radioButton5.setOnClickListener(new View.OnClickListener() {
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
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(PashtoProjectionActivity.this, PunjabiProjectionActivity.class);
                startActivity(intent);
            }
        });
        // Same steps as button 1, but the target is BalochiProjectionActivity.
        radioButton6.setOnClickListener(new View.OnClickListener() {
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
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(PashtoProjectionActivity.this, BalochiProjectionActivity.class);
                startActivity(intent);
            }
        });
        // Clear only hides the picker.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                languageLayout.setVisibility(View.INVISIBLE);
            }
        });
        // The layout manager is set before the connectivity test, so the list is configured
        // whether or not an adapter is attached later.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The heading is set in code, replacing whatever text the layout gives tv_title.
        titleView.setText("Hazard Projections");

        // The back arrow opens MainLayoutone without finishing this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                startActivity(new Intent(PashtoProjectionActivity.this, MainLayoutone.class));
            }
        });

        // Same test as the other projection screens: Wi-Fi switched on counts as online, and with
        // Wi-Fi off only a connected mobile network does.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        boolean isConnected = wifiManager.isWifiEnabled();
        if (!isConnected) {
            // getActiveNetworkInfo returns null when no network is active, and the null check
            // turns that into offline.
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        if (!isConnected) {
            // The dialog is the only thing the offline branch does. No adapter is attached, no
            // fetch starts and the archive button gets no listener, so nothing loads after OK
            // until the screen is created again.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("WIFI");
            alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Asks for Wi-Fi to be switched on and reads the state back straight away.
                    // Mobile data is tried only if Wi-Fi still reads as off.
                    wifiManager.setWifiEnabled(true);
                    dialog.dismiss();
                    if (!wifiManager.isWifiEnabled()) {
                        // Turn on mobile data through the hidden ConnectivityManager method
                        try {
                            ConnectivityManager dataManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                            Method dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                            dataMtd.setAccessible(true);
                            dataMtd.invoke(dataManager, true);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            alertDialog.show();
        } else {
            // The adapter starts empty and is filled when the Pashto projections response arrives.
            ProjectionAdapter adapter = new ProjectionAdapter(new ArrayList<Projection>());
            recyclerView.setAdapter(adapter);
            // getInstance(this) supplies the shared NetworkManager. PashtoProjectionResult
            // receives this activity, a new Gson and the same adapter instance just attached to
            // the list.
            NetworkManager.getInstance(this).getProjectionsPashto(new PashtoProjectionResult(this, new Gson(), adapter));
            // The archive button gets its listener only in this online branch, so offline a tap
            // does nothing.
            archiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    startActivity(new Intent(PashtoProjectionActivity.this, PashtoArchieveProjectionActivity.class));
                }
            });
        }

        // System back returns to MainLayoutone and finishes this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(PashtoProjectionActivity.this, MainLayoutone.class));
                // finish removes this screen, so back from MainLayoutone does not return here. The
                // back arrow above leaves it on the stack instead.
                finish();
            }
        });
}}
