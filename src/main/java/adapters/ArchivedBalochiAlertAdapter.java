/*
 * Binds alerts to expandable rows in a RecyclerView. onCreateViewHolder inflates item_alert_list
 * and the holder caches its child views. onBindViewHolder then fills the title, date, description
 * and icon from items and shows or hides the description and chip from isFullView. A row tap runs
 * the holder's onClick, which flips that flag on the alert at the same position in the
 * RowTapHolder's alerts and calls notifyDataSetChanged on the RowTapHolder's adapter, so every row
 * is bound again. The chip in an expanded row opens details through
 * ArchivedBalochiAlertClickListener, which reaches the context through the holder's adapter field.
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
import com.norbelor.ndmaalert.Main.BalochiArchiveAlertResult.RowTapHolder;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

/**
 * Same row layout and expand logic as the map alert adapters, but a tap here never moves a map
 * camera. The expanded state lives on each Alert through isFullView.
 */
public final class ArchivedBalochiAlertAdapter extends RecyclerView.Adapter<ArchivedBalochiAlertAdapter.ArchivedBalochiAlertViewHolder> {
    /**
     * Its own copy of the alert references passed in, so later edits to the caller's list are not
     * seen.
     */
    public final ArrayList<Alert> items = new ArrayList<>();
    /**
     * ArchivedBalochiAlertClickListener starts AlertDetails with this context and then casts it to
     * Activity for the transition.
     */
    public final Context context;
    /**
     * May stay null; row taps are then ignored.
     */
    public RowTapHolder listener;

    /**
     * list must be non-null, because addAll throws on null.
     */
    public ArchivedBalochiAlertAdapter(Context context, List<Alert> list) {
        // Only references are copied. The Alert objects and their isFullView flags are still
        // shared with the caller's list, which is how a toggle made through the listener's list
        // reaches the rows bound from items.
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
    public final void onBindViewHolder(ArchivedBalochiAlertViewHolder alertListViewHolder, int position) {
        // position stays within items, because getItemCount reports its size.
        Alert alert = this.items.get(position);
        final ImageView imgRight = alertListViewHolder.arrow;
        final Chip chipMore = alertListViewHolder.moreChip;
        alertListViewHolder.heading.setText(alert.getTitle());
        alertListViewHolder.date.setText(alert.getCreated());
        TextView description = alertListViewHolder.description;
        description.setText(alert.getDescription());

        // Load the alert icon without a fade-in
        Picasso.get().load(alert.getIcon_2()).noFade().into(alertListViewHolder.icon);
        // A recycled row keeps its previous look, so every view changed here is set in both
        // branches.
        if (alert.isFullView()) {
            imgRight.setImageResource(R.drawable.ic_arrow_up);
            description.setVisibility(View.VISIBLE);
            chipMore.setVisibility(View.VISIBLE);
        } else {
            imgRight.setImageResource(R.drawable.ic_path_down);
            description.setVisibility(View.GONE);
            chipMore.setVisibility(View.GONE);
        }
        // Set on each bind so the chip refers to the alert currently shown in this row.
        chipMore.setOnClickListener(new ArchivedBalochiAlertClickListener(alertListViewHolder, alert));
    }

    // Creates the view holder for an alert row
    @Override
    public final ArchivedBalochiAlertViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false since the RecyclerView attaches the row. The parent still gives
        // the row its layout parameters.
        return new ArchivedBalochiAlertViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert_list, viewGroup, false));
    }
    public final class ArchivedBalochiAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * ArchivedBalochiAlertClickListener reads the adapter's context through this field.
         */
        public final ArchivedBalochiAlertAdapter adapter = ArchivedBalochiAlertAdapter.this;
        public final TextView heading, date,description;
        public final ImageView icon, arrow;
        public final Chip moreChip;

        public ArchivedBalochiAlertViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.img_cat);
            this.heading = view.findViewById(R.id.tv_heading);
            this.description = view.findViewById(R.id.tv_desc);
            this.date = view.findViewById(R.id.tv_date);
            this.arrow = view.findViewById(R.id.img_right);
            this.moreChip = view.findViewById(R.id.chip_more);

            // The whole row toggles the details; the chip has a separate listener.
            view.setOnClickListener(this);
        }

        // Toggles the alert's details
        @Override
        public final void onClick(View view) {
            // Read once into a local, so the null check and every use below see the same holder.
            RowTapHolder state = ArchivedBalochiAlertAdapter.this.listener;
            if (state != null) {
                // This is -1 (RecyclerView.NO_POSITION) when the row has no adapter position, such
                // as while a full data change waits for layout. alerts.get(-1) then throws
                // IndexOutOfBoundsException.
                int position = getAdapterPosition();
                // Looked up in the listener's list rather than in items. Both must hold the same
                // Alert objects in the same order, or the toggled flag will not match the bound
                // row.
                Alert alert = state.alerts.get(position);
                // Only expanding looks at the coordinates. Collapsing just clears the flag.
                if (alert.isFullView()) {
                    alert.setFullView(false);
                } else {
                    alert.setFullView(true);
                    // A latitude or longitude of exactly 0.0 is treated as no location and gives a
                    // long toast.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        new LatLng(alert.getLatitude(), alert.getLongitude());
                    } else {
                        // The toast takes its context from the activity of the RowTapHolder's
                        // callback.
                        Toast.makeText(state.callback.activity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // Called after the flag changes, whichever branch ran.
                state.adapter.notifyDataSetChanged();
            }
        }
    }
}
