/*
 * Stand-in for Google Play services location (com.google.android.gms.location), which needs the
 * Play services app and a device. The device's place is the system property "device.location"
 * ("latitude,longitude"); with none set there is no fix. See README.md, "Stand-ins".
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {

    /** The device's place from the "device.location" setting, or null when it is unset. */
    static Location devicePlace() {
        String place = System.getProperty("device.location", "").trim();
        if (place.isEmpty()) {
            return null;
        }
        String[] parts = place.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(devicePlace());
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return Tasks.forResult(devicePlace());
    }

    /** Delivers one result on the looper when the device has a place; with none, nothing arrives. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        // Ignores the request's interval and update count and posts at most one result; the real
        // client keeps delivering until removeLocationUpdates is called.
        final Location location = devicePlace();
        if (location != null) {
            new Handler(looper).post(new Runnable() {
                public void run() {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            });
        }
        return Tasks.forResult(null);
    }
}
