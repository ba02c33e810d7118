/*
 * Handles a tap on an earthquake card's arrow. It flips the fullView flag of the activity's
 * earthquake at the captured position, moves the activity's map, and then sets the arrow icon and
 * the details visibility. Collapsing zooms to 4.5 around the current camera target. Expanding pans
 * to the earthquake's coordinates with an EarthquakeZoomCallback attached to the animation.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.maps.EarthquakeZoomCallback;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.norbelor.ndmaalert.Main.EarthquakeActivity;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Earthquake;

public final class EarthquakeToggleListener implements View.OnClickListener {

    public final int position;

    public final Earthquake earthquake;

    public final EarthquakeAdapter.EarthquakeViewHolder holder;

    public EarthquakeToggleListener(int position,
                                    Earthquake earthquake,
                                    EarthquakeAdapter.EarthquakeViewHolder holder) {
        this.position = position;
        this.earthquake = earthquake;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view){

        final LinearLayout details = holder.details;
        final ImageView rightImage = holder.rightImage;

        // Read from the static field set by the EarthquakeAdapter constructor, so an adapter must
        // have been built before the first tap.
        final EarthquakeActivity activity = EarthquakeAdapter.activity;

        // The flag is flipped on activity.earthquakes, while the UI update below reads the
        // captured earthquake, so the icon shows the flip only when both refer to the same object.
        if (activity.earthquakes.get(position).isFullView()) {
            activity.earthquakes.get(position).setFullView(false);
            GoogleMap map = activity.map;
            // Keeps the current map centre and changes only the zoom level, to 4.5.
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            map.getCameraPosition().target, 4.5F
                    )
            );
        }else{
            activity.earthquakes.get(position).setFullView(true);
            LatLng latLng = new LatLng(
                    activity.earthquakes.get(position).getLatitude(),
                    activity.earthquakes.get(position).getLongitude()
            );
            EarthquakeZoomCallback callback = new EarthquakeZoomCallback(activity);
            activity.map.animateCamera(CameraUpdateFactory.newLatLng(latLng), callback);

        }


        if (earthquake.isFullView()) {
            rightImage.setImageResource(R.drawable.ic_arrow_up);
            details.setVisibility(View.VISIBLE);
        } else {
            rightImage.setImageResource(R.drawable.ic_path_down);
            details.setVisibility(View.GONE);
        }

    }

}
