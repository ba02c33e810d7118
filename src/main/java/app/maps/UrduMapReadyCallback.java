/*
 * When the map is ready, stores it in the Urdu screen's googleMap field, turns on buildings and
 * tilt, caps zoom at 12, opens at zoom 4 on a fixed point and then sets up the alert list.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.UrduMapsActivity;

public final class UrduMapReadyCallback implements OnMapReadyCallback {
    public final UrduMapsActivity activity;

    public UrduMapReadyCallback(UrduMapsActivity urduMapsActivity) {
        this.activity = urduMapsActivity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        activity.googleMap = googleMap;
        googleMap.setBuildingsEnabled(true);
        activity.googleMap.getUiSettings().setTiltGesturesEnabled(true);
        activity.googleMap.setMaxZoomPreference(12.0f);
        LatLng latLng = new LatLng(31.17216, 71.438652);
        activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0f));
        // Runs only after googleMap is set, because UrduMarkerCallback adds markers through that
        // field.
        activity.setupAlertList();
    }
}
