/*
 * Stand-in for Google Play services location (com.google.android.gms.location), which needs the
 * Play services app and a device. The device's place is the system property "device.location"
 * ("latitude,longitude"); with none set there is no fix. See README.md, "Stand-ins".
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {
    public final List<LocationRequest> requests;

    LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}
