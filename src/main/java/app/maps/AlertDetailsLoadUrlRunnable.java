/*
 * Runnable that loads the AlertDetails activity's mediaUrl into its gifView;
 * AlertDetailsUiDispatcher posts it to the UI thread.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.AlertDetails;

public final class AlertDetailsLoadUrlRunnable implements Runnable {

    public final AlertDetails activity;

    public AlertDetailsLoadUrlRunnable(AlertDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.gifView.loadUrl(activity.mediaUrl);
    }
}
