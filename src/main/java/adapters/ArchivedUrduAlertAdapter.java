/*
 * Shows alerts as RecyclerView rows that expand to show a description and a "more" chip.
 * onCreateViewHolder inflates item_alert_list, and the holder finds the child views once and sends
 * row taps to its onClick. onBindViewHolder fills each row from items and sets the arrow and
 * visibility from the alert's isFullView flag. onClick flips that flag on the alert at the same
 * position in the RowTapHolder's alerts and notifies the RowTapHolder's adapter so the rows
 * rebind. The constructor leaves listener null, so taps do nothing until it is assigned.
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
import com.norbelor.ndmaalert.Main.UrduArchiveAlertResult.RowTapHolder;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert rows that expand and collapse on tap without moving a map. Binding reads items while taps
 * read the listener's list, so both need the same alerts in the same order.
 */
public final class ArchivedUrduAlertAdapter extends RecyclerView.Adapter<ArchivedUrduAlertAdapter.ArchivedUrduAlertViewHolder> {
    /**
     * Holds the Alert objects from the constructor's list, so their isFullView flags are shared
     * with that list.
     */
    public final ArrayList<Alert> items = new ArrayList<>();

    /**
     * Reachable from each view holder through its adapter field.
     */
    public final Context context;

    /**
     * Null until set from outside. onClick uses its alerts, its adapter and its callback's
     * activity.
     */
    public RowTapHolder listener;

    public ArchivedUrduAlertAdapter(Context context, List<Alert> alertList) {
        // Copies references; a null alertList throws NullPointerException, and later changes to it
        // are not seen.
        items.addAll(alertList);
        this.context = context;
    }

    // Item count
    @Override
    public int getItemCount() {
        // Zero for an empty input list.
        return items.size();
    }

    // Binds an alert to its row
    @Override
    public void onBindViewHolder(final ArchivedUrduAlertViewHolder holder, int position) {
        // position is within items since getItemCount returns its size.
        Alert item = items.get(position);
        ImageView arrow = holder.arrow;
        View moreChip = holder.moreChip;

        holder.title.setText(item.getTitle());
        holder.date.setText(item.getCreated());
        holder.description.setText(item.getDescription());
        Picasso.get().load(item.getIcon_2()).noFade().into(holder.thumbnail);

        // Every view is set in both branches, since a recycled row still carries the last alert's
        // state.
        if (item.isFullView()) {
            arrow.setImageResource(R.drawable.ic_arrow_up);
            holder.description.setVisibility(View.VISIBLE);
            moreChip.setVisibility(View.VISIBLE);
        } else {
            arrow.setImageResource(R.drawable.ic_path_down);
            holder.description.setVisibility(View.GONE);
            moreChip.setVisibility(View.GONE);
        }

        // New per bind, so the chip always acts on the alert now shown.
        moreChip.setOnClickListener(new ArchivedUrduAlertClickListener(holder, item));

    }

    // Creates a row view holder
    @Override
    public ArchivedUrduAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent still
        // gives the row its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);
        return new ArchivedUrduAlertViewHolder(view);
    }

    public final class ArchivedUrduAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Lets code with only the view holder reach the enclosing adapter and its context.
         */
        public final ArchivedUrduAlertAdapter adapter = ArchivedUrduAlertAdapter.this;

        public final ImageView thumbnail, arrow;

        public final TextView title, description, date;

        public final Chip moreChip;

        public ArchivedUrduAlertViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_cat);
            title = view.findViewById(R.id.tv_heading);
            description = view.findViewById(R.id.tv_desc);
            date = view.findViewById(R.id.tv_date);
            arrow = view.findViewById(R.id.img_right);
            moreChip = view.findViewById(R.id.chip_more);
            // Taps on the row outside the chip go to onClick below. The chip's listener is set in
            // onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Copied once into a local, so the null check and the uses below agree.
            RowTapHolder callbackHolder = listener;
            if (callbackHolder != null) {
                // -1 (RecyclerView.NO_POSITION) when the row has no adapter position, as while a
                // full data change waits for layout. alerts.get(-1) then throws
                // IndexOutOfBoundsException.
                int position = getAdapterPosition();
                Alert alert = callbackHolder.alerts.get(position);
                // A tap only flips the full-view flag; the following bind turns it into the arrow,
                // description and chip state.
                if (alert.isFullView()) {
                    alert.setFullView(false);
                } else {
                    alert.setFullView(true);
                    // A coordinate of exactly 0.0 in either axis counts as missing; expansion
                    // happens anyway.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        new LatLng(alert.getLatitude(), alert.getLongitude());
                    } else {
                        // The activity of the RowTapHolder's callback is used as the toast's
                        // context.
                        Toast.makeText(callbackHolder.callback.activity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // Rebinds all visible rows of the RowTapHolder's adapter, which shows the flipped
                // flag.
                callbackHolder.adapter.notifyDataSetChanged();
            }
        }
    }

}
