/*
 * Shows alerts as expandable rows, each with a title, creation date, description and a
 * Picasso-loaded icon, and links row taps to a map screen. Binding uses each alert's full-view
 * flag to pick the arrow and to show or hide the description and the more chip. A tap goes through
 * the RowTapHolder in listener: it flips the flag on the alert from that holder's list, moves the
 * camera of the holder activity's map, then asks the holder's adapter to rebind all rows. Taps are
 * ignored until listener is set.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.Main.PunjabiMapsActivity;
import com.norbelor.ndmaalert.Main.PunjabiMapsAlertResultCallback.RowTapHolder;
import com.norbelor.ndmaalert.Main.PunjabiMapsCameraZoomCallback;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public final class PunjabiAlertAdapter extends RecyclerView.Adapter<PunjabiAlertAdapter.PunjabiAlertViewHolder> {
    /**
     * A new list filled from the constructor argument; binding reads rows from here, while taps
     * read them from the RowTapHolder's list.
     */
    public final ArrayList<Alert> items = new ArrayList<>();
    public final Context context;
    /**
     * Null until assigned from outside; while null, row taps have no effect.
     */
    public RowTapHolder listener;

    public PunjabiAlertAdapter(Context context, List<Alert> list) {
        this.items.addAll(list);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(PunjabiAlertViewHolder punjabiAlertViewHolder, int position) {
        Alert alert = this.items.get(position);
        final ImageView imgRight = punjabiAlertViewHolder.arrow;
        final Chip chipMore = punjabiAlertViewHolder.moreChip;
        punjabiAlertViewHolder.heading.setText(alert.getTitle());
        punjabiAlertViewHolder.date.setText(alert.getCreated());
        TextView description = punjabiAlertViewHolder.description;
        description.setText(alert.getDescription());

        // Load the alert icon without a fade-in
        Picasso.get().load(alert.getIcon_2()).noFade().into(punjabiAlertViewHolder.icon);
        // The expanded state is kept on the Alert, so it survives holder recycling; both branches
        // set every affected view because a recycled holder may still show another row's state.
        if (alert.isFullView()) {
            imgRight.setImageResource(R.drawable.ic_arrow_up);
            description.setVisibility(View.VISIBLE);
            chipMore.setVisibility(View.VISIBLE);
        } else {
            imgRight.setImageResource(R.drawable.ic_path_down);
            description.setVisibility(View.GONE);
            chipMore.setVisibility(View.GONE);
        }
        // A new chip listener is made on each bind, so the chip always refers to the alert
        // currently bound to this holder.
        chipMore.setOnClickListener(new PunjabiAlertClickListener(punjabiAlertViewHolder, alert));

    }

    // Creates the view holder for an alert row
    @Override
    public final PunjabiAlertViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PunjabiAlertAdapter.PunjabiAlertViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert_list, viewGroup, false));
    }
    /**
     * Looks up the row's views once per inflated layout and treats a tap anywhere on the row as a
     * toggle; the more chip has its own listener.
     */
    public final class PunjabiAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PunjabiAlertAdapter adapter = PunjabiAlertAdapter.this;
        public final TextView heading, date,description;
        public final ImageView icon, arrow;
        public final Chip moreChip;

        public PunjabiAlertViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.img_cat);
            this.heading = view.findViewById(R.id.tv_heading);
            this.description = view.findViewById(R.id.tv_desc);
            this.date = view.findViewById(R.id.tv_date);
            this.arrow = view.findViewById(R.id.img_right);
            this.moreChip = view.findViewById(R.id.chip_more);

            view.setOnClickListener(this);
        }

        // Toggles the alert's details and moves the map camera accordingly
        @Override
        public final void onClick(View view) {
            // listener is read on every tap, so assigning it after the rows exist still works.
            RowTapHolder state = PunjabiAlertAdapter.this.listener;
            if (state != null) {
                // The position indexes the holder's alerts list, not items, so both lists must
                // match in order and size for the tap to toggle the alert this row shows.
                int position = getAdapterPosition();
                PunjabiMapsActivity activity = state.callback.activity;
                Alert alert = state.alerts.get(position);
                if (alert.isFullView()) {
                    alert.setFullView(false);
                    GoogleMap map = activity.map;
                    // Collapsing zooms to 4.5 around the current camera centre rather than the
                    // alert's location.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 4.5F));
                } else {
                    alert.setFullView(true);
                    // Exactly 0.0 on either axis counts as no location: latitude 31.5 with
                    // longitude 0.0 shows the toast and leaves the camera alone, though the alert
                    // stays marked expanded.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        LatLng latLng = new LatLng(alert.getLatitude(), alert.getLongitude());
                        // Pans without changing zoom and gives the same RowTapHolder to the zoom
                        // callback, which is told when the animation ends.
                        activity.map.animateCamera(CameraUpdateFactory.newLatLng(latLng), new PunjabiMapsCameraZoomCallback(state));
                    } else {
                        Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // The new flag only reaches the views through a rebind, so every row is refreshed
                // after each tap.
                state.adapter.notifyDataSetChanged();
            }
        }
    }
}
