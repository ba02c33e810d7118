/*
 * Stand-in for Google Play services location (com.google.android.gms.location), which needs the
 * Play services app and a device. The device's place is the system property "device.location"
 * ("latitude,longitude"); with none set there is no fix. See README.md, "Stand-ins".
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    /**
     * Only the last location is exposed; the real class also offers getLocations.
     */
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
