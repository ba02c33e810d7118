/*
 * Zoom follow-up for a tapped Sindhi map row. When the first camera animation finishes, it
 * animates to zoom 12 through the holder's callback and activity, and a cancelled animation does
 * nothing.
 */
package com.norbelor.ndmaalert.Main;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.norbelor.ndmaalert.Main.SindhiMapsResultHandler.RowTapHolder;

/**
 * Chained after a camera animation. Once that animation finishes, it zooms to street level.
 */
public final class SindhiMapsCameraZoomCallback implements GoogleMap.CancelableCallback {
    public final RowTapHolder holder;

    public SindhiMapsCameraZoomCallback(RowTapHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
        holder.callback.activity.map.animateCamera(CameraUpdateFactory.zoomTo(12.0f));
    }
}
