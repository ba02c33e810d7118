/*
 * Sets up the Punjabi alerts map once Google Maps hands it over, then loads the alerts. The map is
 * assigned to activity.map first, because PunjabiMapsMarkerCallback adds its markers through that
 * field.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.PunjabiMapsActivity;

public final class PunjabiMapReadyCallback implements OnMapReadyCallback{

    public final PunjabiMapsActivity activity;

    public PunjabiMapReadyCallback(PunjabiMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        activity.map = googleMap;

        activity.map.setBuildingsEnabled(true);

        UiSettings settings = activity.map.getUiSettings();

        settings.setTiltGesturesEnabled(true);

        // User zoom is capped at 12, while the opening camera uses zoom 4 around a fixed point.
        activity.map.setMaxZoomPreference(12f);

        LatLng latLng = new LatLng(31.17216, 71.438652);

        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 4));

        activity.loadPunjabiAlerts();

    }
}
