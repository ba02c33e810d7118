/*
 * Runs on the UI thread with a camps response body and adds a marker for each camp within 30 km of
 * the user, measured by great-circle distance. Each marker shows the camp name and capacity with a
 * scaled safety icon, and marker clicks go to NearbyShelterMarkerClickListener. A malformed body
 * or a missing "data" array throws JSONException, which is printed and stops the loop, so no later
 * camps are added.
 */
package app.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;
import com.norbelor.ndmaalert.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NearbyCampsTask implements Runnable {
    public final NearbySheltersCallback owner;
    public final String responseBody;
    public final double userLatitude;
    public final double userLongitude;

    public NearbyCampsTask(NearbySheltersCallback nearbySheltersCallback, String responseBody, double userLatitude, double userLongitude) {
        this.owner = nearbySheltersCallback;
        this.responseBody = responseBody;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    @Override
    public final void run() {
        double latitude = this.userLatitude;
        double longitude = this.userLongitude;
        // The activity owns the map, which must already be ready, because markers go straight onto
        // activity.map.
        NearbyShalterMapsActivity nearbyShalterMapsActivity = this.owner.activity;
        try {
            JSONObject response = new JSONObject(responseBody);
            JSONArray camps = response.getJSONArray("data");
            // A camp with a missing or non-numeric coordinate gets NaN, which the distance check
            // below skips, so the later camps are still shown.
            for (int i = 0; i < camps.length(); ++i) {
                JSONObject camp = camps.getJSONObject(i);
                String cmpName = camp.optString("camp_name");
                String capacity = camp.optString("camp_capacity");
                double cmpLat = camp.optDouble("camp_lat");
                double cmpLon = camp.optDouble("camp_long");
                // Haversine distance in kilometres
                double dLat = Math.toRadians(cmpLat - latitude);
                double dLon = Math.toRadians(cmpLon - longitude);
                double lat1 = Math.toRadians(latitude);
                double lat2 = Math.toRadians(cmpLat);
                double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0);
                double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
                // Example: a camp 0.1 degrees of latitude north of the user on the same longitude
                // gives dLat ≈ 0.001745 rad, a ≈ 7.6e-7, c ≈ 0.001745 and a distance of about 11.1
                // km, so it passes the 30 km check.
                double distance = 6371.0 * c;
                if (!(distance <= 30.0)) continue;
                Bitmap bitmap = BitmapFactory.decodeResource(nearbyShalterMapsActivity.getResources(), R.drawable.safety);
                // The icon is decoded and scaled to 60 by 60 pixels again for each camp that
                // passes.
                bitmap = Bitmap.createScaledBitmap(bitmap, 60, 60, false);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                nearbyShalterMapsActivity.map.addMarker(new MarkerOptions().position(new LatLng(cmpLat, cmpLon)).title(cmpName + " - Capacity: " + capacity).icon(bitmapDescriptor));
                // Runs once per shown camp. Each call replaces the map's single marker click
                // listener, so one listener for this activity serves all markers.
                nearbyShalterMapsActivity.map.setOnMarkerClickListener(new NearbyShelterMarkerClickListener(nearbyShalterMapsActivity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
