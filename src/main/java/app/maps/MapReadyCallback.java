/*
 * Runs once the Google map is ready: it stores the map on MapsActivity, enables 3D buildings and
 * tilt gestures, caps the zoom at 12, animates the camera to a point in Pakistan at zoom 4 and
 * then calls loadAlerts.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.MapsActivity;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final MapsActivity activity;

    public MapReadyCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored first, so loadAlerts and other MapsActivity code can use activity.map.
        activity.map = googleMap;

        activity.map.setBuildingsEnabled(true);

        UiSettings settings = activity.map.getUiSettings();

        settings.setTiltGesturesEnabled(true);

        float maxZoom = 12f;

        // The cap applies both to user gestures and to camera updates.
        activity.map.setMaxZoomPreference(maxZoom);

        LatLng pakistan = new LatLng(
                31.17216,
                71.438652
        );

        activity.map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                        pakistan,
                        4f
                )
        );

        // This is called last, so alerts load only once the map exists and is set up.
        activity.loadAlerts();
    }
}
