/*
 * Carries a video Uri across threads: when run, it posts an AlertDetailsVideoUriSetter with the
 * same activity and Uri to the UI thread, where the videoView is updated.
 */
package app.maps;

import android.net.Uri;

import com.norbelor.ndmaalert.Main.AlertDetails;

public final class AlertDetailsVideoDispatcher implements Runnable {
    public final AlertDetails activity;
    public final Uri uri;

    public AlertDetailsVideoDispatcher(AlertDetails activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new AlertDetailsVideoUriSetter(activity, uri));
    }
}
