/*
 * Runnable that can run on any thread and hands an AlertDetailsRequestRunnable to the activity's
 * UI thread, so the Picasso image load starts there.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.AlertDetails;

public final class AlertDetailsRequestDispatcher implements Runnable {

    public final AlertDetails activity;

    public AlertDetailsRequestDispatcher(AlertDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new AlertDetailsRequestRunnable(activity));
    }
}
