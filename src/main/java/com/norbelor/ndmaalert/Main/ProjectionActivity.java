/*
 * Shows the hazard projections list fetched with NetworkManager.getProjections, plus a six-button
 * language picker that saves the chosen label and opens the matching language screen. onCreate
 * finds the views, wires the picker and creates the notification channel on Android 13 and later.
 * It then checks connectivity. Online, it attaches an empty ProjectionAdapter, passes it with a
 * Gson to ProjectionResultCallback and wires the archive button. Offline, it shows a dialog
 * offering to turn Wi-Fi or mobile data on. The radio listeners share the RadioGroup, the "User"
 * preferences and the selectedLanguage field, and each writes the "language" key before starting
 * its target.
 */
package com.norbelor.ndmaalert.Main;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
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

import adapters.ProjectionAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.maps.SystemBarsInsetsListener;
import notification.NotificationChannelFactory;

public  class ProjectionActivity extends AppCompatActivity {

    public TextView titleView;

    /**
     * Hides the picker without saving anything or navigating.
     */
    public Button clearButton;

    /**
     * Per their listeners below, button 1 reopens this screen and buttons 2 to 6 open the Urdu,
     * Pashto, Sindhi, Punjabi and Balochi projection activities in that order.
     */
    public RadioButton radioButton1,radioButton2, radioButton3, radioButton4,radioButton5, radioButton6;

    /**
     * Its checked id, not the clicked view, decides which button's text is saved.
     */
    public RadioGroup radioGroup;

    /**
     * Held as a field so the dialog listener can use it after onCreate has returned.
     */
    public WifiManager wifiManager;

    /**
     * Made visible by the language button and hidden again by Clear or by a pick that finds a
     * checked button.
     */
    public RelativeLayout languageLayout;

    /**
     * archiveButton gets a click listener only in the two online branches.
     */
    public ImageView  languageButton, archiveButton;
    /**
     * Android builds activities through this no-argument constructor, so all setup is in onCreate.
     */
    public ProjectionActivity() {
    }
    /**
     * Opened in onCreate on the private "User" file, the same file and key
     * PashtoProjectionActivity uses.
     */
    public SharedPreferences preferences;
    /**
     * Overwritten with the checked button's text on each pick and used only inside the listener
     * that sets it.
     */
    public  String selectedLanguage;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars. The insets are then delivered to the
        // listener on the root view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_prjpdf);
        final View rootView = findViewById(R.id.rootlayoutprpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        RelativeLayout  backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.tv_title);
        archiveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
         clearButton = findViewById(R.id.clear);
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
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        preferences.getString("language", "English");

