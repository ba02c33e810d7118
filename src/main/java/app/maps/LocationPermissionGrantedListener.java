package app.maps;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.core.app.ActivityCompat;

import com.norbelor.ndmaalert.Main.MainLayoutone;

public final class LocationPermissionGrantedListener implements android.content.DialogInterface.OnClickListener {
    public final MainLayoutone activity;

    public LocationPermissionGrantedListener(MainLayoutone activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        MainLayoutone mainlayoutone = activity;
        String[] permissions = new String[1];
        permissions[0] = "android.permission.ACCESS_FINE_LOCATION";
        ActivityCompat.requestPermissions(mainlayoutone, permissions, 300);
        SharedPreferences.Editor editor = mainlayoutone.preferences.edit();
        // "yes" is saved right after the request is made, so it records the choice in this dialog,
        // not the result of the system grant.
        editor.putString("Locationpermission", "yes");
        editor.apply();
    }
}
