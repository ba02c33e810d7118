/*
 * Displays a Google map of alerts in the Sindhi section and lets the user switch map type, open
 * the archive, go back to the main screen, or pick another language. onCreate first checks
 * connectivity. Only when a connection is assumed does it request the map and wire the language
 * picker. The map-type, archive and back controls are wired either way. The `map` field is filled
 * asynchronously once the map is ready and is read by the map-type handlers and onResume, which
 * all skip work while it is still null. In the permission-granted path, alerts are fetched through
 * NetworkManager only after the map exists, so the result handler receives a ready map and list.
 */
package com.norbelor.ndmaalert.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;
import app.maps.SindhiMapReadyCallback;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import notification.NotificationChannelFactory;

/**
 * Inherits showProgressBar from LocationProgressActivity, which loadAlerts calls before starting
 * the network request.
 */
public class SindhiMapsActivity extends LocationProgressActivity {

    /**
     * Null until a map-ready callback assigns it, so every reader must guard against null; the
     * anonymous callback in onCreate is the only assignment shown here.
     */
    public GoogleMap map;
    /**
     * Fetched in onCreate and also used later inside the no-connection dialog's OK handler.
     */
    public WifiManager wifiManager;
    public float markerZIndex = 1;
    public RelativeLayout mapLayout;

    public ImageView terrainImage , satelliteImage , hybridImage , normalImage , mapLayerImage , cancelMapImage ;

    public RelativeLayout backLayout;

    // language facility implementation

    public RadioButton radioEnglish;

    public RadioButton radioUrdu;

    public RadioButton radioPashto;

    public RadioButton radioSindhi;

    public RadioButton radioPunjabi;

    public RadioButton radioBalochi;
    public SharedPreferences preferences; //for saving language or user related data
    public String selectedLanguage;
    public RelativeLayout languageLayout;
    public RadioGroup languageGroup;
    public ImageView languageImage;
    public Button clearButton;
    public final ArrayList<MarkerOptions> markerOptions = new ArrayList<>();

