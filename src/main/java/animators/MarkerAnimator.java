/*
 * A static helper that starts the blink by posting one MarkerBlinker to a main-thread Handler.
 */
package animators;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.Marker;

import app.maps.MarkerBlinker;

/**
 * Makes the marker of the first alert blink: MarkerBlinker runs on the main thread and shows and
 * hides the marker every 300 ms for as long as the app runs.
 */
public final class MarkerAnimator {

    private MarkerAnimator() {
    }

    public static void animate(Marker marker) {
        // Bound to the main looper, so the blinker runs on the main thread even when animate is
        // called from another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new MarkerBlinker(marker, handler));
    }
}
