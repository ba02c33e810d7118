package app.maps;

import com.norbelor.ndmaalert.Main.AlertDetails;

public final class AlertDetailsRequestRunnable implements java.lang.Runnable {
    public final AlertDetails activity;

    public AlertDetailsRequestRunnable(AlertDetails alertdetails) {
        this.activity = alertdetails;
    }

    public final void run() {
        h8.r_2 imageloader = h8.r_2.d();
        AlertDetails alertdetails = activity;
        // mediaUrl is read when this runs, not when it is built, so later changes to it are used.
        h8.v imagerequest = imageloader.e(alertdetails.mediaUrl);
        imagerequest.c = true;
        imagerequest.b(alertdetails.imageView);
    }
}
