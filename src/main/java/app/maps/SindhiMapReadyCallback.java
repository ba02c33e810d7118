/*
 * When the map is ready, stores it on the Sindhi alerts screen and sets the same starting view as
 * the earthquake and Urdu maps: buildings and tilt on, zoom capped at 12, camera at zoom 4 on a
 * fixed point.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.SindhiMapsActivity;

public final class SindhiMapReadyCallback implements OnMapReadyCallback {
    public final SindhiMapsActivity activity;

    public SindhiMapReadyCallback(SindhiMapsActivity sindhiMapsActivity) {
        this.activity = sindhiMapsActivity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        activity.map = googleMap;
        googleMap.setBuildingsEnabled(true);
        activity.map.getUiSettings().setTiltGesturesEnabled(true);
        activity.map.setMaxZoomPreference(12.0f);
        LatLng latLng = new LatLng(31.17216, 71.438652);
        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4.0f));
        // Called only after map is set, because SindhiMarkerCallback adds markers through
        // activity.map.
        activity.loadAlerts();
    }
}
