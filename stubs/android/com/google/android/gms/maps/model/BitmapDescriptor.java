/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer and a Google service
 * that cannot run here. The map keeps its markers, circles, camera and map type, and shows them as
 * text: one row per marker, which a tap hands to the marker click listener. See README.md, "Stand-ins".
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
