package app.maps;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    public final LocationProgressActivity owner;

    public LocationSuccessListener(LocationProgressActivity locationProgressActivity) {
        this.owner = locationProgressActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        // The raw listener receives an Object. The cast assumes the task yields a Location and
        // throws ClassCastException otherwise.
        Location location = (Location) object;
        LocationProgressActivity locationProgressActivity = this.owner;
        locationProgressActivity.getClass();
    }
}
