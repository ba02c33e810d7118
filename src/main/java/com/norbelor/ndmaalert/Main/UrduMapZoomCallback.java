package com.norbelor.ndmaalert.Main;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

/**
 * Second stage of a list-tap zoom. After the move to the tapped alert finishes, this zooms in to
 * level 12.
 */
public final class UrduMapZoomCallback implements GoogleMap.CancelableCallback {
    public final UrduMapAlertResult.RowTapHolder holder;

    public UrduMapZoomCallback(UrduMapAlertResult.RowTapHolder holder) {
        this.holder = holder;
    }

    /**
     * If the first move is cancelled, the zoom-in does not happen.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish() {
        this.holder.result.activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo(12.0f));
    }
}
