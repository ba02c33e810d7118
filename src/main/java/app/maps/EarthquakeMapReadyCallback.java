/*
 * Once the map is ready, stores it on the earthquake screen and sets the view it starts from.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.EarthquakeActivity;

public final class EarthquakeMapReadyCallback implements OnMapReadyCallback {
    public final EarthquakeActivity activity;

    public EarthquakeMapReadyCallback(EarthquakeActivity earthquakeActivity) {
        this.activity = earthquakeActivity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored first, because the lines below reach the map through this field.
        activity.map = googleMap;
        googleMap.setBuildingsEnabled(true);
        LatLng latLng = new LatLng(31.17216, 71.438652);
        activity.map.getUiSettings().setTiltGesturesEnabled(true);
        // Zoom is capped at 12, while the camera opens at a wide zoom of 4 on a fixed point, with
        // 3D buildings and tilt gestures on.
        activity.map.setMaxZoomPreference(12.0f);
        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0f));
    }
}
