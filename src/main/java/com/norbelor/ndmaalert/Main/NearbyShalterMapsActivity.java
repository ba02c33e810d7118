/*
 * onCreate binds the layout, sets the back handlers and asks for the map. The map callback stores
 * the map, moves the camera to a fixed start and calls requestLastLocation. That method either
 * requests the location permissions, and the result re-enters it when granted, or fetches the last
 * known location and hands it to NearbyLocationListener.
 */
package com.norbelor.ndmaalert.Main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.databinding.ActivityNearbysheltersmapBinding;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;
import app.maps.NearbyLocationListener;

/**
 * Shelters and relief camps near the user. Once the map is ready the device's last location goes
 * to NearbyLocationListener, which marks the user and loads the camps within 30 km; a camp's
 * marker asks for driving directions to it.
 */
public class NearbyShalterMapsActivity extends LocationProgressActivity {
    /**
     * Null until the map callback runs.
     */
    public GoogleMap map;
    /**
     * Defaults to 0.0 and is not written anywhere in this class.
     */
    public double currentLatitude;
    public double currentLongitude;
    public ActivityNearbysheltersmapBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_nearbysheltersmap);
        // The binding uses contentLayout's first child, so it must come after setContentView.
        binding = ActivityNearbysheltersmapBinding.bind(contentLayout.getChildAt(0));
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new SystemBarsInsetsListener());

        binding.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens a new home screen; this screen is not finished here.
                startActivity(new Intent(NearbyShalterMapsActivity.this, MainLayoutone.class));
            }
        });

        // The cast assumes R.id.map is a SupportMapFragment in the layout; getMapAsync calls back
        // on the main thread once the map is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.getUiSettings().setTiltGesturesEnabled(true);
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.17216, 71.438652), 5f));
                // Called after map is stored, so the location step always runs with the map
                // available.
                requestLastLocation();
            }
        });

        // Enabled from the start, so system back always opens a new home screen and finishes this
        // one instead of simply closing it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                startActivity(new Intent(NearbyShalterMapsActivity.this, MainLayoutone.class));
                finish();
            }
        });
    }

    /** Asks for the location permission first when neither location permission is held. */
    public final void requestLastLocation() {
        // Either permission is enough, and the request is made only when both are missing; for
        // example, with only coarse location granted, the request is skipped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The code 1001 ties this request to the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 1001);
            // The location fetch resumes only from onRequestPermissionsResult.
            return;
        }
        // getLastLocation is asynchronous; the listener is tied to this activity's lifecycle, and
        // it gets a null location when the device has none cached.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, new NearbyLocationListener(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Only grantResults[0], the fine location result, is checked; an empty array, as when
            // the dialog is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLastLocation();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** GPS is off: opens the device's location settings so the user can turn it on. */
    public final void showLocationSettings() {
        Toast.makeText(this, "Please turn on location", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
