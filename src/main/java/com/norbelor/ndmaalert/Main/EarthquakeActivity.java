/*
 * Shows recent earthquakes as a list and as markers on a Google map, with the marker icons loaded
 * through Glide. onCreate binds the views and hands the adapter the earthquakes list, then checks
 * connectivity: with wifi off and no connected mobile network it shows a dialog and skips loading
 * the map and the data. Otherwise the location permission state picks one of two pairs of
 * map-ready callback and fetch task. Each task's onPostExecute appends its results to the shared
 * list, refreshes the adapter and requests one marker icon per earthquake, while the layer buttons
 * switch the type of the shared map field.
 */
package com.norbelor.ndmaalert.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Earthquake;

import adapters.EarthquakeAdapter;
import app.maps.SystemBarsInsetsListener;
import app.maps.EarthquakeFetchTask;
import app.maps.EarthquakeMapReadyCallback;
import app.maps.LocationProgressActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * showProgressBar and hideProgressBar are not declared here, so they come through
 * LocationProgressActivity.
 */
public class EarthquakeActivity extends LocationProgressActivity {

    /**
     * Read in the connectivity check, and asked to turn wifi on when the dialog's OK button is
     * pressed.
     */
    public WifiManager wifiManager;
    /**
     * In the code shown, only the permission-granted onMapReady assigns this; the map type buttons
     * below dereference it.
     */
    public GoogleMap map;

    /**
     * Tapping this makes mapLayout (the map type panel) visible; each type button and cancelButton
     * hide it again.
     */
    public ImageView mapLayerButton;
    public RelativeLayout mapLayout;
    public ImageView terrainButton, satelliteButton, hybridButton, normalButton, cancelButton;
    public RelativeLayout backButton;

