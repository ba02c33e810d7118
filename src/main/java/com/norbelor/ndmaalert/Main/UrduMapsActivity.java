/*
 * Shows the Urdu alerts map screen. On creation it sets up an edge-to-edge layout and a
 * notification channel, then checks connectivity. If a connection exists, it asks the map fragment
 * for its map and wires a language picker that saves the chosen label in the "User" preferences
 * and starts the matching language activity. When the map arrives with location permission
 * granted, it is stored in googleMap, centered, and the alert list is fetched into the
 * RecyclerView. The map-type panel, archive and back controls are wired whether or not a
 * connection was found, and every handler that uses googleMap, as well as onResume, tests it for
 * null first.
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
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;
import app.maps.UrduMapReadyCallback;

import com.google.android.gms.maps.CameraUpdate;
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
 * Builds on LocationProgressActivity, which supplies showProgressBar used before the alert
 * request.
 */
public class UrduMapsActivity extends LocationProgressActivity {

    /**
     * The private "User" preferences file, opened in onCreate. Its "language" key holds the text
     * of the last language radio button the user confirmed.
     */
    public SharedPreferences preferences;
    /**
     * Label of the last confirmed language, copied from the checked radio button's text just
     * before it is written to preferences.
     */
    public String selectedLanguage;
    /**
     * The picker views are assigned only inside the networkCheck block, so they stay null whenever
     * the no-connection dialog ends that block early.
     */
    public Button clearButton;
    public RadioGroup languageGroup;
    public RelativeLayout languageLayout;
    public RadioButton englishRadio,urduRadio,pashtoRadio,sindhiRadio,punjabiRadio,balochiRadio;
    /**
     * The map-layer and navigation views among these are looked up after the networkCheck block,
     * so they are assigned on every creation.
     */
    public ImageView mapLayerImage,languageImage,terrainImage,satelliteImage,hybridImage,normalImage,cancelMapImage;
    public RelativeLayout mapLayout,backLayout;
    /**
     * Null until a map-ready callback stores the map. Every map-type handler and onResume check it
     * before use.
     */
    public GoogleMap googleMap;
    public  WifiManager wifiManager;
    public static final  int ZERO =0;
    public final ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    public float markerZIndex =1;

