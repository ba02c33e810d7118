/*
 * Dialog button handler on MainLayoutone that records the refusal by storing "no" under the
 * Locationpermission key in the activity's preferences.
 */
package app.maps;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.norbelor.ndmaalert.Main.MainLayoutone;

public final class LocationPermissionDeniedListener implements DialogInterface.OnClickListener {
    public final MainLayoutone activity;

    public LocationPermissionDeniedListener(MainLayoutone activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("Locationpermission", "no");
        // apply writes to storage asynchronously, so the click does not block the UI thread.
        editor.apply();
    }
}
