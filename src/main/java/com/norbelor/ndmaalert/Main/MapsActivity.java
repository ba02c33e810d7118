/*
 * Builds the alert map screen. On create it sets up the edge-to-edge layout and, from Android 13
 * on, a notification channel. It then checks for wifi or a connected mobile network. With a
 * network, it asks the map fragment for its GoogleMap. Without location permission the map goes to
 * MapReadyCallback; otherwise an inline callback centers the camera and calls loadAlerts, which
 * passes this activity, a Gson instance and the alert list to MapsAlertResultCallback. A language
 * panel saves the chosen button text under "language" in the "User" preferences and opens a
 * per-language screen. A map-type panel changes the shared map field once it is set, and back
 * leads to MainLayoutone.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.SystemBarsInsetsListener;
import app.maps.MapReadyCallback;
import app.maps.LocationProgressActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import notification.NotificationChannelFactory;
import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Its widget and map fields are public and filled in onCreate, so they are null before it runs.
 * The language widgets and clearButton are only filled when a network was found there.
 */
public class MapsActivity extends LocationProgressActivity {
    /**
     * Null until the inline onMapReady assigns it, which is why the map-type handlers and onResume
     * check it before use.
     */
    public GoogleMap map;
    public Button clearButton;
    public ImageView languageImage, mapLayerImage, terrainImage, satelliteImage, hybridImage, normalImage, cancelMapImage;
    public RelativeLayout mapLayout, backLayout, languageLayout, bottomDetailLayout;
    public RadioGroup languageGroup;
    public RadioButton englishRadio, urduRadio, pashtoRadio, sindhiRadio, punjabiRadio, balochiRadio;

    public Chip closeDetailChip;
    /**
     * Text of the last clicked language button, read back from preferences after saving; null
     * until a language is picked.
     */
    public String selectedLanguage;

    /**
     * The app-private "User" preferences; key "language" holds the chosen button text.
     */
    public SharedPreferences prefs;

    public float markerZIndex = 1.0f;
    public WifiManager wifiManager;
    public FusedLocationProviderClient locationClient;

    public final ArrayList<MarkerOptions> markerOptions = new ArrayList<>();

