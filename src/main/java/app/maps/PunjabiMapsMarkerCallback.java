/*
 * Adds a marker for one alert to the Punjabi alerts map when Picasso finishes loading its icon.
 * The marker sits at the alert's coordinates with its title and takes the next z-index. It is
 * recorded in activity.markerOptions and then added to activity.map. The alert given index 0 is
 * animated as well. A failed load adds nothing.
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
import com.norbelor.ndmaalert.Main.PunjabiMapsActivity;
import com.norbelor.ndmaalert.model.Alert;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class PunjabiMapsMarkerCallback implements Target {

    public final PunjabiMapsActivity activity;
    public final Alert alert;
    public final int index;

    public PunjabiMapsMarkerCallback(PunjabiMapsActivity activity,
                              Alert alert,
                              int index) {
        this.activity = activity;
        this.alert = alert;
        this.index = index;
        // Picasso keeps Targets only weakly and could drop this one before the bitmap arrives, so
        // storing it in markerTargets holds a strong reference.
        this.activity.markerTargets.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);

        LatLng position = new LatLng(alert.getLatitude(), alert.getLongitude());

        MarkerOptions item = new MarkerOptions()
                .position(position)
                .icon(icon)
                .title(alert.getTitle());

        // markerZIndex is a z-order counter here, not a camera zoom: each marker takes the current
        // value and then it increases by one.
        item.zIndex(activity.markerZIndex);
        activity.markerZIndex += 1;

        // markerOptions is filled in the order bitmaps arrive, not in index order.
        activity.markerOptions.add(item);

        // The returned marker is kept only so that the index 0 alert can be animated.
        Marker marker = activity.map.addMarker(item);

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
