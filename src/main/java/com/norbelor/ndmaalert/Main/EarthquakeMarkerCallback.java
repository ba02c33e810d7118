/*
 * Takes a bitmap that Glide has loaded for one earthquake and places it on the earthquake map as a
 * marker icon. The EarthquakeMarkerTask gives access to the activity whose map receives the
 * marker, while the LatLng and Earthquake fixed at construction supply the marker's position and
 * title. A marker is added only when Glide delivers a bitmap.
 */
package com.norbelor.ndmaalert.Main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.model.Earthquake;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class EarthquakeMarkerCallback extends CustomTarget<Bitmap> {
    public final EarthquakeActivity.EarthquakeMarkerTask markerTask;
    public final LatLng latLng;
    public final Earthquake earthquake;

    public EarthquakeMarkerCallback(EarthquakeActivity.EarthquakeMarkerTask earthquakeMarkerTask, LatLng latLng, Earthquake earthquake) {
        this.markerTask = earthquakeMarkerTask;
        this.latLng = latLng;
        this.earthquake = earthquake;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
        // Scales every icon to 70 by 70 pixels whatever its source size, with filtering off, so
        // all markers have the same footprint.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, 70, 70, false);
        // Position and title come from the values fixed at construction, so each target places
        // exactly one marker for its own earthquake.
        this.markerTask.activity.map.addMarker(new MarkerOptions().position(this.latLng).title(this.earthquake.getTitle()).icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap)));
    }
}
