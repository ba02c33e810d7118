/*
 * Receives the NGO list HTTP answer off the main thread, reads its body there, and posts it with
 * the user's position to NgoMarkersTask on the UI thread, where markers may be added. A network
 * failure is only printed.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.Ngo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NgoCallback implements Callback {
    public final Ngo activity;
    public final double userLatitude;
    public final double userLongitude;

    public NgoCallback(Ngo ngo, double userLatitude, double userLongitude) {
        this.activity = ngo;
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
            // string() reads the full body and closes it, so the successful path needs no separate
            // close.
            String body = response.body().string();
            this.activity.runOnUiThread(new NgoMarkersTask(this, body, userLatitude, userLongitude));
        } else {
            // An error answer is not read, but its body is closed to free the connection.
            response.close();
        }
    }
}