    /**
     * Gives the alert list a vertical linear layout and shows the progress bar from
     * LocationProgressActivity before starting the alert request. Nothing runs here after
     * getAlerts, so hiding the progress bar and filling the list are left to
     * MapsAlertResultCallback. It must run after setContentView, since it looks up R.id.data_list.
     */
    public final void loadAlerts() {
        RecyclerView recyclerView = findViewById(R.id.data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        showProgressBar();

        NetworkManager networkManager = NetworkManager.getInstance(this);
        Gson gson = new Gson();
        networkManager.getAlerts(new MapsAlertResultCallback(this, gson, recyclerView));
    }

    /**
     * Order matters: setContentView must come before every findViewById. The network check decides
     * whether the map and the language widgets are set up at all, while the map-type panel,
     * archive and back handlers below are wired either way.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the status and navigation bars, so bar insets are delivered to
        // the listener set on the root view instead of being applied by the window.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_maps);
        View rootView = findViewById(R.id.rootlayoutmapi);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Opened before the network check because the language handlers read and write these
        // preferences.
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        prefs.getString("language", "English");
        locationClient = LocationServices.getFusedLocationProviderClient(this);


        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Channels are only created here from Android 13 (TIRAMISU) on. Creating a channel whose
        // id already exists does not reset the user's settings for it, so repeating this on each
        // onCreate keeps them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // Without wifi or mobile data only the dialog is shown and the map/language setup is skipped
        boolean networkAvailable = true;


        // Mobile data is only looked at when wifi is switched off; with wifi on, networkAvailable
        // stays true. Example: wifi off and the active network is a connected mobile network, so
        // no dialog appears. Wifi off and a null active network shows the dialog and sets
        // networkAvailable to false.
        if (!wifiManager.isWifiEnabled()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (!(networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                // show() does not block, so onCreate carries on right away and the OK button's
                // work happens later, after the user taps it.
                AlertDialog alertDialog = new AlertDialog.Builder(MapsActivity.this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The wifi state is read again right after the enable request.
                                // Only if it still reports off is the hidden setMobileDataEnabled
                                // method invoked by reflection, with any exception ignored.
                                wifiManager.setWifiEnabled(true);
                                dialog.dismiss();
                                if (!wifiManager.isWifiEnabled()) {
                                    try {
                                        ConnectivityManager dataManager;
                                        dataManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                        Method dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                        dataMtd.setAccessible(true);
                                        dataMtd.invoke(dataManager, true);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                alertDialog.show();
                networkAvailable = false;
            }


        }


        if (networkAvailable) {
            // Without either location permission, the map goes to MapReadyCallback. With at least
            // one, the inline callback turns on the my-location layer, which this check covers.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {

                // Only the inline callback in the other branch calls loadAlerts in this file; this
                // branch hands the map and this activity to MapReadyCallback.
                mapFragment.getMapAsync(new MapReadyCallback(this));
            } else {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onMapReady(final GoogleMap mMap) {
                        // The map is stored first so the map-type handlers and onResume can reach
                        // it. The max zoom of 12 caps how far users can zoom in, and animateCamera
                        // then glides to pakistanLocation at zoom 5. The alert list is loaded only
                        // after the map is ready.
                        map = mMap;
                        map.setBuildingsEnabled(true);
                        map.getUiSettings().setTiltGesturesEnabled(true);
                        map.setMyLocationEnabled(true);
                        map.setMaxZoomPreference(12f);
                        LatLng pakistanLocation = new LatLng(31.17216, 71.438652);
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(pakistanLocation, 5f));
                        loadAlerts();
                    }
                });
            }


            // These lookups run only in the network branch, so the language fields stay null when
            // the no-network dialog was shown.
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


            Chip historyChip = findViewById(R.id.chip_more);
            bottomDetailLayout = findViewById(R.id.bottomdetaillayout);
            // images
            ImageView cateImage = findViewById(R.id.img_cat);
            TextView headingText = findViewById(R.id.tv_heading);
            TextView dateText = findViewById(R.id.tv_date);
            TextView descriptionText = findViewById(R.id.tv_desc);
            closeDetailChip = findViewById(R.id.crossdetail);
            PulsatorLayout contentLayout = findViewById(R.id.content);
            // Starts the pulsing animation of the content layout as soon as the screen is built.
            contentLayout.start();

            closeDetailChip.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // GONE also frees the panel's layout space, unlike the INVISIBLE used for the
                    // language and map-type panels.
                    bottomDetailLayout.setVisibility(View.GONE);


                }
            });


            languageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the panel always checks the English button, so an earlier choice is
                    // not shown as selected.
                    languageLayout.setVisibility(View.VISIBLE);

                    englishRadio.setChecked(true);
                }
            });


            languageGroup.setOnCheckedChangeListener(new RadioCheckListener());


            // Each language click listener reads the group's checked id and shows a toast when it
            // is -1, meaning no button is checked. Otherwise it hides the panel, saves the checked
            // button's text and opens that language's screen. English starts a new MapsActivity,
            // and this one is not finished.
            englishRadio.setOnClickListener(new View.OnClickListener()

            {
                public void onClick(View view) {
                    int radioId = languageGroup.getCheckedRadioButtonId();
                    if (radioId == -1) {
                        Toast.makeText(MapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton checkedButton = languageGroup.findViewById(radioId);
                        // The stored value is the button's visible text, so changing a label in
                        // the layout changes what is saved and later read back.
                        selectedLanguage = checkedButton.getText().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("language", selectedLanguage);
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so the getString on the next line already returns
                        // the new text.
                        editor.apply();
                        selectedLanguage = prefs.getString("language", "English");

                        startActivity(new Intent(MapsActivity.this, MapsActivity.class));
                    }
                }
            });

            // This and the next four listeners repeat the English handler step for step and differ
            // only in the activity they start, so a change to the saving logic has to be made in
            // all six.
            urduRadio.setOnClickListener(new View.OnClickListener()

            {
                public void onClick(View view) {
                    int radioId = languageGroup.getCheckedRadioButtonId();
                    if (radioId == -1) {
                        Toast.makeText(MapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton checkedButton = languageGroup.findViewById(radioId);
                        selectedLanguage = checkedButton.getText().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        selectedLanguage = prefs.getString("language", "English");


                        startActivity(new Intent(MapsActivity.this, UrduMapsActivity.class));
                    }

                }
            });

            pashtoRadio.setOnClickListener(new View.OnClickListener()

            {
                public void onClick(View view) {
                    int radioId = languageGroup.getCheckedRadioButtonId();
                    if (radioId == -1) {
                        Toast.makeText(MapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton checkedButton = languageGroup.findViewById(radioId);
                        selectedLanguage = checkedButton.getText().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        selectedLanguage = prefs.getString("language", "English");


                        startActivity(new Intent(MapsActivity.this, PashtoMapsActivity.class));
                    }

                }
            });

            sindhiRadio.setOnClickListener(new View.OnClickListener()

            {
                public void onClick(View view) {
                    int radioId = languageGroup.getCheckedRadioButtonId();
                    if (radioId == -1) {
                        Toast.makeText(MapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton checkedButton = languageGroup.findViewById(radioId);
                        selectedLanguage = checkedButton.getText().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        selectedLanguage = prefs.getString("language", "English");


                        startActivity(new Intent(MapsActivity.this, SindhiMapsActivity.class));
                    }

                }
            });

            punjabiRadio.setOnClickListener(new View.OnClickListener()

            {
                public void onClick(View view) {
                    int radioId = languageGroup.getCheckedRadioButtonId();
                    if (radioId == -1) {
                        Toast.makeText(MapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton checkedButton = languageGroup.findViewById(radioId);
                        selectedLanguage = checkedButton.getText().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        selectedLanguage = prefs.getString("language", "English");


                        startActivity(new Intent(MapsActivity.this, PunjabiMapsActivity.class));
                    }

                }
            });

            balochiRadio.setOnClickListener(new View.OnClickListener()

            {
                public void onClick(View view) {

                    int radioId = languageGroup.getCheckedRadioButtonId();
                    if (radioId == -1) {
                        Toast.makeText(MapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton checkedButton = languageGroup.findViewById(radioId);
                        selectedLanguage = checkedButton.getText().toString();
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        selectedLanguage = prefs.getString("language", "English");


                        startActivity(new Intent(MapsActivity.this, BalochiMapsActivity.class));
                    }


                }
            });

            clearButton.setOnClickListener(new View.OnClickListener()

            {
                public void onClick(View view) {
                    // Clear only hides the panel; the saved language and the checked button stay
                    // as they are.
                    languageLayout.setVisibility(View.INVISIBLE);

                }
            });
        }

        // From here on setup runs whether or not a network was found, so the map-type panel,
        // archive and back controls are always wired.
        mapLayerImage = findViewById(R.id.maplayer);
        mapLayout = findViewById(R.id.layoutmap);
        terrainImage = findViewById(R.id.terrainImage);
        satelliteImage = findViewById(R.id.satelliteImage);
        hybridImage = findViewById(R.id.hybridImage);
        normalImage = findViewById(R.id.normalImage);
        cancelMapImage = findViewById(R.id.cancelMap);


        ImageView archieveImage = findViewById(R.id.archieve);
        backLayout = findViewById(R.id.back);

        archieveImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {


                // Opens the archive screen on top of this one without finishing it.
                startActivity(new Intent(MapsActivity.this, ArchieveMapsActivity.class));


            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the system back handler below, this starts MainLayoutone without
                // finishing, so this activity stays on the stack.
                startActivity(new Intent(MapsActivity.this, MainLayoutone.class));
            }
        });

        mapLayerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Shows the map-type chooser; each choice below hides it again.
                mapLayout.setVisibility(View.VISIBLE);
            }
        });

        terrainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every map-type button hides the panel in both branches and changes the map type
                // only once map is set, so a tap before the map is ready just closes the panel.
                if (map != null) {
                    mapLayout.setVisibility(View.INVISIBLE);
                    map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

                } else {
                    mapLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        satelliteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    mapLayout.setVisibility(View.INVISIBLE);
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                } else {
                    mapLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        hybridImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    mapLayout.setVisibility(View.INVISIBLE);
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);

                } else {
                    mapLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        normalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    mapLayout.setVisibility(View.INVISIBLE);
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                } else {
                    mapLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        cancelMapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    // Cancel only hides the panel; both branches do the same.
                    mapLayout.setVisibility(View.INVISIBLE);

                } else {
                    mapLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Replaces the default back action: it starts MainLayoutone and finishes this activity so
        // it leaves the stack.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(MapsActivity.this, MainLayoutone.class));
                finish();
            }
        });

    }


    /**
     * After the map is set, each resume keeps the current camera center but animates to zoom 4.5,
     * a little wider than the starting 5. While map is still null, the camera move is skipped.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 4.5f));
        }
    }


}
