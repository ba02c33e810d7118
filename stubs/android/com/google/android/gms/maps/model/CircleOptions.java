/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer and a Google service
 * that cannot run here. The map keeps its markers, circles, camera and map type, and shows them as
 * text: one row per marker, which a tap hands to the marker click listener. See README.md, "Stand-ins".
 */
package com.google.android.gms.maps.model;

public final class CircleOptions {
    LatLng center;
    double radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Colours and stroke width are dropped, unlike the SDK, which keeps them for drawing.
     */
    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
