/*
 * Shows the user's position on the nearby shelters map and then asks the server for the camp list.
 * When a fix arrives it is stored on the activity and drawn as a marker, using the
 * current_location drawable rendered to a bitmap. The camera then moves to it at zoom 12. If the
 * GPS provider is on, an asynchronous OkHttp request is sent, and its response goes to
 * NearbySheltersCallback with the same coordinates. Otherwise the activity's location settings
 * prompt is shown.
 */
package app.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norbelor.ndmaalert.Main.NearbyShalterMapsActivity;
import com.norbelor.ndmaalert.R;

import androidx.appcompat.content.res.AppCompatResources;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NearbyLocationListener implements OnSuccessListener<Location> {
    public final NearbyShalterMapsActivity activity;

    public NearbyLocationListener(NearbyShalterMapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Location location) {
        // A null fix leaves the map unchanged.
        if(location != null) {
            // The coordinates are written to the activity first; the marker, the camera and the
            // request below all read them back from there.
            activity.currentLatitude = location.getLatitude();
             activity.currentLongitude = location.getLongitude();

            Drawable drawable = AppCompatResources.getDrawable(
                    activity,
                    R.drawable.current_location
            );
            // A missing drawable throws here, before any marker or request is made.
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable resource not found");
            }

            // Render the drawable into a bitmap for the marker icon
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            // The bounds match the bitmap, which has the drawable's intrinsic size, so the image
            // is drawn at full size without scaling.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            activity.map.addMarker(
                   new MarkerOptions()
                           .position(new LatLng(
                                   activity.currentLatitude,
                                   activity.currentLongitude
                           ))
                           .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
           );

            LatLng newLocation = new LatLng(
                    activity.currentLatitude,
                    activity.currentLongitude
            );

            activity.map.animateCamera(
                   CameraUpdateFactory.newLatLngZoom(
                           newLocation,
                           12f
                   )
           );

            LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);

            // The marker and camera update above happen whether or not GPS is enabled; only the
            // camp request depends on this check.
            if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                double currentLatitude = activity.currentLatitude;
                double currentLongitude = activity.currentLongitude;

                Request httpRequest = new Request.Builder()
                        .url("https://api.example/public/api/get_all_camps")
                        .build();

                // enqueue returns at once and runs the call off the main thread, so the callback
                // receives its result on an OkHttp worker thread.
                new OkHttpClient().newCall(httpRequest).enqueue(
                        new NearbySheltersCallback(
                                activity,
                                currentLatitude,
                                currentLongitude
                        )
                );
            }
            else{
                activity.showLocationSettings();
            }
        }
    }
}
