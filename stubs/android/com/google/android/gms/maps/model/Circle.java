/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer and a Google service
 * that cannot run here. The map keeps its markers, circles, camera and map type, and shows them as
 * text: one row per marker, which a tap hands to the marker click listener. See README.md, "Stand-ins".
 */
package com.google.android.gms.maps.model;

public final class Circle {
    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
