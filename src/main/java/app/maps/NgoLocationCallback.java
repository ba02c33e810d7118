/*
 * Handles the single fresh location update that NgoLocationListener requests. It stores the
 * position on the Ngo screen, marks it on the map, moves the camera there and loads nearby NGOs.
 */
package app.maps;

import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.Main.Ngo;

public final class NgoLocationCallback extends LocationCallback {
    public final Ngo activity;

    public NgoLocationCallback(Ngo ngo) {
        this.activity = ngo;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Ngo ngo = this.activity;
        // A null result shows a toast and leaves the stored position unchanged.
        if (result == null) {
            Toast.makeText(ngo, "Still unable to get location", Toast.LENGTH_SHORT).show();
            return;
        }
        Location location = result.getLastLocation();
        Log.d("MAP_DEBUG", "mMap = " + ngo.map);
        // If the map is not ready, the update is logged and dropped without saving latitude or
        // longitude; with a one-update request, no later result follows.
        if (ngo.map == null) {
            Log.e("MAP_DEBUG", "Map not ready yet");
            return;
        }
        ngo.latitude = location.getLatitude();
        ngo.longitude = location.getLongitude();
        LatLng latLng = new LatLng(ngo.latitude, ngo.longitude);
        GoogleMap googleMap = ngo.map;
        if (googleMap != null) {
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(ngo.createLocationIcon());
            googleMap.addMarker(markerOptions);
            // Zoom 8.5 frames the user's surroundings before loadNgos adds markers around the same
            // position.
            ngo.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8.5f));
            ngo.loadNgos(ngo.latitude, ngo.longitude);
        }
    }
}
