package app.maps;

import com.norbelor.ndmaalert.Main.Ngo;

import java.io.IOException;

/**
 * The user's coordinates are fixed at construction and passed on, so the distance filter uses the
 * position at request time.
 */
public final class NgoCallback implements y9.f_2 {
    public final Ngo activity;
    public final double userLatitude;
    public final double userLongitude;

    public NgoCallback(Ngo ngo, double userLatitude, double userLongitude) {
        this.activity = ngo;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    @Override
    public final void onFailure(y9.e_2 call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(y9.e_2 call, y9.f0_2 response) throws IOException {
        if (response.q) {
            String body = response.g.g();
            double d = this.userLatitude;
            double d2 = this.userLongitude;
            NgoMarkersTask task = new NgoMarkersTask(this, body, d, d2);
            // Markers must be added on the main thread, so the parse task is posted there.
            this.activity.runOnUiThread(task);
        }
    }
}
