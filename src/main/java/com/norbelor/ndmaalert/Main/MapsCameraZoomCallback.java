/*
 * Runs after a camera animation on the alerts map. When that animation finishes, a second
 * animation zooms to level 12, reaching the map through the row-tap holder's enclosing callback; a
 * cancelled animation leaves the zoom unchanged.
 */
package com.norbelor.ndmaalert.Main;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

public final class MapsCameraZoomCallback  implements GoogleMap.CancelableCallback {
    public final MapsAlertResultCallback.RowTapHolder holder;

    public MapsCameraZoomCallback(MapsAlertResultCallback.RowTapHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        this.holder.callback.activity.map.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
    }

    @Override
    public void onCancel() {

    }

}
