/*
 * Configures the Google Map for the Balochi alerts screen once it is ready, then starts loading
 * the alerts. The map is stored on the activity first because BalochiMarkerImageCallback adds its
 * markers through activity.googleMap, so that field must be set before loadBalochiAlerts runs.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.BalochiMapsActivity;

public final class BalochiMapReadyCallback implements OnMapReadyCallback {
    public final BalochiMapsActivity activity;

    public BalochiMapReadyCallback(BalochiMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        activity.googleMap = googleMap;

        activity.googleMap.setBuildingsEnabled(true);

        UiSettings settings = activity.googleMap.getUiSettings();
        settings.setTiltGesturesEnabled(true);
        // Caps user zoom at level 12. The opening view below uses level 4, a much wider area
        // around the fixed center point.
        activity.googleMap.setMaxZoomPreference(12f);

        LatLng center = new LatLng(
                31.17216,
                71.438652
        );

        activity.googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                        center,
                        4f
                )
        );

        activity.loadBalochiAlerts();
    }
}