    /**
     * Prepares the alert list and hands it, with a Gson instance and this activity, to
     * SindhiMapsResultHandler. The fetch is asynchronous, so this returns while the progress bar
     * is still showing; turning the results into list rows happens in that handler.
     */
    public final void loadAlerts() {
        RecyclerView dataList = findViewById(R.id.data_list);
        // The RecyclerView gets a vertical linear layout manager before any adapter arrives, so it
        // can lay out as soon as results are set.
        dataList.setLayoutManager(new LinearLayoutManager(this));
        showProgressBar();
        // The NetworkManager comes from getInstance rather than a constructor, so repeated calls
        // to loadAlerts share one manager.
        NetworkManager networkManager = NetworkManager.getInstance(this);
        Gson gson = new Gson();
        networkManager.getSindhiAlerts(new SindhiMapsResultHandler(this, gson, dataList));
    }
    /**
     * Builds the whole screen in one pass; the order matters because the click handlers below
     * close over views and fields that must already be assigned when they fire.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setting fullscreen and inflating the content view
        WindowCompat.setDecorFitsSystemWindows(getWindow() , false);
        setContentView(R.layout.activity_maps);

        // for system set padding
        View rootLayout = findViewById(R.id.rootlayoutmapi);
        // Applied to the root view so the padding covers the whole layout; without it, controls at
        // the top or bottom edge can be hidden behind the system bars.
        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener();
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);


        //initializing map view
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        preferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        preferences.getString("language","Sindhi");


        //initializing needed variables
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // On API 33 and above a channel is registered on every onCreate. Registering a channel
        // that already exists with the same values does nothing, so repeated launches are
        // harmless.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // without wifi or mobile data only the dialog is shown and the map and language setup is skipped
        boolean hasConnection = true;
        // When Wi-Fi is enabled, hasConnection stays true without checking whether any network is
        // actually connected.
        if (!wifiManager.isWifiEnabled()) {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // With Wi-Fi off, only a connected mobile network counts. For example, no active
            // network, a disconnected one, or a connected non-mobile type all set hasConnection to
            // false.
            if (activeNetwork == null || !activeNetwork.isConnected() || activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE)
                hasConnection = false;
            if(!hasConnection) {
                // The dialog is non-modal with respect to onCreate: setup continues below while it
                // is showing, and only the hasConnection flag decides what is skipped.
                AlertDialog alertDialog = new AlertDialog.Builder(SindhiMapsActivity.this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        (dialog, which) -> {
                            // Tries to turn Wi-Fi on first; the dialog is dismissed regardless of
                            // whether that call succeeds.
                            wifiManager.setWifiEnabled(true);
                            dialog.dismiss();
                            // Only if Wi-Fi still reports disabled does the handler fall back to
                            // the hidden ConnectivityManager method.
                            if (!wifiManager.isWifiEnabled()) {
                                try {
                                    ConnectivityManager conman = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                                    // The method is looked up reflectively and forced accessible.
                                    // The catch below swallows any failure, such as the method
                                    // being absent, so pressing OK never crashes but may change
                                    // nothing.
                                    Method setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                    setMobileDataEnabledMethod.setAccessible(true);
                                    setMobileDataEnabledMethod.invoke(conman, true);// this will enable data if it is disable

                                } catch (Exception err) {
                                }
                            }
                        });
                alertDialog.show();
            }
        }




        if (hasConnection) {
            // This branch is taken only when both fine and coarse location are denied; holding
            // either one leads to the else branch, which turns on the my-location layer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // permission not provided!
                SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                // Passes the activity itself to SindhiMapReadyCallback, so whatever that callback
                // sets up happens through the activity's public fields.
                supportMapFragment.getMapAsync(new SindhiMapReadyCallback(this));
            }
            else{
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    // The lint suppression is backed by the enclosing else branch, which runs only
                    // when at least one location permission is granted.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onMapReady(@NonNull GoogleMap googleMap) {
                        // Stored first so the map-type handlers and onResume can use the map from
                        // this point on.
                        map = googleMap;
                        map.setBuildingsEnabled(true);
                        map.getUiSettings().setTiltGesturesEnabled(true);
                        map.setMyLocationEnabled(true);
                        // Caps zoom at 12, so the user cannot zoom in past that level.
                        map.setMaxZoomPreference(12f);
                        LatLng pakistanLocation = new LatLng(31.17216, 71.438652);
                        // Opens the camera on a fixed point at zoom 4, well below the cap of 12.
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(pakistanLocation,4));
                        // Called only after the map is assigned, so alert loading never starts
                        // before the map exists on this path.
                        loadAlerts();
                    }
                });
            }


            // language facility implementation

            clearButton = findViewById(R.id.clear);

            languageGroup = findViewById(R.id.groupradio);

            languageLayout = findViewById(R.id.langugaelayout);

            languageImage = findViewById(R.id.language);

            radioEnglish = findViewById(R.id.radia_id1);

            radioUrdu = findViewById(R.id.radia_id2);

            radioPashto = findViewById(R.id.radia_id3);

            radioSindhi = findViewById(R.id.radia_id4);

            radioPunjabi = findViewById(R.id.radia_id5);

            radioBalochi = findViewById(R.id.radia_id6);

            // Opening the panel always pre-checks Sindhi, matching this screen's language, so a
            // selection exists before any other button is pressed.
            languageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    languageLayout.setVisibility(View.VISIBLE);
                    radioSindhi.setChecked(true);
                }
            });

            // CheckedChangeListener is a separate class; it reacts to check changes, while each
            // button's own click listener below does the saving and navigation.
            languageGroup.setOnCheckedChangeListener(new CheckedChangeListener());

            radioEnglish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // RadioGroup returns -1 when no button is checked, for example after the clear
                    // button has run clearCheck.
                    int selectId=languageGroup.getCheckedRadioButtonId();
                    if(selectId==-1){
                        Toast.makeText(SindhiMapsActivity.this,"No answer has been selected,"+"Please select your answer first",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        // Saves the text shown on the checked button, not a fixed code, so
                        // whatever later reads the "language" key sees the label exactly as the
                        // layout displays it.
                        selectedLanguage = ((RadioButton) languageGroup.findViewById(selectId)).getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        // apply writes asynchronously, so the next activity can start before the
                        // value is flushed to disk; the in-memory preferences already hold the new
                        // value.
                        editor.apply();
                        preferences.getString("language", "English");

                        // Starts the English map screen without finishing this one, so back
                        // navigation from there returns here.
                        Intent nextActivity = new Intent(SindhiMapsActivity.this, MapsActivity.class);
                        startActivity(nextActivity);
                    }

                }
            });

            radioUrdu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectId=languageGroup.getCheckedRadioButtonId();
                    if(selectId==-1){
                        Toast.makeText(SindhiMapsActivity.this,"No answer has been selected,"+"Please select your answer first",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        selectedLanguage = ((RadioButton) languageGroup.findViewById(selectId)).getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        preferences.getString("language", "English");

                        // Same save-and-navigate steps as the English button, but it opens the
                        // Urdu map screen.
                        Intent nextActivity = new Intent(SindhiMapsActivity.this, UrduMapsActivity.class);
                        startActivity(nextActivity);
                    }

                }
            });

            radioPashto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectId=languageGroup.getCheckedRadioButtonId();
                    if(selectId==-1){
                        Toast.makeText(SindhiMapsActivity.this,"No answer has been selected,"+"Please select your answer first",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        selectedLanguage = ((RadioButton) languageGroup.findViewById(selectId)).getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        preferences.getString("language", "English");

                        // Opens the Pashto map screen with the same saving steps.
                        Intent nextActivity = new Intent(SindhiMapsActivity.this, PashtoMapsActivity.class);
                        startActivity(nextActivity);
                    }

                }
            });

            radioSindhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectId=languageGroup.getCheckedRadioButtonId();
                    if(selectId==-1){
                        Toast.makeText(SindhiMapsActivity.this,"No answer has been selected,"+"Please select your answer first",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        selectedLanguage = ((RadioButton) languageGroup.findViewById(selectId)).getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        preferences.getString("language", "English");

                        // Starts a new instance of this same screen class, so choosing Sindhi
                        // reloads the map and alerts.
                        Intent nextActivity = new Intent(SindhiMapsActivity.this, SindhiMapsActivity.class);
                        startActivity(nextActivity);
                    }

                }
            });

            radioPunjabi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectId=languageGroup.getCheckedRadioButtonId();
                    if(selectId==-1){
                        Toast.makeText(SindhiMapsActivity.this,"No answer has been selected,"+"Please select your answer first",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        selectedLanguage = ((RadioButton) languageGroup.findViewById(selectId)).getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        preferences.getString("language", "English");

                        // Opens the Punjabi map screen with the same saving steps.
                        Intent nextActivity = new Intent(SindhiMapsActivity.this, PunjabiMapsActivity.class);
                        startActivity(nextActivity);
                    }

                }
            });

            radioBalochi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectId=languageGroup.getCheckedRadioButtonId();
                    if(selectId==-1){
                        Toast.makeText(SindhiMapsActivity.this,"No answer has been selected,"+"Please select your answer first",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        selectedLanguage = ((RadioButton) languageGroup.findViewById(selectId)).getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        preferences.getString("language", "English");

                        // Opens the Balochi map screen with the same saving steps.
                        Intent nextActivity = new Intent(SindhiMapsActivity.this, BalochiMapsActivity.class);
                        startActivity(nextActivity);
                    }

                }
            });

            // Hiding the panel and clearing the check means a later button press hits the -1
            // branch until the panel is reopened, which pre-checks Sindhi again.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    languageLayout.setVisibility(View.INVISIBLE);
                    languageGroup.clearCheck();
                }
            });
        }




        // map layer and navigation views are initialized here
        mapLayerImage = findViewById(R.id.maplayer);
        // This panel holds the four map-type choices; it is shown by the layer icon and hidden by
        // every choice and by cancel.
        mapLayout = findViewById(R.id.layoutmap);
        terrainImage = findViewById(R.id.terrainImage);
        satelliteImage = findViewById(R.id.satelliteImage);
        hybridImage = findViewById(R.id.hybridImage);
        normalImage = findViewById(R.id.normalImage);
        cancelMapImage = findViewById(R.id.cancelMap);
        // Looked up outside the hasConnection branch, so back and archive navigation work even
        // when the connection dialog was shown.
        backLayout = findViewById(R.id.back);


        // archieve sindhi alerts implementation

        ImageView archieve = findViewById(R.id.archieve);

        archieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Opens the archived Sindhi alerts screen on top of this one; this activity is
                 // not finished.
                 Intent nextActivity = new Intent(SindhiMapsActivity.this, ArchieveSindhiMapsActivity.class);
                startActivity(nextActivity);
            }
        });

        // back layout implementation
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the system back handler below, this does not call finish, so this screen
                // stays on the stack under the main screen.
                Intent nextActivity = new Intent(SindhiMapsActivity.this, MainLayoutone.class);
                startActivity(nextActivity);
            }
        });


        mapLayerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.VISIBLE);
            }
        });
        // Each type choice closes the panel first, then changes the map only if it is ready; a tap
        // before the map loads just closes the panel.
        terrainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });
        satelliteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        hybridImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });
        normalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        cancelMapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Registered with this activity as the lifecycle owner and enabled from the start, so it
        // replaces the default back behaviour for as long as the activity is alive.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent mainLayoutOne = new Intent(SindhiMapsActivity.this,MainLayoutone.class);
                startActivity(mainLayoutOne);
                // finish removes this screen, so pressing back again from the main screen does not
                // return here.
                finish();
            }
        });
    }

    /**
     * onResume also runs right after onCreate, when the map is usually still null, so the zoom
     * reset below affects only later returns to this screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Keeps the current center but resets zoom to 4.5; for example, a user who zoomed to 10
        // and came back from another screen sees the same point at 4.5.
        if (map != null)
            // Re-zoom the camera around its current target
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 4.5f));
    }
}
