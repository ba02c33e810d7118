/*
 * On a marker click, takes the marker's position and, if the app holds fine or coarse location
 * permission, asks for the device's last known location and hands both to
 * NavigationLocationListener.
 */
package app.maps;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;

public final class NearbyShelterMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final NearbyShalterMapsActivity activity;

    public NearbyShelterMarkerClickListener(NearbyShalterMapsActivity nearbyShalterMapsActivity) {
        this.activity = nearbyShalterMapsActivity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        double lat = position.latitude;
        double lng = position.longitude;
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity);
        // Fine permission is enough. Without it, coarse permission is checked, and with neither no
        // location is requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            int coarseResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (coarseResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        locationClient.getLastLocation().addOnSuccessListener(activity, new NavigationLocationListener(activity, lat, lng));
        // Returning false in every case keeps the map's default click behaviour, so the info
        // window still opens and the camera still moves to the marker.
        return false;
    }
}
