/*
 * Picasso target for one alert's icon. When the bitmap arrives, it becomes a marker at the alert's
 * position with the alert title, stacked above markers loaded before it. A failed or pending load
 * adds nothing.
 */
package app.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.Main.SindhiMapsActivity;
import com.norbelor.ndmaalert.model.Alert;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import animators.MarkerAnimator;

public final class SindhiMarkerCallback implements Target {
    public final SindhiMapsActivity activity;
    public final Alert alert;
    public final int index;

    public SindhiMarkerCallback(SindhiMapsActivity sindhiMapsActivity, Alert alert, int index) {
        this.activity = sindhiMapsActivity;
        this.alert = alert;
        this.index = index;
        // Registering in markerTargets keeps a strong reference, so the target survives until its
        // image arrives.
        this.activity.markerTargets.add(this);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(this.alert.getLatitude(), this.alert.getLongitude())).icon(bitmapDescriptor).title(this.alert.getTitle());
        // Stacking follows load order, not index: if the third alert's icon arrives first, it
        // takes the current markerZIndex, say 0, and the next icon to arrive takes 1 and draws on
        // top.
        markerOptions = markerOptions.zIndex(this.activity.markerZIndex);
        this.activity.markerZIndex += 1.0f;
        // The options are also kept in the activity's list, in the same arrival order.
        this.activity.markerOptions.add(markerOptions);
        Marker marker = this.activity.map.addMarker(markerOptions);
        // Only index 0 reaches MarkerAnimator.animate.
        if (this.index == 0) {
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
