/*
 * Stand-in for Google Play services location (com.google.android.gms.location), which needs the
 * Play services app and a device. The device's place is the system property "device.location"
 * ("latitude,longitude"); with none set there is no fix. See README.md, "Stand-ins".
 */
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The location settings always satisfy the request here. */
public class SettingsClient {
    /**
     * Ignores the request; Play services checks device settings and may fail the task.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