    /**
     * Loads the Urdu alert list into the data_list RecyclerView. It is called from the inline
     * map-ready callback, so alerts are requested only after the map exists and location
     * permission was found granted.
     */
    public final void setupAlertList() {
        RecyclerView recyclerView = findViewById(R.id.data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The progress bar is shown before the request is issued, and the result handler is given
        // this activity, a Gson instance and the RecyclerView it should fill.
        showProgressBar();

        // Call the method to get the alerts
        NetworkManager.getInstance(this).getUrduAlerts(new UrduMapAlertResult(this, new Gson(), recyclerView));
    }
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Passing false lets content draw under the status and navigation bars. Insets must
        // therefore be applied by hand, which the listener registered on the root layout below
        // receives.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_maps);

        View rootlayout = findViewById (R.id.rootlayoutmapi);
        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener();
        ViewCompat.setOnApplyWindowInsetsListener(rootlayout, insetsListener);


        // This fragment reference is used by the permission-granted branch; the other branch looks
        // the same fragment up again by the same id.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // MODE_PRIVATE keeps the "User" file readable only by this app; the same file is written
        // by each language click handler.
        preferences  = getSharedPreferences("User",MODE_PRIVATE);

        preferences.getString("language", "Urdu");

        // Kept in a field because the dialog's OK handler, which runs later, uses it to enable
        // Wi-Fi and then re-check its state.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);


        // Notification channels are registered only on API 33 (TIRAMISU) and above; on older
        // devices this step is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel notificationChannel = NotificationChannelFactory.createChannel();
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Without any connection only the dialog is shown; the map and language picker are skipped
        networkCheck:
        {
            // Wi-Fi being on is taken as enough to proceed. Only when it is off does the code
            // inspect the active network.
            if (!wifiManager.isWifiEnabled()){
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                // True unless a connected mobile network is active. For example, with Wi-Fi off
                // and a connected mobile network this is false and setup continues, while a null
                // active network or any other connected type makes it true and shows the dialog.
                boolean noConnection = (activeNetwork == null || !activeNetwork.isConnected() || activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE);
                if (noConnection) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("WIFI");
                    alertDialog.setMessage("Please turn on your mobile data or wifi." + "Service is currently unavailable");
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The OK handler first asks for Wi-Fi to be switched on, then closes
                            // the dialog regardless of the outcome.
                            wifiManager.setWifiEnabled(true);
                            dialog.dismiss();
                            // If Wi-Fi still reports disabled after the request, the handler falls
                            // back to trying to turn mobile data on.
                            if (!wifiManager.isWifiEnabled()) {

                                try {
                                    ConnectivityManager conman = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                                    // The method is looked up by name with a single boolean
                                    // parameter, made accessible and invoked with true. Any
                                    // exception from the lookup or the call is caught and ignored,
                                    // so the dialog still just closes.
                                    Method setMobileDataEnabled = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                                    setMobileDataEnabled.setAccessible(true);
                                    setMobileDataEnabled.invoke(conman, true);

                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                    alertDialog.show();
                    // Leaving the labelled block skips the map request and all language-picker
                    // wiring. Execution resumes at the map-layer setup below, so those controls
                    // work even with no connection.
                    break networkCheck;

                }



            }

            // This branch runs only when both fine and coarse location are denied; if either is
            // granted, the else branch is taken.
            if(ContextCompat.checkSelfPermission(UrduMapsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(UrduMapsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                SupportMapFragment mapFragment1 = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                // Without location permission, map readiness is handed to UrduMapReadyCallback
                // with this activity instead of the inline callback.
                mapFragment1.getMapAsync(new UrduMapReadyCallback(this));
            }else{

                // The callback runs asynchronously once the map is ready, which is normally after
                // onCreate and the first onResume have returned.
                mapFragment.getMapAsync(new OnMapReadyCallback() {

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onMapReady(@NonNull GoogleMap googleMap) {
                        // Storing the map here is what enables the map-type handlers and the
                        // re-zoom in onResume.
                        UrduMapsActivity.this.googleMap = googleMap;
                        googleMap.setBuildingsEnabled(true);
                        googleMap.getUiSettings().setTiltGesturesEnabled(true);

                        // The suppression above is backed by the branch condition: at least one of
                        // the two location permissions is granted here.
                        googleMap.setMyLocationEnabled(true);
                        LatLng latLng = new LatLng(31.172160,71.438652);
                        // Caps zooming in at level 12, so users cannot zoom closer than that on
                        // this screen.
                        googleMap.setMaxZoomPreference(12);

                        // The camera animates to the fixed coordinate at zoom 4, a wide,
                        // country-scale view.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 4);
                        googleMap.animateCamera(cameraUpdate);

                        // The alert list is loaded only from this permission-granted path, after
                        // the camera has been set.
                        setupAlertList();
                    }
                });

            }

            clearButton = findViewById(R.id.clear);
            languageGroup = findViewById(R.id.groupradio);
            languageLayout = findViewById(R.id.langugaelayout);
            languageImage =findViewById(R.id.language);

            englishRadio= findViewById(R.id.radia_id1);
            urduRadio = findViewById(R.id.radia_id2);
            pashtoRadio = findViewById(R.id.radia_id3);
            sindhiRadio = findViewById(R.id.radia_id4);
            punjabiRadio = findViewById(R.id.radia_id5);
            balochiRadio= findViewById(R.id.radia_id6);


            // Opening the picker always pre-checks Urdu. setChecked notifies the group's change
            // listener but not the radio buttons' click listeners, so no activity is started by
            // this step.
            languageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    languageLayout.setVisibility(View.VISIBLE);
                    urduRadio.setChecked(true);

                }
            });

            // RadioCheckListener receives every check change, including the programmatic Urdu
            // check and clearCheck from the clear button.
            languageGroup.setOnCheckedChangeListener(new RadioCheckListener());

            // Each radio button's click handler follows the same steps: it reads the group's
            // checked id, saves that button's text under "language", hides the picker, and starts
            // the activity for that language.
            englishRadio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedId = languageGroup.getCheckedRadioButtonId();
                    // -1 is the id RadioGroup reports when nothing is checked; in that case only a
                    // toast is shown and nothing is saved.
                    if (selectedId == -1) {

                        Toast.makeText(UrduMapsActivity.this,
                                "No answer has been selected"
                                        + ",Please select your answer first", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        languageLayout.setVisibility(View.INVISIBLE);
                        // The button is resolved from the checked id rather than the clicked view,
                        // so the saved label is whichever button the group reports as checked.
                        RadioButton radioButton = languageGroup.findViewById(selectedId);
                        // The stored value is the button's display text, so any reader of the
                        // "language" key must match these labels exactly.
                        selectedLanguage = radioButton.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        // apply writes asynchronously; the next activity is started without
                        // waiting for the write to reach disk.
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String languageShared = preferences.getString("language","English");

                        // English leads to MapsActivity, the only target here without a language
                        // prefix.
                        Intent mapsactivity = new Intent(UrduMapsActivity.this, MapsActivity.class);
                        startActivity(mapsactivity);

                    }
                }
            });




