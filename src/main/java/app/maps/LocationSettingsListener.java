/*
 * Once the location settings check succeeds, asks the fused location provider for a single current
 * fix at high accuracy. That fix is passed to a LocationSuccessListener built for the same host
 * activity.
 */
package app.maps;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    public final LocationProgressActivity host;

    public LocationSettingsListener(LocationProgressActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // The response is not used; success alone triggers the request.
        FusedLocationProviderClient locationProviderClient =
                LocationServices.getFusedLocationProviderClient(host);

        // No cancellation token is passed, so this request cannot be cancelled from here.
        locationProviderClient
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener(new LocationSuccessListener(host));
    }
}
