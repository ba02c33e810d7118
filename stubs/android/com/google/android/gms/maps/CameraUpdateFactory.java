/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer and a Google service
 * that cannot run here. The map keeps its markers, circles, camera and map type, and shows them as
 * text: one row per marker, which a tap hands to the marker click listener. See README.md, "Stand-ins".
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
