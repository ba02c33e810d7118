/*
 * A dialog button listener bound to MainLayoutone; it ignores both the dialog and the index of the
 * button pressed.
 */
package app.maps;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norbelor.ndmaalert.Main.MainLayoutone;

/**
 * The "Update" button of the version dialog: opens the store page of this app's own package.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final MainLayoutone activity;

    public UpdateClickListener(MainLayoutone activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Read at tap time, so the store page always matches the installed package's id.
        String appPackageName = activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    }
}
