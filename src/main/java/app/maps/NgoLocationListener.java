/*
 * Handles the last known location for the Ngo screen. With a location, it stores the position,
 * clears the map, adds a user marker, centres the camera at zoom 8.5 and loads nearby NGOs. With
 * none, it requests one high-accuracy update, which NgoLocationCallback receives on the main
 * looper.
 */
package app.maps;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norbelor.ndmaalert.Main.Ngo;

public final class NgoLocationListener implements OnSuccessListener<Location> {
    public final Ngo activity;

    public NgoLocationListener(Ngo ngo) {
        this.activity = ngo;
    }

    @Override
    public final void onSuccess(Location location) {
        Ngo ngo = this.activity;
        if (location != null) {
            ngo.latitude = location.getLatitude();
            ngo.longitude = location.getLongitude();
            if (ngo.map != null) {
                // Clearing first removes markers from any earlier run, so only this position's
                // marker and the NGO markers loaded next remain.
                ngo.map.clear();
            }
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(ngo.latitude, ngo.longitude)).icon(ngo.createLocationIcon());
            ngo.map.addMarker(markerOptions);
            LatLng latLng = new LatLng(ngo.latitude, ngo.longitude);
            ngo.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8.5f));
            ngo.loadNgos(ngo.latitude, ngo.longitude);
            return;
        }
        // No cached location: ask for a single fresh update
        LocationRequest locationRequest = LocationRequest.create();
        // setNumUpdates(1) ends the request after the first result.
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000L);
        locationRequest.setNumUpdates(1);
        NgoLocationCallback callback = new NgoLocationCallback(ngo);
        // The main looper delivers the result on the UI thread, where the callback may touch the
        // map.
        ngo.locationClient.requestLocationUpdates(locationRequest, callback, ngo.getMainLooper());
    }
}