    // Adapter and RecyclerView
    public RecyclerView earthquakeList;
    public EarthquakeAdapter adapter;
    /**
     * Replaced by a fresh list in onCreate before the adapter is built, so the adapter and both
     * onPostExecute methods share that one list.
     */
    public ArrayList<Earthquake> earthquakes = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_earthquake);

        View rootView = findViewById(R.id.rootlayoutearth);

        // Because the content now draws behind the system bars, the root view is given
        // SystemBarsInsetsListener to handle the bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());

        // Used by both permission branches to request the map asynchronously.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        mapLayerButton = findViewById(R.id.maplayer);

        mapLayout = findViewById(R.id.layoutmap);

        terrainButton = findViewById(R.id.terrainImage);

        satelliteButton = findViewById(R.id.satelliteImage);

        hybridButton = findViewById(R.id.hybridImage);

        normalButton = findViewById(R.id.normalImage);

        cancelButton = findViewById(R.id.cancelMap);

        backButton = findViewById(R.id.back);

        RelativeLayout bottomDetailLayout = findViewById(R.id.bottomdetaillayout);

        // Initialize RecyclerView and Adapter
        earthquakeList = findViewById(R.id.data_list);
        earthquakeList.setLayoutManager(new LinearLayoutManager(this));
        earthquakes = new ArrayList<>();
        // The adapter gets the same list object that onPostExecute later fills before calling
        // notifyDataSetChanged.
        adapter = new EarthquakeAdapter(earthquakes, this);
        earthquakeList.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts MainLayoutone without finishing this activity, unlike the system
                // back press handler further down.
                startActivity(new Intent(EarthquakeActivity.this, MainLayoutone.class));
            }
        });

        // The labeled block lets a missing connection break out past the map and fetch setup,
        // while the listeners registered after the block are still set.
        mapSetup:
        {
            if (!wifiManager.isWifiEnabled()) {
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();

                // Example: wifi off and a connected mobile network skips the dialog; wifi off with
                // no active network, or an active network of any other type, shows it.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {

                    AlertDialog alertDialog = new AlertDialog.Builder(EarthquakeActivity.this).create();

                    alertDialog.setTitle("WIFI");

                    alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");

                    // OK asks for wifi first; the reflection attempt below runs only if wifi still
                    // reports disabled right after that request.
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialogInterface, i) -> {
                        wifiManager.setWifiEnabled(true);

                        dialogInterface.dismiss();

                        if (!wifiManager.isWifiEnabled()) {
                            // Try to switch on mobile data through the hidden ConnectivityManager method
                            try {
                                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                // The method is looked up by name and made accessible before it is
                                // invoked; any exception from the lookup or the call is swallowed
                                // by the catch.
                                Method setMobileDataEnabled = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                setMobileDataEnabled.setAccessible(true);
                                setMobileDataEnabled.invoke(connectivityManager, Boolean.TRUE);
                            } catch (Exception e) {
                                // Mobile data could not be switched on; nothing else to do
                            }
                        }
                    });

                    // The dialog is only shown here; onCreate goes on at once and breaks out of
                    // the block.
                    alertDialog.show();

                    // Without a connection the map and the earthquake list are not loaded
                    break mapSetup;
                }
            }

            mapLayerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mapLayout.setVisibility(View.VISIBLE);
                }
            });

            // The first branch runs only when both fine and coarse location are ungranted; for
            // example, coarse granted with fine denied takes the else branch.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // Show loading ProgressBar
                showProgressBar();

                // In this branch the map is set up by EarthquakeMapReadyCallback, which is given
                // the activity.
                mapFragment.getMapAsync(new EarthquakeMapReadyCallback(this));

                EarthquakeFetchTask earthquakeFetchTask = new EarthquakeMarkerTask() {
                    // onPostExecute displays the results of the AsyncTask.
                    @Override
                    public void onPostExecute(List<Earthquake> result) {

                        // Hide loading ProgressBar
                        hideProgressBar();

                        // Results are appended to the list the adapter shows; a null result would
                        // make addAll throw.
                        earthquakes.addAll(result);

                        adapter.notifyDataSetChanged();

                        // Iterates the whole shared list, which holds only this result because the
                        // list starts empty and execute is called once.
                        for (Earthquake earthquake : earthquakes) {

                            LatLng latLngEarth = new LatLng(earthquake.getLatitude(), earthquake.getLongitude());

                            // Check if activity is not destroyed before calling Glide
                            if (!isFinishing() && !isDestroyed()) {
                                // Load the marker icon using Glide
                                // The icon address is getUrl() and getIcon() joined with no
                                // separator, so one of them must supply the slash.
                                Glide.with(EarthquakeActivity.this).asBitmap().load(earthquake.getUrl() + earthquake.getIcon())
                                        .into(new EarthquakeMarkerCallback(this, latLngEarth, earthquake));
                            }
                        }
                    }
                };

                // The fetch starts right after getMapAsync, so the results may arrive before or
                // after the map is ready.
                earthquakeFetchTask.execute();

            } else {
                // User granted location permission
                showProgressBar();

                mapFragment.getMapAsync(new OnMapReadyCallback() {

                    // At least one location permission is granted in this branch, so
                    // setMyLocationEnabled may be called.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onMapReady(GoogleMap googleMap) {

                        // Stored so the map type buttons can change this same map.
                        map = googleMap;

                        map.setBuildingsEnabled(true);

                        map.getUiSettings().setTiltGesturesEnabled(true);

                        map.setMyLocationEnabled(true);

                        // Caps zooming at 12; the starting zoom of 4 below stays inside that cap.
                        map.setMaxZoomPreference(12.0f);

                        // A fixed start point; the camera animates to it at zoom 4 rather than to
                        // the user's location.
                        LatLng latLng = new LatLng(31.172160, 71.438652);

                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0f));
                    }
                });

                // Same result handling as the first branch, but with EarthquakeMarkerTarget and an
                // extra check that skips earthquakes once the activity is destroyed.
                EarthquakeFetchTask earthquakeFetchTask = new MyLocationMarkerTask() {
                    // onPostExecute displays the results of the AsyncTask.
                    @Override
                    public void onPostExecute(List<Earthquake> result) {

                        // Hide loading ProgressBar
                        hideProgressBar();

                        earthquakes.addAll(result);

                        adapter.notifyDataSetChanged();

                        for (Earthquake earthquake : earthquakes) {

                            // A destroyed activity is skipped here without a log, so the log line
                            // below is reached only while the activity is finishing but not yet
                            // destroyed.
                            if (!isDestroyed()) {

                                LatLng latLngEarth = new LatLng(earthquake.getLatitude(), earthquake.getLongitude());

                                // Check if activity is not destroyed before calling Glide
                                if (!isFinishing() && !isDestroyed()) {
                                    // Load the marker icon using Glide
                                    Glide.with(EarthquakeActivity.this).asBitmap().load(earthquake.getUrl() + earthquake.getIcon())
                                            .into(new EarthquakeMarkerTarget(this, latLngEarth, earthquake));
                                } else {
                                    Log.d("Glide tag", "onPostExecute:  activity is destroyed");
                                }
                            }
                        }
                    }
                };
                earthquakeFetchTask.execute();
            }
        }

        // Hides the panel and then sets the type, so map must already have been assigned by a
        // map-ready callback when this is tapped.
        terrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        });

        // Same steps as the terrain button, with the satellite type.
        satelliteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });

        // Same steps as the terrain button, with the hybrid type.
        hybridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
        });

        // Same steps as the terrain button, with the normal type.
        normalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        });

        // Closes the panel and leaves the map type unchanged.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Enabled from the start, so it replaces the default back action: it opens MainLayoutone
        // and then finishes this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(EarthquakeActivity.this, MainLayoutone.class));
                finish();
            }
        });

    }

    /** The fetch task of the path without location permission; its markers reach the map through it. */
    public abstract class EarthquakeMarkerTask extends EarthquakeFetchTask {
        /**
         * Gives code that holds the task, such as the marker callback that receives the task as
         * this inside onPostExecute, a reference to the enclosing activity.
         */
        public final EarthquakeActivity activity = EarthquakeActivity.this;
    }

    /** The fetch task of the path with location permission; its markers reach the map through it. */
    public abstract class MyLocationMarkerTask extends EarthquakeFetchTask {
        /**
         * Same role as the field of EarthquakeMarkerTask, for the path with location permission.
         */
        public final EarthquakeActivity activity = EarthquakeActivity.this;
    }
}
