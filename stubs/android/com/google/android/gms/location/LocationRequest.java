/*
 * Stand-in for Google Play services location (com.google.android.gms.location), which needs the
 * Play services app and a device. The device's place is the system property "device.location"
 * ("latitude,longitude"); with none set there is no fix. See README.md, "Stand-ins".
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public int priority = Priority.PRIORITY_HIGH_ACCURACY;
    public long interval;
    public long fastestInterval;
    public int numUpdates = Integer.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Takes any value; the real setInterval rejects a negative interval with
     * IllegalArgumentException.
     */
    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }
}
