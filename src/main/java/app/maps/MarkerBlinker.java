/*
 * Blinks a marker. Each run applies the current visibility, flips it and reposts itself after 300
 * ms, so it repeats until it is removed from the handler.
 */
package app.maps;

import android.os.Handler;

import com.google.android.gms.maps.model.Marker;

public final class MarkerBlinker implements Runnable {
    public final Marker marker;
    public final Handler handler;
    public boolean visible;

    public MarkerBlinker(
            Marker marker,
            Handler handler
    ) {
        this.marker = marker;
        this.handler = handler;
        visible = true;
    }

    @Override
    public void run() {
        marker.setVisible(visible);
        visible = !visible;

        handler.postDelayed(this, 300);
    }
}
