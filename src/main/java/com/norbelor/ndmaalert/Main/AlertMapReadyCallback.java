/*
 * Places one alert on a Google map once the map is ready. The alert's icon URL is fetched with
 * Picasso, and only when the bitmap arrives is a titled marker added at the alert's coordinates.
 * At that point the camera is animated there at zoom 8 and the zoom controls are turned on. If the
 * icon fails to load, the map gets no marker and its camera stays where it was. The activity holds
 * this callback and the callback holds the Picasso target, so the target stays reachable until the
 * load ends.
 */
package com.norbelor.ndmaalert.Main;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norbelor.ndmaalert.model.Alert;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class AlertMapReadyCallback implements OnMapReadyCallback {

    /**
     * The alert whose coordinates, icon and title go into the marker; it is fixed at construction.
     */
    public final Alert alert;

    // Picasso holds a Target only weakly; kept here until the icon arrives.
    public Target markerTarget;

    public AlertMapReadyCallback(Alert alert) {
        this.alert = alert;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Built once here and used for the camera move; the marker builds its own LatLng from the
        // same getters.
        LatLng latLong = new LatLng(alert.getLatitude(), alert.getLongitude());
        Picasso
                .get()
                .load(alert.getIcon_1())
                .into(markerTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        BitmapDescriptor markericon = BitmapDescriptorFactory.fromBitmap(bitmap);

                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(new LatLng(alert.getLatitude(), alert.getLongitude()))
                                .icon(markericon)
                                .title(alert.getTitle());

                        googleMap.addMarker(markerOptions);

                        // Zoom level 8 is fixed, and the camera move is animated rather than
                        // instant.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLong, 8);

                        googleMap.animateCamera(cameraUpdate);
                        UiSettings uiSettings = googleMap.getUiSettings();
                        uiSettings.setZoomControlsEnabled(true);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });

    }
}
