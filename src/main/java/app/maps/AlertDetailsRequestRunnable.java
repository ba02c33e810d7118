package app.maps;

import com.norbelor.ndmaalert.Main.AlertDetails;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class AlertDetailsRequestRunnable implements java.lang.Runnable {
    public final AlertDetails activity;

    public AlertDetailsRequestRunnable(AlertDetails alertdetails) {
        this.activity = alertdetails;
    }

    public final void run() {
        Picasso imageloader = Picasso.get();
        AlertDetails alertdetails = activity;
        // mediaUrl is read when this runs, not when it is built, so later changes to it are used.
        RequestCreator imagerequest = imageloader.load(alertdetails.mediaUrl);
        imagerequest.noFade();
        imagerequest.into(alertdetails.imageView);
    }
}
