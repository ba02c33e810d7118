/*
 * Shows alerts as expandable rows, each with a title, creation date, description and a
 * Picasso-loaded icon, and links row taps to a map screen. Binding reads each alert's full-view
 * flag to choose the arrow and to show or hide the description and the more chip. A tap goes
 * through the RowTapHolder in listener: it flips the flag on the alert from the holder's own list,
 * moves the camera of the holder's activity map, then asks the holder's adapter to rebind every
 * row. Taps do nothing until listener is assigned.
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
import com.norbelor.ndmaalert.Main.PashtoMapsActivity;
import com.norbelor.ndmaalert.Main.PashtoMapsAlertResultCallback.RowTapHolder;
import com.norbelor.ndmaalert.Main.PashtoMapsCameraZoomCallback;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public final class PashtoAlertAdapter extends RecyclerView.Adapter<PashtoAlertAdapter.PashtoAlertViewHolder> {
    /**
     * A new list filled from the constructor argument, so later changes to the caller's list do
     * not reach it; binding reads rows from here, while taps read them from the RowTapHolder's
     * list.
     */
    public final ArrayList<Alert> items = new ArrayList<>();
    public final Context context;
    /**
     * Stays null until assigned from outside, and while null every row tap is ignored.
     */
    public RowTapHolder listener;

    public PashtoAlertAdapter(Context context, List<Alert> list) {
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
    public final void onBindViewHolder(PashtoAlertViewHolder pashtoAlertViewHolder, int position) {
        Alert alert = this.items.get(position);
        final ImageView imgRight = pashtoAlertViewHolder.arrow;
        final Chip chipMore = pashtoAlertViewHolder.moreChip;
        pashtoAlertViewHolder.heading.setText(alert.getTitle());
        pashtoAlertViewHolder.date.setText(alert.getCreated());
        TextView description = pashtoAlertViewHolder.description;
        description.setText(alert.getDescription());

        // Load the alert icon without a fade-in
        Picasso.get().load(alert.getIcon_2()).noFade().into(pashtoAlertViewHolder.icon);
        // The expanded state is stored on the Alert, not the holder, so it survives recycling;
        // both branches set the arrow, description and chip because a recycled holder may still
        // show another row's state.
        if (alert.isFullView()) {
            imgRight.setImageResource(R.drawable.ic_arrow_up);
            description.setVisibility(View.VISIBLE);
            chipMore.setVisibility(View.VISIBLE);
        } else {
            imgRight.setImageResource(R.drawable.ic_path_down);
            description.setVisibility(View.GONE);
            chipMore.setVisibility(View.GONE);
        }
        // The chip listener is rebuilt on every bind with the current holder and alert, so a
        // recycled holder never keeps a listener tied to an earlier alert.
        chipMore.setOnClickListener(new PashtoAlertClickListener(pashtoAlertViewHolder, alert));

    }

    // Creates the view holder for an alert row
    @Override
    public final PashtoAlertViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PashtoAlertViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert_list, viewGroup, false));
    }
    /**
     * Looks up the row's views once per inflated layout and listens for taps on the whole row; the
     * more chip gets its own listener in onBindViewHolder.
     */
    public final class PashtoAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final PashtoAlertAdapter adapter = PashtoAlertAdapter.this;
        public final TextView heading, date,description;
        public final ImageView icon, arrow;
        public final Chip moreChip;

        public PashtoAlertViewHolder(View view) {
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
            // listener is read on each tap, so a holder assigned after the rows were created still
            // takes effect.
            RowTapHolder state = PashtoAlertAdapter.this.listener;
            if (state != null) {
                // The position indexes the holder's alerts list, not items, so the two lists must
                // match in order and size for the tap to change the alert this row shows.
                int position = getAdapterPosition();
                PashtoMapsActivity activity = state.callback.activity;
                Alert alert = state.alerts.get(position);
                if (alert.isFullView()) {
                    alert.setFullView(false);
                    GoogleMap map = activity.googleMap;
                    // Collapsing keeps the current camera centre and zooms to 4.5, whatever zoom
                    // the expansion left behind.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 4.5F));
                } else {
                    alert.setFullView(true);
                    // A coordinate of exactly 0.0 on either axis counts as missing: latitude 0.0
                    // with longitude 69.3 shows the toast and leaves the camera alone, yet the
                    // alert has already been set to expanded.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        LatLng latLng = new LatLng(alert.getLatitude(), alert.getLongitude());
                        // Pans without changing zoom and hands the same RowTapHolder to the zoom
                        // callback, which receives the end of the animation.
                        activity.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), new PashtoMapsCameraZoomCallback(state));
                    } else {
                        Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // Rebinding every row is what makes the flipped flag visible, because
                // onBindViewHolder is the only place that turns the flag into view state.
                state.adapter.notifyDataSetChanged();
            }
        }
    }
}
