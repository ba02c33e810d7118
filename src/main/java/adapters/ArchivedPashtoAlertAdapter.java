/*
 * Fills expandable alert rows in a RecyclerView from items. onCreateViewHolder inflates
 * item_alert_list and the holder caches its child views. onBindViewHolder sets the texts and icon
 * and shows or hides the description and chip from each alert's isFullView flag. A row tap reaches
 * the holder's onClick, which flips that flag on the alert at the same position in the
 * RowTapHolder's alerts and refreshes the RowTapHolder's adapter so the rows rebind. The chip of
 * an expanded row hands its alert to ArchivedPashtoAlertClickListener.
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

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.Main.ArchievePashtoMapsResultHandler.RowTapHolder;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

/**
 * Alert list adapter without map movement. Each row's expanded state is stored on its Alert via
 * isFullView, so it outlives view recycling.
 */
public final class ArchivedPashtoAlertAdapter extends RecyclerView.Adapter<ArchivedPashtoAlertAdapter.ArchivedPashtoAlertViewHolder> {
    /**
     * Copies the alert references it is given, so the caller's later list changes do not reach
     * this adapter.
     */
    public final ArrayList<Alert> items = new ArrayList<>();
    /**
     * Reachable from the view holder through its adapter field.
     */
    public final Context context;
    /**
     * Left null, row taps have no effect.
     */
    public RowTapHolder listener;

    /**
     * list must not be null, because addAll throws on null.
     */
    public ArchivedPashtoAlertAdapter(Context context, List<Alert> list) {
        // Only the references are copied. The Alert objects, with their isFullView flags, stay
        // shared with the caller, so a toggle made through the listener's list shows in these
        // rows.
        this.items.addAll(list);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // An empty input list also returns 0.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ArchivedPashtoAlertViewHolder alertListViewHolder, int position) {
        // position is within items because getItemCount returns its size.
        Alert alert = this.items.get(position);
        final ImageView imgRight = alertListViewHolder.arrow;
        final Chip chipMore = alertListViewHolder.moreChip;
        alertListViewHolder.heading.setText(alert.getTitle());
        alertListViewHolder.date.setText(alert.getCreated());
        TextView description = alertListViewHolder.description;
        description.setText(alert.getDescription());

        // Load the alert icon without a fade-in
        Picasso.get().load(alert.getIcon_2()).noFade().into(alertListViewHolder.icon);
        // Views are reused across alerts, so the arrow, description and chip are set in both
        // branches to avoid stale looks.
        if (alert.isFullView()) {
            imgRight.setImageResource(R.drawable.ic_arrow_up);
            description.setVisibility(View.VISIBLE);
            chipMore.setVisibility(View.VISIBLE);
        } else {
            imgRight.setImageResource(R.drawable.ic_path_down);
            description.setVisibility(View.GONE);
            chipMore.setVisibility(View.GONE);
        }
        // Rebound every time so the chip always targets the alert this row now shows.
        chipMore.setOnClickListener(new ArchivedPashtoAlertClickListener(alertListViewHolder, alert));
    }

    // Creates the view holder for an alert row
    @Override
    public final ArchivedPashtoAlertViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row. The parent is passed for
        // the row's layout parameters.
        return new ArchivedPashtoAlertViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert_list, viewGroup, false));
    }
    public final class ArchivedPashtoAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Gives code holding only the view holder access to the enclosing adapter and its context.
         */
        public final ArchivedPashtoAlertAdapter adapter = ArchivedPashtoAlertAdapter.this;
        public final TextView heading, date,description;
        public final ImageView icon, arrow;
        public final Chip moreChip;

        public ArchivedPashtoAlertViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.img_cat);
            this.heading = view.findViewById(R.id.tv_heading);
            this.description = view.findViewById(R.id.tv_desc);
            this.date = view.findViewById(R.id.tv_date);
            this.arrow = view.findViewById(R.id.img_right);
            this.moreChip = view.findViewById(R.id.chip_more);

            // The row itself toggles the details, separately from the chip's listener.
            view.setOnClickListener(this);
        }

        // Toggles the alert's details
        @Override
        public final void onClick(View view) {
            // Copied to a local once, so the null check and the uses below refer to the same
            // holder.
            RowTapHolder state = ArchivedPashtoAlertAdapter.this.listener;
            if (state != null) {
                // Returns -1 (RecyclerView.NO_POSITION) when the row has no adapter position, for
                // instance while a full data change waits for layout. alerts.get(-1) then throws
                // IndexOutOfBoundsException.
                int position = getAdapterPosition();
                // Taken from the listener's list, not items. The two must list the same Alert
                // objects in the same order for the bound row to reflect the change.
                Alert alert = state.alerts.get(position);
                // Collapsing skips the coordinate check. Only expanding reads latitude and
                // longitude.
                if (alert.isFullView()) {
                    alert.setFullView(false);
                } else {
                    alert.setFullView(true);
                    // An exact 0.0 for either coordinate means no location, and a long toast is
                    // shown.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        new LatLng(alert.getLatitude(), alert.getLongitude());
                    } else {
                        // The toast's context is the mapsActivity of the RowTapHolder's callback.
                        Toast.makeText(state.callback.mapsActivity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // Invoked after the toggle on every path.
                state.adapter.notifyDataSetChanged();
            }
        }
    }
}