        // Pre-checks button 1, whose listener reopens ProjectionActivity, so the picker opens on
        // this screen's own entry.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Show the language layout
                languageLayout.setVisibility(View.VISIBLE);
                radioButton1.setChecked(true);
            }

        });
        // Fires on every checked change, including the setChecked call when the picker opens, and
        // only looks the checked button up.
        radioGroup.setOnCheckedChangeListener(new ProjectionCheckedChangeListener());

        // All six listeners share these steps and differ only in the activity they start.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
         // -1 is what RadioGroup returns with no button checked. The toast appears and nothing is
         // hidden, saved or started.
         if (radioId == -1) {
                    Toast.makeText(ProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                // The button's displayed text is what gets stored, so the saved value follows the
                // layout's labels.
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                // apply changes the in-memory preferences immediately and writes to disk in the
                // background, so the read just after sees the new value.
                editor.apply();
                String storedLanguage= preferences.getString("language", "English");
                // Picking this screen's own entry starts a new ProjectionActivity on top of the
                // current one, repeating the connectivity test and the fetch.
                Intent intent = new Intent(ProjectionActivity.this, ProjectionActivity.class);
                startActivity(intent);
            }
        });


        // Same steps as button 1, with UrduProjectionActivity as the target.
        radioButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(ProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(ProjectionActivity.this, UrduProjectionActivity.class);
                startActivity(intent);
            }
        });
        // Same steps as button 1, with PashtoProjectionActivity as the target.
        radioButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(ProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(ProjectionActivity.this, PashtoProjectionActivity.class);
                startActivity(intent);
            }
        });
        // Same steps as button 1, with SindhiProjectionActivity as the target.
        radioButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(ProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(ProjectionActivity.this, SindhiProjectionActivity.class);
                startActivity(intent);
            }
        });
        // Same steps as button 1, with PunjabiProjectionActivity as the target.
        radioButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(ProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(ProjectionActivity.this, PunjabiProjectionActivity.class);
                startActivity(intent);
            }
        });
        // Same steps as button 1, with BalochiProjectionActivity as the target.
        radioButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                // Handle the selected language
                int radioId = radioGroup.getCheckedRadioButtonId();
                if (radioId == -1) {
                    Toast.makeText(ProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(radioId);
                selectedLanguage = radioButton.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                String storedLanguage= preferences.getString("language", "English");
                Intent intent = new Intent(ProjectionActivity.this, BalochiProjectionActivity.class);
                startActivity(intent);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // Hide the language layout
                languageLayout.setVisibility(View.INVISIBLE);

            }
        });
        // Set before the connectivity test, so the list is configured whether or not an adapter
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleView.setText("Hazard Projections");
        // Runs only on API 33 (TIRAMISU) and later, on every creation of the screen. An existing
        // channel id is not registered twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // Fetched here, after the picker wiring, because the connectivity test and the dialog
        // listener both need it.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // The back arrow keeps this screen on the stack, unlike system back below.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                startActivity(new Intent(ProjectionActivity.this, MainLayoutone.class));
            }
        });

        // Wi-Fi that is switched on counts as online without checking for a connection. Only with
        // Wi-Fi off is the active network examined, and then only a connected mobile network
        // passes.
        boolean wifiEnabled = wifiManager.isWifiEnabled();
        if (!wifiEnabled) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mInternetInfo=connManager.getActiveNetworkInfo();
            // A null NetworkInfo means no active network, which counts as offline.
            boolean mIsInternet = mInternetInfo != null && mInternetInfo.isConnected()&&mInternetInfo.getType()==ConnectivityManager.TYPE_MOBILE;
            if(!mIsInternet) {




                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                // Pressing OK never fetches projections and never wires the archive button, so the
                // screen stays empty until it is opened again.
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public final void onClick( DialogInterface dialog, int which) {

                                // Asks for Wi-Fi on and reads the state back at once. Reflection
                                // on setMobileDataEnabled is tried only if it still reads off.
                                ProjectionActivity.this.wifiManager.setWifiEnabled(true);
                                dialog.dismiss();
                                boolean enabledWifi=ProjectionActivity.this.wifiManager.isWifiEnabled();
                                if (!enabledWifi) {
                                    // Turn on mobile data through the hidden ConnectivityManager method
                                    try {

                                        ConnectivityManager dataManager;
                                        dataManager  = (ConnectivityManager) ProjectionActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                                        Method dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled",
                                                Boolean.TYPE);
                                        dataMtd.setAccessible(true);
                                        dataMtd.invoke(dataManager, true);
                                    } catch (Exception e) {
                                        // Ignored when the method is not available
                                    }
                                }
                            }

                });
                alertDialog.show();




            }else {

                // Identical to the Wi-Fi branch below: an empty list backs the adapter, which is
                // attached before the request so results have a list to go into.
                List<Projection> projections = new ArrayList<>();
                ProjectionAdapter adapter = new ProjectionAdapter(projections);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                NetworkManager networkManager = NetworkManager.getInstance(this);
                Gson gson = new Gson();
                // Note the argument order this activity, Gson, adapter, which differs from the
                // order PlansCallback takes.
                networkManager.getProjections(new ProjectionResultCallback(this,gson,adapter));
                // Wired only when online, so offline the archive button does nothing.
                archiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View v) {
                        startActivity(new Intent(ProjectionActivity.this, ArchieveProjectionActivity.class));
                    }
                });
            }


        }
        else{
            // Reached whenever Wi-Fi is switched on, whether or not it is connected.
            List<Projection> projections = new ArrayList<>();
            ProjectionAdapter adapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            networkManager.getProjections(new ProjectionResultCallback(this,gson,adapter));
            archiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    startActivity(new Intent(ProjectionActivity.this, ArchieveProjectionActivity.class));
                }
            });

        }

        getOnBackPressedDispatcher().addCallback(this, new
                OnBackPressedCallback(true) {
                    // finish removes this screen, so back from MainLayoutone does not return here.
                    public void handleOnBackPressed() {
                        Intent intent = new Intent(
                                ProjectionActivity.this,  MainLayoutone.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }


}
