/*
 * Map screen for Pashto alerts. onCreate sets up the edge-to-edge layout, the notification channel
 * and a network test, and only when the test passes does it request the map and wire the language
 * picker. Once the map arrives, loadAlerts starts the Pashto alerts request, whose callback gets
 * this activity and the list. The layer panel, archive, back and system back controls are wired on
 * every path, and setMapType and onResume check googleMap so they work before the map exists.
 * Picking a language stores its label in the "User" preferences and starts that language's map
 * screen.
 */
package com.norbelor.ndmaalert.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.maps.LocationProgressActivity;
import app.maps.PashtoMapReadyCallback;
import app.maps.PashtoMapsInsetListener;
import notification.NotificationChannelFactory;

/**
 * Map screen for the Pashto alert list, with the language picker that switches to the other
 * language map screens, plus map-layer, archive and back controls. As on the other language
 * screens, the map and the language picker are set up only when a network is judged available.
 */
public class PashtoMapsActivity extends LocationProgressActivity {
    /**
     * Null until a map-ready callback assigns it, and setMapType and onResume skip their work
     * while it is null.
     */
    public GoogleMap googleMap;
    /**
     * Starts at 1.0 and is not changed anywhere in this class.
     */
    public float markerZIndex = 1.0f;
    /**
     * A final list shared by reference; this class only creates it and never adds to it.
     */
    public final ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    public WifiManager wifiManager;
    /**
     * The private "User" preferences file, also written by openLanguage.
     */
    public SharedPreferences preferences;
    /**
     * Last label written to preferences, set only by openLanguage.
     */
    public String selectedLanguage;
    public Button clearButton;
    public RadioGroup languageGroup;
    public RelativeLayout languageLayout, mapLayout, backLayout;
    public RadioButton englishRadio, urduRadio, pashtoRadio, sindhiRadio, punjabiRadio, balochiRadio;
    public ImageView languageImage, mapLayerImage, terrainImage, satelliteImage, hybridImage, normalImage, cancelMapImage;

