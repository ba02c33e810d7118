/*
 * Runs after a camera animation on googleMap in the Pashto alerts screen. When that animation
 * finishes, a second animation zooms to level 12, reaching the map through the row-tap holder's
 * callback; a cancelled animation leaves the zoom unchanged.
 */
package com.norbelor.ndmaalert.Main;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

public final class PashtoMapsCameraZoomCallback implements GoogleMap.CancelableCallback {
    public final PashtoMapsAlertResultCallback.RowTapHolder holder;

    public PashtoMapsCameraZoomCallback(PashtoMapsAlertResultCallback.RowTapHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        this.holder.callback.activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.0F));
    }

    @Override
    public void onCancel() {

    }

}
