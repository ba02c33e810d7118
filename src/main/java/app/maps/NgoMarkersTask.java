/*
 * Runs on the UI thread with the NGO response body and adds a marker for each NGO within 10 km of
 * the user's position. Each marker takes the name as title, "district;sector" as snippet and the
 * tag "NGO". Every field is read with a throwing getter, so an entry missing one throws
 * JSONException, which is printed and ends the loop; earlier entries keep their markers and later
 * ones get none.
 */
package app.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.Main.Ngo;
import com.norbelor.ndmaalert.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NgoMarkersTask implements Runnable {
    public final NgoCallback parentTask;
    public final String responseBody;
    public final double userLatitude;
    public final double userLongitude;

    public NgoMarkersTask(NgoCallback ngoCallback, String responseBody, double userLatitude, double userLongitude) {
        this.parentTask = ngoCallback;
        this.responseBody = responseBody;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;
    }

    @Override
    public final void run() {
        double latitude = this.userLatitude;
        double longitude = this.userLongitude;
        Ngo ngo = this.parentTask.activity;
        try {
            JSONObject response = new JSONObject(responseBody);
            JSONArray ngos = response.getJSONArray("data");
            for (int i = 0; i < ngos.length(); ++i) {
                JSONObject jsonObject = ngos.getJSONObject(i);
                String name = jsonObject.getString("name");
                String sector = jsonObject.getString("sector");
                String district = jsonObject.getString("district");
                double lat = jsonObject.getDouble("latitude");
                double lon = jsonObject.getDouble("longitude");
                // Haversine distance in kilometres
                double dLat = Math.toRadians(lat - latitude);
                double dLon = Math.toRadians(lon - longitude);
                double lat1 = Math.toRadians(latitude);
                double lat2 = Math.toRadians(lat);
                double a = Math.sin(dLat / 2.0) * Math.sin(dLat / 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2.0) * Math.sin(dLon / 2.0);
                double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
                // Example: an NGO 0.1 degrees of latitude from the user on the same longitude is
                // about 11.1 km away and fails the 10 km check, while one 0.05 degrees away, about
                // 5.6 km, gets a marker.
                double distance = 6371.0 * c;
                if (!(distance <= 10.0)) continue;
                Bitmap bitmap = BitmapFactory.decodeResource(ngo.getResources(), R.drawable.shape);
                // Scaled to 40 by 40 pixels, decoded again for each NGO that passes.
                bitmap = Bitmap.createScaledBitmap(bitmap, 40, 40, false);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                // The "NGO" tag sets these markers apart from the user's own location marker,
                // which carries no tag.
                Marker marker = ngo.map.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title(name).icon(bitmapDescriptor).snippet(district + ";" + sector));
                marker.setTag("NGO");
            }
            return;
        }
        catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }
}
