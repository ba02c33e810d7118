/*
 * Turns one alert's downloaded icon into a marker on the Balochi alerts map. Picasso calls
 * onBitmapLoaded with the image. The callback then builds marker options at the alert's
 * coordinates with its title and gives them the next z-index. It records the options in the
 * activity's markerOptions and adds the marker to activity.googleMap. The alert at index 0 is also
 * animated. If the image fails to load, no marker is added for that alert.
 */
package app.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import animators.MarkerAnimator;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.Main.BalochiMapsActivity;
import com.norbelor.ndmaalert.model.Alert;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BalochiMarkerImageCallback implements Target {

    public final BalochiMapsActivity activity;
    public final Alert alert;
    public final int index;

    public BalochiMarkerImageCallback(
            BalochiMapsActivity activity,
            Alert alert,
            int index
    ) {
        this.activity = activity;
        this.alert = alert;
        this.index = index;
        // Picasso keeps only a weak reference to a Target, so holding this one in markerTargets
        // stops it from being collected before the image arrives.
        this.activity.markerTargets.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        BitmapDescriptor icon =
                BitmapDescriptorFactory.fromBitmap(bitmap);

        LatLng position = new LatLng(
                alert.getLatitude(),
                alert.getLongitude()
        );

        MarkerOptions option =
                new MarkerOptions()
                        .position(position)
                        .icon(icon)
                        .title(alert.getTitle());

        // markerZIndex serves as a rising z-order counter: each marker takes the current value and
        // then it increments, so later arrivals draw above earlier ones.
        option.zIndex(activity.markerZIndex);

        activity.markerZIndex = activity.markerZIndex + 1;

        // markerOptions is filled in the order bitmaps arrive, which need not match index order.
        activity.markerOptions.add(option);

        // The marker returned by addMarker is needed only here, to animate the alert that was
        // given index 0.
        Marker marker =
                activity.googleMap.addMarker(option);

        if (index == 0) {
            MarkerAnimator.animate(marker);
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