            // Choosing Urdu saves the label and starts this same activity class again.
            urduRadio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedId = languageGroup.getCheckedRadioButtonId();
                    if (selectedId == -1) {

                        Toast.makeText(UrduMapsActivity.this,
                                "No answer has been selected"
                                        + ",Please select your answer first", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton radioButton = languageGroup.findViewById(selectedId);
                        selectedLanguage = radioButton.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String languageShared = preferences.getString("language","English");
                        Intent mapsactivity = new Intent(UrduMapsActivity.this, UrduMapsActivity.class);
                        startActivity(mapsactivity);

                    }
                }
            });



            // Pashto leads to PashtoMapsActivity after saving the label.
            pashtoRadio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedId = languageGroup.getCheckedRadioButtonId();
                    if (selectedId == -1) {

                        Toast.makeText(UrduMapsActivity.this,
                                "No answer has been selected"
                                        + ",Please select your answer first", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton radioButton = languageGroup.findViewById(selectedId);
                        selectedLanguage = radioButton.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String languageShared = preferences.getString("language","English");
                        Intent mapsactivity = new Intent(UrduMapsActivity.this, PashtoMapsActivity.class);
                        startActivity(mapsactivity);


                    }
                }
            });



            // Sindhi leads to SindhiMapsActivity after saving the label.
            sindhiRadio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedId = languageGroup.getCheckedRadioButtonId();
                    if (selectedId == -1) {

                        Toast.makeText(UrduMapsActivity.this,
                                "No answer has been selected"
                                        + ",Please select your answer first", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton radioButton = languageGroup.findViewById(selectedId);
                        selectedLanguage = radioButton.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String languageShared = preferences.getString("language","English");
                        Intent mapsactivity = new Intent(UrduMapsActivity.this, SindhiMapsActivity.class);
                        startActivity(mapsactivity);

                    }
                }
            });



            // Punjabi leads to PunjabiMapsActivity after saving the label.
            punjabiRadio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedId = languageGroup.getCheckedRadioButtonId();
                    if (selectedId == -1) {

                        Toast.makeText(UrduMapsActivity.this,
                                "No answer has been selected"
                                        + ",Please select your answer first", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton radioButton = languageGroup.findViewById(selectedId);
                        selectedLanguage = radioButton.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String languageShared = preferences.getString("language","English");
                        Intent mapsactivity = new Intent(UrduMapsActivity.this, PunjabiMapsActivity.class);
                        startActivity(mapsactivity);


                    }
                }
            });



            // Balochi leads to BalochiMapsActivity after saving the label.
            balochiRadio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedId = languageGroup.getCheckedRadioButtonId();
                    if (selectedId == -1) {

                        Toast.makeText(UrduMapsActivity.this,
                                "No answer has been selected"
                                        + ",Please select your answer first", Toast.LENGTH_SHORT).show();
                        return;
                    } else {

                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton radioButton = languageGroup.findViewById(selectedId);
                        selectedLanguage = radioButton.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String languageShared = preferences.getString("language","English");
                        Intent mapsactivity = new Intent(UrduMapsActivity.this, BalochiMapsActivity.class);
                        startActivity(mapsactivity);

                    }
                }
            });

            // Clearing unchecks every button, so a later click handler that finds no checked id
            // shows the toast instead of navigating.
            clearButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Hide the language picker and clear the selection
                    languageLayout.setVisibility(View.INVISIBLE);
                    languageGroup.clearCheck();
                }
            });
        }



        // The map-type panel is shown by the layer icon and hidden by each type choice or by the
        // cancel icon.
        mapLayerImage = findViewById(R.id.maplayer);
        mapLayout = findViewById(R.id.layoutmap);
        terrainImage = findViewById(R.id.terrainImage);
        satelliteImage = findViewById(R.id.satelliteImage);
        hybridImage = findViewById(R.id.hybridImage);
        normalImage = findViewById(R.id.normalImage);
        cancelMapImage =findViewById(R.id.cancelMap);
        backLayout = findViewById(R.id.back);
        // The archive screen is started on top of this one; this activity is not finished.
        ImageView archieveImage = findViewById(R.id.archieve);
        archieveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentArchive = new Intent(UrduMapsActivity.this,ArchieveUrduMapsActivity.class);
                startActivity(intentArchive);
            }
        });

        // Tapping the back area starts MainLayoutone but keeps this activity on the stack, unlike
        // the system back handler below.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainLayoutOne = new Intent(UrduMapsActivity.this,MainLayoutone.class);
                startActivity(mainLayoutOne);
            }
        });

        // INVISIBLE hides the panel while keeping its layout space; every handler that closes the
        // panel uses the same value.
        mapLayerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.VISIBLE);

            }
        });

        terrainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                // This needs googleMap, which is set only by a ready callback; without it the
                // choice only closes the panel.
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });
        // Like terrain, satellite only closes the panel when googleMap is still null.
        satelliteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        hybridImage.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        }));
        normalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });
        // Cancel only hides the panel and leaves the map type unchanged.
        cancelMapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Registered with this activity as owner, so the callback is active only while the
        // activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                Intent main = new Intent(UrduMapsActivity.this, MainLayoutone.class);
                startActivity(main);
                // Finishing after starting MainLayoutone removes this screen, so pressing back
                // again from there does not return here.
                finish();
            }
        });
    }

    /**
     * Re-applies a zoom each time the activity returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Read once into a local so the null check and the camera calls use the same reference.
        GoogleMap map = googleMap;
        // Before a ready callback has stored the map, as on the first resume right after onCreate,
        // nothing happens.
        if(map != null ){
            // Keeps the current camera centre but resets zoom to 4.5. For example, a user zoomed
            // to 10 over a city who leaves and returns sees the same centre zoomed back out to
            // 4.5.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target,4.5f);

            map.animateCamera(cameraUpdate);
        }

    }
}
