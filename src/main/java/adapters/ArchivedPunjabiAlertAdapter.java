/*
 * Turns a list of alerts into expandable RecyclerView rows. onCreateViewHolder inflates
 * item_alert_list and the holder looks up its child views once. onBindViewHolder fills them from
 * items and uses each alert's isFullView flag to pick the arrow and to show or hide the
 * description and chip. A tap on a row goes to the holder's onClick, which flips that flag on the
 * alert at the same position in the RowTapHolder's alerts and calls notifyDataSetChanged on the
 * RowTapHolder's adapter so the rows are bound again. The chip of an expanded row opens details
 * through ArchivedPunjabiAlertClickListener.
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
import com.norbelor.ndmaalert.Main.PunjabiArchiveAlertResult.RowTapHolder;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

/**
 * Alert list adapter that never moves a map. Row expansion is kept on each Alert through
 * isFullView, so recycling does not lose it.
 */
public final class ArchivedPunjabiAlertAdapter extends RecyclerView.Adapter<ArchivedPunjabiAlertAdapter.ArchivedPunjabiAlertViewHolder> {
    /**
     * Its own copy of the alert references given at construction; the caller's later list edits
     * are not reflected.
     */
    public final ArrayList<Alert> items = new ArrayList<>();
    /**
     * Exposed to the view holder through its adapter field.
     */
    public final Context context;
    /**
     * While null, row taps are ignored.
     */
    public RowTapHolder listener;

    /**
     * list must not be null, because addAll throws on null.
     */
    public ArchivedPunjabiAlertAdapter(Context context, List<Alert> list) {
        // Only references are copied, so the Alert objects and their isFullView flags remain
        // shared with the caller's list. That sharing lets a toggle made through the listener's
        // list appear in these rows.
        this.items.addAll(list);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // An empty input list returns 0 as well.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ArchivedPunjabiAlertViewHolder alertListViewHolder, int position) {
        // position stays inside items, since getItemCount reports its size.
        Alert alert = this.items.get(position);
        final ImageView imgRight = alertListViewHolder.arrow;
        final Chip chipMore = alertListViewHolder.moreChip;
        alertListViewHolder.heading.setText(alert.getTitle());
        alertListViewHolder.date.setText(alert.getCreated());
        TextView description = alertListViewHolder.description;
        description.setText(alert.getDescription());

        // Load the alert icon without a fade-in
        Picasso.get().load(alert.getIcon_2()).noFade().into(alertListViewHolder.icon);
        // A reused row would keep the last alert's arrow, description and chip, so both branches
        // set all three.
        if (alert.isFullView()) {
            imgRight.setImageResource(R.drawable.ic_arrow_up);
            description.setVisibility(View.VISIBLE);
            chipMore.setVisibility(View.VISIBLE);
        } else {
            imgRight.setImageResource(R.drawable.ic_path_down);
            description.setVisibility(View.GONE);
            chipMore.setVisibility(View.GONE);
        }
        // Reset per bind so the chip always belongs to the alert shown now.
        chipMore.setOnClickListener(new ArchivedPunjabiAlertClickListener(alertListViewHolder, alert));
    }

    // Creates the view holder for an alert row
    @Override
    public final ArchivedPunjabiAlertViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row. The parent still
        // supplies its layout parameters.
        return new ArchivedPunjabiAlertViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert_list, viewGroup, false));
    }
    public final class ArchivedPunjabiAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Lets code holding just the view holder reach the enclosing adapter and its context.
         */
        public final ArchivedPunjabiAlertAdapter adapter = ArchivedPunjabiAlertAdapter.this;
        public final TextView heading, date,description;
        public final ImageView icon, arrow;
        public final Chip moreChip;

        public ArchivedPunjabiAlertViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.img_cat);
            this.heading = view.findViewById(R.id.tv_heading);
            this.description = view.findViewById(R.id.tv_desc);
            this.date = view.findViewById(R.id.tv_date);
            this.arrow = view.findViewById(R.id.img_right);
            this.moreChip = view.findViewById(R.id.chip_more);

            // Tapping the row toggles the details; the chip has a listener of its own.
            view.setOnClickListener(this);
        }

        // Toggles the alert's details
        @Override
        public final void onClick(View view) {
            // Read into a local once, so the check and the later uses see the same holder.
            RowTapHolder state = ArchivedPunjabiAlertAdapter.this.listener;
            if (state != null) {
                // -1 (RecyclerView.NO_POSITION) if the row has no adapter position, such as while
                // a full data change waits for layout. alerts.get(-1) then throws
                // IndexOutOfBoundsException.
                int position = getAdapterPosition();
                // Fetched from the listener's list, not items. Both need the same Alert objects in
                // the same order for the toggle to match the row.
                Alert alert = state.alerts.get(position);
                // Collapsing just clears the flag. The coordinates are read only when expanding.
                if (alert.isFullView()) {
                    alert.setFullView(false);
                } else {
                    alert.setFullView(true);
                    // A coordinate of exactly 0.0 on either axis counts as no location and
                    // triggers a long toast.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        new LatLng(alert.getLatitude(), alert.getLongitude());
                    } else {
                        // The activity of the RowTapHolder's callback is the toast's context.
                        Toast.makeText(state.callback.activity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs after the flag changes, on every branch.
                state.adapter.notifyDataSetChanged();
            }
        }
    }
}
