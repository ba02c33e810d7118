/*
 * Places one alert on the main alerts map when Picasso delivers that alert's icon. The marker
 * options are built from the alert's coordinates and title and get the next z-index. They are
 * recorded in activity.markerOptions and added to activity.map. The alert passed with index 0 also
 * gets a red circle around its position. Nothing is drawn for an alert whose icon fails to load.
 */
package app.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.Main.MapsActivity;
import com.norbelor.ndmaalert.model.Alert;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class MapsMarkerCallback implements Target {
    public final MapsActivity activity;
    public final Alert alert;
    public final int index;

    public MapsMarkerCallback(
            MapsActivity activity,
            Alert alert,
            int index
    ) {
        this.activity = activity;
        this.alert = alert;
        this.index = index;
        // Picasso holds a Target only weakly, so registering this one in markerTargets keeps a
        // strong reference until onBitmapLoaded runs.
        this.activity.markerTargets.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        BitmapDescriptor icon =
                BitmapDescriptorFactory.fromBitmap(bitmap);

        LatLng pos = new LatLng(
                alert.getLatitude(),
                alert.getLongitude()
        );

        MarkerOptions option =
                new MarkerOptions()
                        .position(pos)
                        .icon(icon)
                        .title(alert.getTitle());

        // markerZIndex here is a z-order counter, not a camera zoom. Each marker takes the current
        // value and then it rises, e.g. 0, then 1, so later arrivals draw on top.
        option.zIndex(activity.markerZIndex);

        activity.markerZIndex += 1;

        activity.markerOptions.add(option);

        activity.map.addMarker(option);

        if (index == 0) {
            // The circle radius is in meters, so it spans 1000 m around the alert. The stroke is
            // 30 pixels wide, and the fill is red with a low alpha so the map shows through.
            CircleOptions circleOptions =
                    new CircleOptions()
                            .center(new LatLng(
                                    alert.getLatitude(),
                                    alert.getLongitude()
                            ))
                            .radius(1000)
                            .strokeColor(Color.RED)
                            .fillColor(0x44FF0000)
                            .strokeWidth(30);

            activity.map.addCircle(circleOptions);
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
