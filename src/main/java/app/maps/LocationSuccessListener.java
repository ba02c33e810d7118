/*
 * Accepts a location result without using it; its one effect, getClass on the owner, throws
 * NullPointerException when owner is null.
 */
package app.maps;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener<Location> {
    public final LocationProgressActivity owner;

    public LocationSuccessListener(LocationProgressActivity locationProgressActivity) {
        this.owner = locationProgressActivity;
    }

    @Override
    public final void onSuccess(Location location) {
        owner.getClass();
    }
}
