package app.maps;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Once location settings are satisfied, requests one fresh high-accuracy fix and passes it to
 * LocationSuccessListener.
 */
public final class LocationSettingsListener implements OnSuccessListener {
    public final LocationProgressActivity host;

    public LocationSettingsListener(LocationProgressActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Object o) {
        // The response is not otherwise used; success alone triggers the request.
        LocationSettingsResponse response = (LocationSettingsResponse) o;

        LocationProgressActivity activity = host;

        FusedLocationProviderClient locationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity);

        // With a null token, this request cannot be cancelled from here.
        CancellationToken currentToken = null;

        int accuracyPriority = Priority.PRIORITY_HIGH_ACCURACY;

        Task<Location> currentLocationTask =
                locationProviderClient.getCurrentLocation(
                        accuracyPriority,
                        currentToken
                );

        currentLocationTask.addOnSuccessListener(new LocationSuccessListener(activity));
    }
}
