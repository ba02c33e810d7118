/*
 * Holds a relief camp's name, capacity, type and coordinates as final values set once in the
 * constructor. Only the name, latitude and longitude have getters, so the capacity and type cannot
 * be read back through this class.
 */
package com.norbelor.ndmaalert.model;

public class LocationData {
    private final String campName;
    private final int campCapacity;
    private final String campType;
    private final double latitude;
    private final double longitude;

    public LocationData(String campName, int campCapacity, String campType, double latitude, double longitude) {
        this.campName = campName;
        this.campCapacity = campCapacity;
        this.campType = campType;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    public String getCampName() {
        return campName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
