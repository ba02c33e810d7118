package app.maps;

import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;

import java.io.IOException;

/**
 * The user's coordinates are fixed at construction, so distances are measured from the position at
 * the time of the request.
 */
public final class NearbySheltersCallback implements y9.f_2 {
    public final NearbyShalterMapsActivity activity;
    public final double userLatitude;
    public final double userLongitude;

    public NearbySheltersCallback(NearbyShalterMapsActivity nearbyShalterMapsActivity, double userLatitude, double userLongitude) {
        this.activity = nearbyShalterMapsActivity;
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
            NearbyCampsTask task = new NearbyCampsTask(this, body, d, d2);
            // Map markers must be added on the main thread, so parsing and drawing are posted
            // there.
            this.activity.runOnUiThread(task);
        }
    }
}
