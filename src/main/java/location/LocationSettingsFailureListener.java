/*
 * Logs the failure with its stack trace under the tag "Location", then shows a short toast, using
 * host as the toast's Context.
 */
package location;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.maps.LocationProgressActivity;

/**
 * Runs when the device's location settings cannot serve the request: no fix is asked for, and the
 * user is told why.
 */
public final class LocationSettingsFailureListener implements OnFailureListener {
    /**
     * Here host serves only as the Context for the toast.
     */
    public final LocationProgressActivity host;

    public LocationSettingsFailureListener(LocationProgressActivity host) {
        this.host = host;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("Location", "Location settings not satisfied", e);
        Toast.makeText(host, "Please turn on location", Toast.LENGTH_SHORT).show();
    }
}
