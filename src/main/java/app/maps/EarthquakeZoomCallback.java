/*
 * Camera callback for EarthquakeActivity: when the camera animation it is attached to ends, it
 * starts a second animation that zooms the map to level 12.
 */
package app.maps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.norbelor.ndmaalert.Main.EarthquakeActivity;

public final class EarthquakeZoomCallback implements GoogleMap.CancelableCallback {
    public final EarthquakeActivity activity;

    public EarthquakeZoomCallback(EarthquakeActivity activity) {
        this.activity = activity;
    }

    public final void onFinish() {
        activity.map.animateCamera(CameraUpdateFactory.zoomTo(12F));
    }

    /**
     * A cancelled animation does not lead to the zoom.
     */
    public final void onCancel() {
    }
}
