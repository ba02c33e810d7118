/*
 * Sets the stored Uri as the source of the activity's videoView; AlertDetailsVideoDispatcher posts
 * it to the UI thread, because Android views may be changed only there.
 */
package app.maps;

import android.net.Uri;

import com.norbelor.ndmaalert.Main.AlertDetails;

public final class AlertDetailsVideoUriSetter implements Runnable {
    public final AlertDetails activity;
    public final Uri uri;

    public AlertDetailsVideoUriSetter(AlertDetails activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        activity.videoView.setVideoURI(uri);
    }
}
