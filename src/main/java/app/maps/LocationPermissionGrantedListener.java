/*
 * Dialog button handler that asks the system for fine location access and stores "yes" under the
 * Locationpermission preference key.
 */
package app.maps;

import android.Manifest;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.core.app.ActivityCompat;

import com.norbelor.ndmaalert.Main.MainLayoutone;

public final class LocationPermissionGrantedListener implements DialogInterface.OnClickListener {
    public final MainLayoutone activity;

    public LocationPermissionGrantedListener(MainLayoutone activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        // The request is asynchronous, and its outcome comes back to the activity with request
        // code 300.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 300);
        SharedPreferences.Editor editor = activity.preferences.edit();
        // "yes" is written right after the request is sent, before the user answers the system
        // prompt, so it records acceptance of this dialog, not a granted permission.
        editor.putString("Locationpermission", "yes");
        editor.apply();
    }
}
