/*
 * Picasso target that turns a downloaded marker bitmap into a map marker for one Alert on
 * PashtoMapsActivity's googleMap. Picasso holds targets only weakly, so the constructor adds each
 * callback to activity.markerTargets to keep it reachable until the bitmap arrives. A loaded
 * bitmap becomes the marker icon at the alert's coordinates, under the alert's title.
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
import com.norbelor.ndmaalert.Main.PashtoMapsActivity;
import com.norbelor.ndmaalert.model.Alert;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class AlertMarkerCallback implements Target {
    public final PashtoMapsActivity activity;
    public final Alert alert;
    public final int index;

    public AlertMarkerCallback(PashtoMapsActivity activity, Alert alert, int index) {
        this.activity = activity;
        this.alert = alert;
        this.index = index;
        this.activity.markerTargets.add(this);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(alert.getLatitude(), alert.getLongitude()))
                .icon(icon).title(alert.getTitle());
        // Each marker takes the shared markerZIndex and then raises it by one, so markers that
        // load later draw above earlier ones; for example, with markerZIndex at 3.0 this marker
        // gets 3.0 and the next one gets 4.0.
        markerOptions.zIndex(activity.markerZIndex);
        activity.markerZIndex = activity.markerZIndex + 1.0F;
        // The options are also kept in activity.markerOptions, next to the marker that is placed
        // on the map.
        activity.markerOptions.add(markerOptions);
        Marker marker = activity.googleMap.addMarker(markerOptions);
        // Only the alert at index 0 is animated.
        if (index == 0) {
            MarkerAnimator.animate(marker);
        }
    }

    /**
     * A failed load adds no marker for this alert.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
