/*
 * Posts an AlertDetailsLoadUrlRunnable to the activity's UI thread, so the gifView load of
 * mediaUrl can be triggered from a background thread.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.AlertDetails;

public final class AlertDetailsUiDispatcher implements Runnable {
    public final AlertDetails activity;

    public AlertDetailsUiDispatcher(AlertDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new AlertDetailsLoadUrlRunnable(activity));
    }
}
