/*
 * Receives a bitmap loaded by Glide and turns it into a map marker for one earthquake. The target
 * holds the marker task, the position and the earthquake, and when the image arrives it is scaled
 * and added to the map of the task's activity.
 */
package com.norbelor.ndmaalert.Main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.model.Earthquake;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class EarthquakeMarkerTarget  extends CustomTarget<Bitmap>{
    public final EarthquakeActivity.MyLocationMarkerTask markerTask;
    public final LatLng location;
    public final Earthquake earthquake;

    public EarthquakeMarkerTarget(EarthquakeActivity.MyLocationMarkerTask markerTask, LatLng location, Earthquake earthquake) {
        this.markerTask = markerTask;
        this.location = location;
        this.earthquake = earthquake;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
        // Every icon is scaled to a fixed 70 by 70 pixels, whatever the source size, with
        // filtering off, so all earthquake markers have the same size on the map.
        Bitmap icon = Bitmap.createScaledBitmap(resource, 70, 70, false);
        this.markerTask.activity.map.addMarker(new MarkerOptions().position(this.location).title(earthquake.getTitle()).icon(BitmapDescriptorFactory.fromBitmap(icon)));
    }
}
