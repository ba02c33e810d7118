/*
 * Receives the nearby camps HTTP answer on OkHttp's background thread and hands the body, with the
 * user's position, to NearbyCampsTask on the UI thread, where the map may be changed. Failures are
 * only printed, and an unsuccessful status is ignored.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NearbySheltersCallback implements Callback {
    public final NearbyShalterMapsActivity activity;
    public final double userLatitude;
    public final double userLongitude;

    public NearbySheltersCallback(NearbyShalterMapsActivity nearbyShalterMapsActivity, double userLatitude, double userLongitude) {
        this.activity = nearbyShalterMapsActivity;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // Read here, off the main thread, because string() pulls the whole body from the
            // network; it also closes the body.
            String body = response.body().string();
            this.activity.runOnUiThread(new NearbyCampsTask(this, body, userLatitude, userLongitude));
        }
    }
}
