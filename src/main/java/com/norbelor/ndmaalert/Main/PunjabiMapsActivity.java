/*
 * Shows a map with a list of Punjabi alerts, after first checking that the device is online.
 * onCreate tests Wi‑Fi and mobile data; when neither is available it only shows a dialog, and no
 * map or language controls are set up. Otherwise the map is requested, and once it is ready with
 * location permission, loadPunjabiAlerts fills the list through NetworkManager. A radio-group
 * panel stores the chosen language label under "language" in the "User" preferences and opens the
 * matching language screen. A layer panel switches the map type, and the back controls return to
 * MainLayoutone.
 */
package com.norbelor.ndmaalert.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;
import app.maps.PunjabiMapReadyCallback;
import notification.NotificationChannelFactory;

public class PunjabiMapsActivity extends LocationProgressActivity {
    /**
     * Set by the inline ready callback in onCreate and null until then; the layer buttons and
     * onResume check it before use.
     */
    public GoogleMap map;
    public float markerZIndex = 1;
    public final ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    public RelativeLayout mapLayout;
    public ImageView mapLayerButton, terrainButton, satelliteButton, hybridButton, normalButton;
    public ImageView cancelMapButton;
    public RelativeLayout languageLayout;
    public ImageView languageImage;
    public RadioGroup languageGroup;
    public RadioButton englishRadio, urduRadio, pashtoRadio, sindhiRadio, punjabiRadio, balochiRadio;
    public Button clearButton;
    public SharedPreferences preferences;
    public String selectedLanguage;
    public RelativeLayout backLayout;

