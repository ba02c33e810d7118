/*
 * Shows a map screen once location permission is held, then asks for the device's last location.
 * Without fine or coarse location, onCreate only requests both with code 1001. On a grant,
 * onRequestPermissionsResult recreates the activity so onCreate runs again and takes the map
 * branch. The inline map callback stores the map, centers the camera, enables the my-location
 * layer and calls requestLastLocation, which hands the result to NgoLocationListener. loadNgos and
 * createLocationIcon are not called in this file: one sends a GET whose response goes to
 * NgoCallback with the given coordinates, the other turns a drawable into a marker icon.
 */
package com.norbelor.ndmaalert.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;
import app.maps.NgoCallback;
import app.maps.NgoLocationListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Ngo extends LocationProgressActivity {
    /**
     * Null until onMapReady assigns it.
     */
    public GoogleMap map;
    public RelativeLayout backLayout;
    public FusedLocationProviderClient locationClient;
    public double latitude;
    public double longitude;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_ngos);
        View rootView = findViewById(R.id.rootlayoutngo);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        backLayout = findViewById(R.id.back);


        locationClient = LocationServices.getFusedLocationProviderClient(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Starts MainLayoutone without finishing this activity, unlike the system back handler
        // below.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ngo.this, MainLayoutone.class));
            }
        });

        // Either permission is enough to enter the map branch and for requestLastLocation.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            // Permission has not been granted, request permission from the user
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 1001);


        } else {
            // Reached only with a location permission held, which is why the MissingPermission
            // lint warning is suppressed for setMyLocationEnabled.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @SuppressLint("MissingPermission")
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    map.setBuildingsEnabled(true);
                    map.getUiSettings().setTiltGesturesEnabled(true);
                    map.setMaxZoomPreference(12f);
                    LatLng pakistanLocation = new LatLng(31.17216, 71.438652);
                    // Starts at zoom 4, with 12 as the closest zoom the user can reach.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(pakistanLocation, 4f));
                    map.setMyLocationEnabled(true);
                    // Asked for only after the map is stored, so the last location is never
                    // requested before a map exists.
                    requestLastLocation();
                }
            });
        }


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Replaces the default back action: opens MainLayoutone and removes this screen
                // from the stack.
                startActivity(new Intent(Ngo.this, MainLayoutone.class));
                finish();
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Given the request order, grantResults[0] is fine and grantResults[1] coarse location;
        // either one is enough.
        if (requestCode == 1001) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {

                // On grant the screen starts again, now holding the permission, so the map is set
                // up before the last location is requested.
                recreate();
            } else {
                // On denial the screen stays without a map; permission is asked again only when
                // the activity is created anew.
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds a new OkHttpClient on each call and enqueues the GET, so the method returns at once.
     * The coordinates travel with NgoCallback, which gets the response or failure on an OkHttp
     * background thread, not the main thread.
     */
    public final void loadNgos(double latitude, double longitude) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("https://api.example/public/api/get_all_ngo").build();
        client.newCall(request).enqueue(new NgoCallback(this, latitude, longitude));
    }

    /**
     * Draws the current_location drawable at its intrinsic size into an ARGB_8888 bitmap and wraps
     * it as a marker icon. The drawable must report a positive width and height, since
     * createBitmap rejects zero or negative sizes. A missing resource throws
     * IllegalArgumentException rather than returning null.
     */
    public final BitmapDescriptor createLocationIcon() {
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.current_location);
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the canvas before drawing; a drawable's default bounds are empty,
            // which would leave the bitmap transparent.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        } else {
            throw new IllegalArgumentException("Drawable resource not found");
        }
    }

    /**
     * Needs fine or coarse (approximate) location. Without either it stops here with the toast.
     */
    public final void requestLastLocation() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, handle this scenario

            Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
            return;
        }
        // getLastLocation can succeed with a null location when none is cached, and that result
        // goes to NgoLocationListener like any other.
        locationClient.getLastLocation()
                .addOnSuccessListener(this, new NgoLocationListener(this));
    }


}
