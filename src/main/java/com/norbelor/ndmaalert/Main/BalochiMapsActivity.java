/*
 * Runs the Balochi map screen: a map, an alerts list fetched from the network, a language panel
 * that opens another language's map activity, and a map-type panel. onCreate creates a
 * notification channel on Android 13 and later, then checks connectivity. When offline it shows a
 * dialog that tries to turn on Wi-Fi or mobile data. When online it requests the map and wires the
 * language panel. The inline map-ready callback configures the map and calls loadBalochiAlerts.
 * The googleMap field is shared by the map-type buttons and onResume, which both skip it while it
 * is null.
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
import app.maps.BalochiMapReadyCallback;
import app.maps.LocationProgressActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import notification.NotificationChannelFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class BalochiMapsActivity extends LocationProgressActivity {
    public RelativeLayout mapLayout;
    public ImageView mapLayerButton, terrainButton, satelliteButton, hybridButton, normalButton, cancelMapButton;
    public RelativeLayout backLayout, languageLayout;
    public ImageView languageButton;
    /**
     * Null until the inline onMapReady stores it; every use in this class checks for null first.
     */
    public GoogleMap googleMap;
    public final ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    public RadioButton englishRadio, urduRadio, pashtoRadio, sindhiRadio, punjabiRadio, balochiRadio;
    public RadioGroup languageGroup;
    public Button clearButton;
    public String selectedLanguage;
    /**
     * The "User" preferences file, where the key "language" holds the visible label of the last
     * chosen language button.
     */
    public SharedPreferences sharedPreferences;
    public WifiManager wifiManager;
    public float markerZIndex = 1.0f;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_maps);
        // Edge-to-edge drawing is set just above, so this inset listener on the root layout is
        // what deals with the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlayoutmapi),new SystemBarsInsetsListener());


        // Looked up before the connectivity check, but asked for its map only on the online
        // branch.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);





        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);

        sharedPreferences.getString("language", "Balochi");


        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            // The channel is created only on API level 33 (TIRAMISU) and later; on older versions
            // this block is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationChannel channel = NotificationChannelFactory.createChannel();
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);

            }

            // Everything inside the else block below, including all of the language panel wiring,
            // happens only when online. Offline, the language button and the radio buttons get no
            // listeners, while the map-type, archive and back controls after the block are wired
            // in both cases.
            if (!isNetworkAvailable()) {
                AlertDialog alertDialog = new AlertDialog.Builder(BalochiMapsActivity.this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Wi-Fi is requested first, and the reflective mobile-data switch
                                // runs only when Wi-Fi still reports off immediately after.
                                wifiManager.setWifiEnabled(true);
                                dialog.dismiss();
                                if (!wifiManager.isWifiEnabled()) {
                                    setMobileDataEnabled();
                                }
                            }
                        });
                alertDialog.show();
            } else {
                // The inline callback below, which turns on the my-location layer, runs only when
                // fine or coarse location has been granted; when both are denied the map goes to a
                // BalochiMapReadyCallback built with this activity instead.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    supportMapFragment.getMapAsync(new BalochiMapReadyCallback(this));

                } else {
                    supportMapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onMapReady(@NonNull GoogleMap googleMap) {
                            // Storing the map before anything else lets the map-type buttons and
                            // onResume act on it from now on.
                            BalochiMapsActivity.this.googleMap = googleMap;
                            BalochiMapsActivity.this.googleMap.setBuildingsEnabled(true);
                            BalochiMapsActivity.this.googleMap.getUiSettings().setTiltGesturesEnabled(true);
                            BalochiMapsActivity.this.googleMap.setMyLocationEnabled(true);
                            // Zoom is capped at 12 and the camera is then animated to a fixed
                            // point at zoom 4, below that cap. The alerts are requested only after
                            // this setup, once for each time this callback runs.
                            BalochiMapsActivity.this.googleMap.setMaxZoomPreference(12.0f);
                            LatLng latLng = new LatLng(31.172160, 71.438652);
                            BalochiMapsActivity.this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0f));

                            loadBalochiAlerts();
                        }
                    });
                }


        // These language panel views are looked up only on the online branch.
        clearButton = findViewById(R.id.clear);
        languageGroup = findViewById(R.id.groupradio);
        languageLayout = findViewById(R.id.langugaelayout);
        languageButton = findViewById(R.id.language);

        englishRadio = findViewById(R.id.radia_id1);
        urduRadio = findViewById(R.id.radia_id2);
        pashtoRadio = findViewById(R.id.radia_id3);
        sindhiRadio = findViewById(R.id.radia_id4);
        punjabiRadio = findViewById(R.id.radia_id5);
        balochiRadio = findViewById(R.id.radia_id6);

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the Balochi button here fires RadioCheckedListener on the group but
                // none of the click listeners below, so no activity starts until the user taps an
                // option.
                languageLayout.setVisibility(View.VISIBLE);
                balochiRadio.setChecked(true);
            }
        });

        // This listener runs on every change of the checked button, including setChecked and
        // clearCheck calls made in this class.
        languageGroup.setOnCheckedChangeListener(new RadioCheckedListener());

        // Each option stores the checked button's visible text under "language" and then opens the
        // activity for that option.
        englishRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap checks a radio button before its click listener runs, so this id is
                // normally the tapped button; -1 appears only when nothing in the group is
                // checked.
                int selectedOptionId = languageGroup.getCheckedRadioButtonId();
                if (selectedOptionId == -1) {
                    Toast.makeText(BalochiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton selectedOption = languageGroup.findViewById(selectedOptionId);
                    // The saved value is the button's visible text, so changing a label in the
                    // layout changes what is stored under "language".
                    selectedLanguage = selectedOption.getText().toString();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("language", selectedLanguage);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the getString just below already returns the new label.
                    editor.apply();

                    selectedLanguage = sharedPreferences.getString("language", "English");

                    // Starts MapsActivity without finishing this activity, which stays in the back
                    // stack beneath it.
                    startActivity(new Intent(getApplicationContext(), MapsActivity.class));
                }
            }
        });

        urduRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedOptionId = languageGroup.getCheckedRadioButtonId();
                if (selectedOptionId == -1) {
                    Toast.makeText(BalochiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton selectedOption = languageGroup.findViewById(selectedOptionId);
                    selectedLanguage = selectedOption.getText().toString();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    selectedLanguage = sharedPreferences.getString("language", "English");

                    // As with each option here, the target activity is started without finishing
                    // this one.
                    startActivity(new Intent(getApplicationContext(), UrduMapsActivity.class));
                }
            }
        });
        pashtoRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedOptionId = languageGroup.getCheckedRadioButtonId();
                if (selectedOptionId == -1) {
                    Toast.makeText(BalochiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton selectedOption = languageGroup.findViewById(selectedOptionId);
                    selectedLanguage = selectedOption.getText().toString();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    selectedLanguage = sharedPreferences.getString("language", "English");

                    startActivity(new Intent(getApplicationContext(), PashtoMapsActivity.class));
                }
            }
        });
        sindhiRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedOptionId = languageGroup.getCheckedRadioButtonId();
                if (selectedOptionId == -1) {
                    Toast.makeText(BalochiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton selectedOption = languageGroup.findViewById(selectedOptionId);
                    selectedLanguage = selectedOption.getText().toString();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    selectedLanguage = sharedPreferences.getString("language", "English");

                    startActivity(new Intent(getApplicationContext(), SindhiMapsActivity.class));
                }
            }
        });
        punjabiRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedOptionId = languageGroup.getCheckedRadioButtonId();
                if (selectedOptionId == -1) {
                    Toast.makeText(BalochiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton selectedOption = languageGroup.findViewById(selectedOptionId);
                    selectedLanguage = selectedOption.getText().toString();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    selectedLanguage = sharedPreferences.getString("language", "English");

                    startActivity(new Intent(getApplicationContext(), PunjabiMapsActivity.class));
                }
            }
        });
        balochiRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedOptionId = languageGroup.getCheckedRadioButtonId();
                if (selectedOptionId == -1) {
                    Toast.makeText(BalochiMapsActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton selectedOption = languageGroup.findViewById(selectedOptionId);
                    selectedLanguage = selectedOption.getText().toString();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    selectedLanguage = sharedPreferences.getString("language", "English");

                    // The Balochi option starts another BalochiMapsActivity on top of this
                    // instance, since no intent flags are set and this one is not finished.
                    startActivity(new Intent(getApplicationContext(), BalochiMapsActivity.class));
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageLayout.setVisibility(View.INVISIBLE);
                // After clearCheck the group has no checked id, and RadioCheckedListener is called
                // with -1.
                languageGroup.clearCheck();

            }
        });
            }


        // From here on the controls are wired whether or not the network check passed.
        mapLayerButton = findViewById(R.id.maplayer);
        mapLayout = findViewById(R.id.layoutmap);
        terrainButton = findViewById(R.id.terrainImage);
        satelliteButton = findViewById(R.id.satelliteImage);
        hybridButton = findViewById(R.id.hybridImage);
        normalButton = findViewById(R.id.normalImage);
        cancelMapButton = findViewById(R.id.cancelMap);
        backLayout = findViewById(R.id.back);
        ImageView archieve = findViewById(R.id.archieve);
        // Opens ArchievebalochiMapsActivity without finishing this activity.
        archieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = BalochiMapsActivity.this;

                Intent intent = new Intent(context, ArchievebalochiMapsActivity.class);


                // Start the new activity
                context.startActivity(intent);
            }
        });
        // Unlike the back-gesture callback at the end of onCreate, this starts MainLayoutone
        // without finishing, so this activity stays below it in the back stack.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = BalochiMapsActivity.this;

                Intent intent = new Intent(context, MainLayoutone.class);


                // Start the new activity
                context.startActivity(intent);
            }
        });
        // Only shows the map-type panel; each type button and the cancel button hide it again.
        mapLayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.VISIBLE);
            }
        });

        // The map type buttons close the panel and change googleMap, which is set only once
        // onMapReady has run. Before that, offline or with no map yet, they only close the panel.
        terrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });

        satelliteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });

        hybridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        normalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
                if (googleMap != null)
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            }
        });

        cancelMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mapLayout.setVisibility(View.INVISIBLE);
            }
        });

        // The back gesture always starts MainLayoutone and finishes this activity, whatever the
        // network state was.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(getApplicationContext(),MainLayoutone.class ));
                finish();
            }
        });


    }

    /**
     * Returns true as soon as the Wi-Fi radio is enabled, even with no Wi-Fi connection; otherwise
     * the active network must exist, be connected and be of mobile type. Example: Wi-Fi off with a
     * connected mobile network gives true, and Wi-Fi off with a connected non-mobile network gives
     * false.
     */
    private boolean isNetworkAvailable() {
        if (!wifiManager.isWifiEnabled()){
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getType()== ConnectivityManager.TYPE_MOBILE;
        }
        return true;
    }

    /**
     * Calls ConnectivityManager's declared setMobileDataEnabled(boolean) through reflection with
     * true; any exception along the way leads to false, otherwise the result is true.
     */
    private boolean setMobileDataEnabled() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            method.setAccessible(true);
            method.invoke(connectivityManager, true);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    @SuppressLint({"MissingPermission", "SetTextI18n"})
    @Override
    public final void onResume() {
        super.onResume();



        // Does nothing until onMapReady has stored the map. After that, each resume animates to
        // the current camera target at zoom 4.5, so a view left at zoom 9 comes back at 4.5 over
        // the same centre.
        if (googleMap !=null )  {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(googleMap.getCameraPosition().target, 4.5f));
        }
    }


    /**
     * Called from the inline onMapReady and needs the data_list recycler from activity_maps. The
     * progress bar inherited from LocationProgressActivity is shown before the request starts, and
     * nothing in this method hides it again. The result object receives this activity, a new Gson
     * and the recycler.
     */
    public final void loadBalochiAlerts() {
        RecyclerView recyclerView = findViewById(R.id.data_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showProgressBar();
        NetworkManager networkManager = NetworkManager.getInstance(this);
        Gson gson = new Gson();
        networkManager.getBalochiAlerts(new BalochiMapAlertResult(this,gson, recyclerView));
    }



}