    /**
     * Called once the map is ready. The progress bar is shown before the request; the result
     * callback hides it, fills the list and adds the markers.
     */
    public final void loadAlerts() {
        // Looked up on each call, so calling twice attaches a fresh layout manager and issues a
        // second request.
        RecyclerView recyclerView = findViewById(R.id.data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showProgressBar();
        // The callback receives this activity, a new Gson and the list view it fills.
        NetworkManager.getInstance(this).getPashtoAlerts(new PashtoMapsAlertResultCallback(this, new Gson(), recyclerView));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge to edge, so PashtoMapsInsetListener on rootlayoutmapi receives the window insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_maps);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlayoutmapi), new PashtoMapsInsetListener());

        // Must be called after setContentView so that the fragment declared in activity_maps
        // exists.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        preferences.getString("language", "Pashto");
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        // The channel is created only on API 33 (TIRAMISU) and later, and earlier devices skip
        // this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        // Wi-Fi being enabled counts as online; with Wi-Fi off only a connected mobile network does.
        boolean networkAvailable = true;
        if (!wifiManager.isWifiEnabled()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Example: Wi-Fi off with no active network, or with a disconnected one, shows the
            // dialog and marks the network unavailable.
            if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks for Wi-Fi first, and mobile data is tried only when Wi-Fi still
                        // reads disabled immediately afterwards.
                        wifiManager.setWifiEnabled(true);
                        dialog.dismiss();
                        if (!wifiManager.isWifiEnabled()) {
                            // setMobileDataEnabled is a hidden ConnectivityManager method, so it
                            // is looked up and opened by reflection, and any exception, including
                            // a missing method, is swallowed.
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
                // Skips the map and picker setup below, so only the layer, archive and back
                // controls get wired.
                networkAvailable = false;
            }
        }

        if (networkAvailable) {
            // Without either location permission the map goes to PashtoMapReadyCallback; with one, the
            // inline callback also turns on the my-location layer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Passes this activity to PashtoMapReadyCallback for the case without location
                // permission.
                mapFragment.getMapAsync(new PashtoMapReadyCallback(this));
            } else {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    // The permission check above guarantees at least one location permission here,
                    // which is why the lint warning is suppressed.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onMapReady(GoogleMap map) {
                        googleMap = map;
                        googleMap.setBuildingsEnabled(true);
                        googleMap.getUiSettings().setTiltGesturesEnabled(true);
                        googleMap.setMyLocationEnabled(true);
                        // Zoom is capped at 12, and the camera animates to zoom 4 on a fixed
                        // point.
                        googleMap.setMaxZoomPreference(12f);
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.17216, 71.438652), 4f));
                        // Alerts load only after googleMap is assigned, so the request is made
                        // once per map-ready event.
                        loadAlerts();
                    }
                });
            }

            clearButton = findViewById(R.id.clear);
            languageGroup = findViewById(R.id.groupradio);
            languageLayout = findViewById(R.id.langugaelayout);
            languageImage = findViewById(R.id.language);
            englishRadio = findViewById(R.id.radia_id1);
            urduRadio = findViewById(R.id.radia_id2);
            pashtoRadio = findViewById(R.id.radia_id3);
            sindhiRadio = findViewById(R.id.radia_id4);
            punjabiRadio = findViewById(R.id.radia_id5);
            balochiRadio = findViewById(R.id.radia_id6);

            // Opening the picker pre-checks Pashto, the language of this screen.
            languageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    languageLayout.setVisibility(View.VISIBLE);
                    // Checking the Pashto button fires the group's RadioCheckListener but not the
                    // button's click listener, so it does not reopen this screen.
                    pashtoRadio.setChecked(true);
                }
            });
            languageGroup.setOnCheckedChangeListener(new RadioCheckListener());

            // Each click listener runs after the tap has checked its button, so openLanguage reads
            // that button's label. The Pashto entry starts a new instance of this same screen.
            englishRadio.setOnClickListener(v -> openLanguage(MapsActivity.class));
            urduRadio.setOnClickListener(v -> openLanguage(UrduMapsActivity.class));
            pashtoRadio.setOnClickListener(v -> openLanguage(PashtoMapsActivity.class));
            sindhiRadio.setOnClickListener(v -> openLanguage(SindhiMapsActivity.class));
            punjabiRadio.setOnClickListener(v -> openLanguage(PunjabiMapsActivity.class));
            balochiRadio.setOnClickListener(v -> openLanguage(BalochiMapsActivity.class));

            // Closes the picker and unchecks every button, so the checked id reads -1 until the
            // next pick.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    languageLayout.setVisibility(View.INVISIBLE);
                    languageGroup.clearCheck();
                }
            });
        }

        // Wired whether or not the network check passed, so they must cope with googleMap being null.
        mapLayerImage = findViewById(R.id.maplayer);
        mapLayout = findViewById(R.id.layoutmap);
        terrainImage = findViewById(R.id.terrainImage);
        satelliteImage = findViewById(R.id.satelliteImage);
        hybridImage = findViewById(R.id.hybridImage);
        normalImage = findViewById(R.id.normalImage);
        cancelMapImage = findViewById(R.id.cancelMap);
        backLayout = findViewById(R.id.back);
        ImageView archieveImage = findViewById(R.id.archieve);

        archieveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the archive screen on top without finishing this activity.
                startActivity(new Intent(PashtoMapsActivity.this, ArchievePashtoMapsActivity.class));
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike system back, the on-screen back does not finish this activity.
                startActivity(new Intent(PashtoMapsActivity.this, MainLayoutone.class));
            }
        });
        mapLayerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the layer panel, and each layer choice or the cancel icon hides it again.
                mapLayout.setVisibility(View.VISIBLE);
            }
        });
        // Example: tapping terrain hides the panel and sets MAP_TYPE_TERRAIN, or only hides the
        // panel if the map is not ready yet.
        terrainImage.setOnClickListener(v -> setMapType(GoogleMap.MAP_TYPE_TERRAIN));
        satelliteImage.setOnClickListener(v -> setMapType(GoogleMap.MAP_TYPE_SATELLITE));
        hybridImage.setOnClickListener(v -> setMapType(GoogleMap.MAP_TYPE_HYBRID));
        normalImage.setOnClickListener(v -> setMapType(GoogleMap.MAP_TYPE_NORMAL));
        cancelMapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Back opens MainLayoutone and finishes this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(PashtoMapsActivity.this, MainLayoutone.class));
                // Calling finish after startActivity removes this screen from the stack, so back
                // from MainLayoutone does not return here.
                finish();
            }
        });
    }

    /**
     * Stores the checked button's label under "language" and opens that language's map screen.
     * This activity is not finished.
     */
    private void openLanguage(Class<?> screen) {
        // Returns the id of the checked button in the group, or -1 when none is checked.
        int radioId = languageGroup.getCheckedRadioButtonId();
        if (radioId == -1) {
            // With nothing checked only the toast is shown, and the preferences and the picker
            // stay as they are.
            Toast.makeText(this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
            return;
        }
        languageLayout.setVisibility(View.INVISIBLE);
        // The stored value is the button's visible text, so the saved language follows the
        // layout's labels.
        selectedLanguage = ((RadioButton) languageGroup.findViewById(radioId)).getText().toString();
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value when the next screen starts.
        preferences.edit().putString("language", selectedLanguage).apply();
        // The target class comes from the caller, not from the checked id, so each button's
        // listener fixes which screen opens.
        startActivity(new Intent(this, screen));
    }

    /** Hides the layer panel and, once the map is ready, switches its type. */
    private void setMapType(int type) {
        // Hiding happens first and always, and only the type change waits on googleMap.
        mapLayout.setVisibility(View.INVISIBLE);
        if (googleMap != null) {
            googleMap.setMapType(type);
        }
    }

    /**
     * Keeps the camera target and zooms to 4.5 on every resume once the map is ready.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (googleMap != null) {
            // Example: if the user had zoomed to 10, returning to this screen animates back out to
            // 4.5 around the same centre.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(googleMap.getCameraPosition().target, 4.5f));
        }
    }
}
