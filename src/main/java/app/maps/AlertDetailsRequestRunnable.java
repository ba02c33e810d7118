/*
 * Loads the activity's mediaUrl into its imageView through Picasso; AlertDetailsRequestDispatcher
 * runs it on the UI thread.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.AlertDetails;
import com.squareup.picasso.Picasso;

public final class AlertDetailsRequestRunnable implements Runnable {
    public final AlertDetails activity;

    public AlertDetailsRequestRunnable(AlertDetails alertdetails) {
        this.activity = alertdetails;
    }

    public final void run() {
        // noFade makes the image appear at once, without Picasso's fade-in.
        Picasso.get().load(activity.mediaUrl).noFade().into(activity.imageView);
    }
}
