/*
 * Map-ready hook for PashtoMapsActivity. It hands the map to the activity, turns on 3D buildings
 * and tilt, caps the zoom and moves the camera to a fixed start. Only after all of that does it
 * ask the activity to load its alerts.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.PashtoMapsActivity;

public final class PashtoMapReadyCallback implements OnMapReadyCallback {
    public final PashtoMapsActivity activity;

    public PashtoMapReadyCallback(PashtoMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored before loadAlerts, because marker callbacks add markers through
        // activity.googleMap.
        activity.googleMap = googleMap;
        activity.googleMap.setBuildingsEnabled(true);
        activity.googleMap.getUiSettings().setTiltGesturesEnabled(true);
        // Caps zoom at 12. The starting view uses zoom 4, well below the cap.
        activity.googleMap.setMaxZoomPreference(12.0F);
        LatLng latlng = new LatLng(31.17216D, 71.438652D);
        // animateCamera returns at once, so loadAlerts can start while the camera is still moving.
        activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 4F));
        activity.loadAlerts();
    }
}