    /**
     * Binds the list view to a vertical LinearLayoutManager and shows the progress bar before the
     * request starts. The results are handled asynchronously by PunjabiMapsAlertResultCallback,
     * which gets this activity, a fresh Gson and the list view, so filling the list happens there
     * and not here. In the shown code it is called only from the inline map-ready callback, so
     * alerts are requested only after the map exists.
     */
    public final void loadPunjabiAlerts() {
        RecyclerView recycler = findViewById(R.id.data_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        showProgressBar();

        NetworkManager networkManager = NetworkManager.getInstance(this);
        Gson gson = new Gson();
        networkManager.getPunjabiAlerts(new PunjabiMapsAlertResultCallback(this, gson, recycler));
    }

    public WifiManager wifiManager;
    @Override
    public final void onCreate(  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars; the insets are handed to
        // SystemBarsInsetsListener on the root view below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_maps);

        final View rootView = findViewById(R.id.rootlayoutmapi);
        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        preferences = getSharedPreferences("User", MODE_PRIVATE);
        // The stored language is read here but not used on this screen
        preferences.getString("language", "Punjabi");
        wifiManager=(WifiManager)this.getSystemService(Context.WIFI_SERVICE);

        // The notification channel is created here only on API 33 and later; older versions get no
        // channel from this screen.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            getSystemService(NotificationManager.class).createNotificationChannel(NotificationChannelFactory.createChannel());
        }

        // The Wi‑Fi check tests whether the radio is enabled, not whether it is connected, so
        // Wi‑Fi switched on but not joined to a network still counts as online.
        boolean wifiOn = wifiManager.isWifiEnabled();
        NetworkInfo networkInfo = null;
        // The active network is queried only when Wi‑Fi is off, so networkInfo stays null whenever
        // wifiOn is true.
        if (!wifiOn) {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = conMgr.getActiveNetworkInfo();
        }

        // Offline means Wi‑Fi off and no connected mobile network. For example, Wi‑Fi off with a
        // connected non-mobile network still fails the TYPE_MOBILE test and shows the dialog, and
        // a null networkInfo short-circuits to offline.
        if (!wifiOn&&!(networkInfo != null && networkInfo.isConnected()&&(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE))) {
            // In this branch the map is never requested and the language controls stay unbound;
            // the screen does not retry after the dialog closes.
            AlertDialog alertDialog = new AlertDialog.Builder(PunjabiMapsActivity.this).create();
            alertDialog.setTitle("WIFI");
            alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The return value of setWifiEnabled is ignored, and isWifiEnabled is
                            // read straight afterwards to decide whether to try mobile data.
                            wifiManager.setWifiEnabled(true);
                            dialog.dismiss();
                            if(!wifiManager.isWifiEnabled()){
                                // Fall back to switching on mobile data through the hidden API
                                try {
                                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                    Method dataMtd = ConnectivityManager.class
                                            .getDeclaredMethod("setMobileDataEnabled",
                                                    boolean.class);

                                    dataMtd.setAccessible(true);
                                    // Any exception from the lookup or the call is swallowed, so
                                    // when it fails the dialog is already gone and nothing else
                                    // happens.
                                    dataMtd.invoke(conMgr,
                                            true);
                                } catch (Exception ex) {

                                }
                            }

                        }
                    });

            alertDialog.show();
        }
        else {

            // Only when both location permissions are denied does PunjabiMapReadyCallback take the
            // map; if at least one is granted the inline callback runs, which is why it can enable
            // the my-location layer under SuppressLint.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new PunjabiMapReadyCallback(this));
            }
            else {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map = googleMap;
                        map.setBuildingsEnabled(true);
                        map.getUiSettings().setTiltGesturesEnabled(true);
                        map.setMyLocationEnabled(true);
                        // Caps zoom at 12, so the user cannot zoom in further than that level.
                        map.setMaxZoomPreference(12.0f);
                        LatLng pakistanLocation = new LatLng(31.172160, 71.438652);
                        // Animates to the pakistanLocation point at zoom 4, a country-wide view,
                        // before the alerts load.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pakistanLocation, 4.0f));
                        loadPunjabiAlerts();

                    }
                });

            }
            clearButton=findViewById(R.id.clear);
            languageGroup=findViewById(R.id.groupradio);
            languageLayout=findViewById(R.id.langugaelayout);
            languageImage=findViewById(R.id.language);
            englishRadio = findViewById(R.id.radia_id1);
            urduRadio = findViewById(R.id.radia_id2);
            pashtoRadio = findViewById(R.id.radia_id3);
            sindhiRadio = findViewById(R.id.radia_id4);
            punjabiRadio=findViewById(R.id.radia_id5);
            balochiRadio=findViewById(R.id.radia_id6);
            // Opening the picker pre-checks the Punjabi button, which also fires the group
            // listener registered below.
            languageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    languageLayout.setVisibility(View.VISIBLE);
                    punjabiRadio.setChecked(true);

                }
            });
            // Registered after the click listener above, but that listener only runs on a later
            // click, so pre-checking still reaches this listener.
            languageGroup.setOnCheckedChangeListener(new RadioCheckListener());
            // Each language button repeats this handler and differs only in the screen it opens. A
            // checked id of -1 is RadioGroup's value for no selection. The button's display text
            // is what gets saved, so editing a label in the layout changes the stored value. apply
            // writes it asynchronously. The current activity is not finished and stays on the back
            // stack.
            englishRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectedOption = languageGroup.getCheckedRadioButtonId();
                    if (selectedOption == -1) {
                        Toast.makeText(PunjabiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton answer = languageGroup.findViewById(selectedOption);
                        selectedLanguage = answer.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String savedLang = preferences.getString("language","English");
                        startActivity(new Intent(PunjabiMapsActivity.this,MapsActivity.class));

                    }
                }
            });

            // Same steps as above; opens UrduMapsActivity.
            urduRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectedOption = languageGroup.getCheckedRadioButtonId();
                    if (selectedOption == -1) {
                        Toast.makeText(PunjabiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton answer = languageGroup.findViewById(selectedOption);
                        selectedLanguage = answer.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String savedLang = preferences.getString("language","English");
                        startActivity(new Intent(PunjabiMapsActivity.this,UrduMapsActivity.class));
                    }
                }
            });
            // Same steps; opens PashtoMapsActivity.
            pashtoRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectedOption = languageGroup.getCheckedRadioButtonId();
                    if (selectedOption == -1) {
                        Toast.makeText(PunjabiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton answer = languageGroup.findViewById(selectedOption);
                        selectedLanguage = answer.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String savedLang = preferences.getString("language","English");
                        startActivity(new Intent(PunjabiMapsActivity.this,PashtoMapsActivity.class));
                    }
                }
            });
            // Same steps as the other language buttons.
            sindhiRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectedOption = languageGroup.getCheckedRadioButtonId();
                    if (selectedOption == -1) {
                        Toast.makeText(PunjabiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton answer = languageGroup.findViewById(selectedOption);
                        selectedLanguage = answer.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String savedLang = preferences.getString("language","English");
                        // Option 4 opens SindhiMapsActivity.
                        startActivity(new Intent(PunjabiMapsActivity.this,SindhiMapsActivity.class));
                    }
                }
            });
            // Same steps; the target is this activity's own class.
            punjabiRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectedOption = languageGroup.getCheckedRadioButtonId();
                    if (selectedOption == -1) {
                        Toast.makeText(PunjabiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton answer = languageGroup.findViewById(selectedOption);
                        selectedLanguage = answer.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String savedLang = preferences.getString("language","English");
                        // Option 5 starts a new instance of this activity on top of the current
                        // one, which is not finished.
                        startActivity(new Intent(PunjabiMapsActivity.this,PunjabiMapsActivity.class));
                    }
                }
            });
            // Same steps; opens BalochiMapsActivity.
            balochiRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int selectedOption = languageGroup.getCheckedRadioButtonId();
                    if (selectedOption == -1) {
                        Toast.makeText(PunjabiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                    } else {
                        languageLayout.setVisibility(View.INVISIBLE);
                        RadioButton answer = languageGroup.findViewById(selectedOption);
                        selectedLanguage = answer.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("language", selectedLanguage);
                        editor.apply();
                        String savedLang = preferences.getString("language","English");
                        startActivity(new Intent(PunjabiMapsActivity.this,BalochiMapsActivity.class));
                    }
                }
            });
            // clearCheck leaves the group with no selection, so getCheckedRadioButtonId returns -1
            // until a button is checked again.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    languageLayout.setVisibility(View.INVISIBLE);
                    languageGroup.clearCheck();

                }
            });
        }

        // These views are bound outside the connectivity branch, so the layer panel, the archive
        // and the back controls work even when offline.
        mapLayerButton=findViewById(R.id.maplayer);
        mapLayout=findViewById(R.id.layoutmap);
        terrainButton=findViewById(R.id.terrainImage);
        satelliteButton=findViewById(R.id.satelliteImage);
        hybridButton=findViewById(R.id.hybridImage);
        normalButton=findViewById(R.id.normalImage);
        cancelMapButton =findViewById(R.id.cancelMap);
        backLayout=findViewById(R.id.back);
        ImageView archieveImage=findViewById(R.id.archieve);
        archieveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Punjabi archive screen without finishing this one.
                startActivity(new Intent(PunjabiMapsActivity.this,ArchievePunjabiMapsActivity.class));
            }
        });




        // Unlike the system back callback below, this starts MainLayoutone without finishing, so
        // this screen stays beneath it.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PunjabiMapsActivity.this,MainLayoutone.class));

            }
        });
        // The map-layer button only reveals the panel; each type button and the cancel button hide
        // it again.
        mapLayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.VISIBLE);
            }
        });
        // The map field is assigned only by a ready callback above, and stays null without a
        // connection. Each handler hides the layer panel, then switches the map type once the map
        // is there.
        terrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });
        satelliteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
        hybridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });
        normalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mapLayout.setVisibility(View.INVISIBLE);
                if (map != null)
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        // Closes the panel without changing the map type.
        cancelMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Enabled from creation and tied to this activity's lifecycle through addCallback, so it
        // is removed when the activity is destroyed. finish drops this screen, so backing out of
        // MainLayoutone does not return here.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(PunjabiMapsActivity.this, MainLayoutone.class));
                finish();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);

    }
    /**
     * Each time the screen comes back, the camera keeps its current centre but resets the zoom.
     * For example, a view zoomed to 10 returns to zoom 4.5 at the same point. While the ready
     * callback has not yet run, map is null and nothing happens.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 4.5f));
        }
    }
}
