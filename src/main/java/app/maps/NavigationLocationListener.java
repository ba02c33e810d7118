/*
 * Starts driving directions in the Google Maps app, from the device's current fix to the
 * destination coordinates given at construction. The fix arrives through onSuccess. The start and
 * end points go into a Maps directions URL, which is opened with an ACTION_VIEW intent limited to
 * the Maps app.
 */
package app.maps;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;

public final class NavigationLocationListener implements OnSuccessListener<Location> {
    public final NearbyShalterMapsActivity activity;

    public final double latitude;

    public final double longitude;

    public NavigationLocationListener(
            NearbyShalterMapsActivity activity,
                            double latitude,
                            double longitude
                        ) {
        this.activity = activity;
         this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onSuccess(Location location) {
        // If the fix is null, or no activity on the device handles the intent, the method ends
        // without starting any navigation.
        if (location != null) {

            double currentLatitude = location.getLatitude();
            double currentLongitude = location.getLongitude();

            // Destination coordinates
            double destinationLatitude = latitude;
            double destinationLongitude = longitude;

            // Google Maps navigation URI
            String directionsUrl = "https://www.google.com/maps/dir/?api=1" +
                    "&origin=" + currentLatitude + "," + currentLongitude +
                    "&destination=" + destinationLatitude + "," + destinationLongitude + "&travelmode=driving";

            // Log destination coordinates
            Log.d("NavigationURI", "Lat: " + destinationLatitude + ", Long: " + destinationLongitude);

            // Launch Google Maps with navigation
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(directionsUrl));
            intent.setPackage("com.google.android.apps.maps"); // Force to use Google Maps

            // Ensure Google Maps app is available
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
    }
}
