/*
 * Presents alerts as RecyclerView rows that expand to show a description and a "more" chip.
 * onCreateViewHolder inflates item_alert_list, and the holder caches the child views and routes
 * row taps to its onClick. onBindViewHolder fills a row from items and picks the arrow and
 * visibility from the alert's isFullView flag. onClick changes only that flag, on the alert at the
 * same position in the RowTapHolder's alerts, and then notifies the RowTapHolder's adapter so the
 * rows rebind. The listener must be set from outside, because the constructor leaves it null.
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
import com.norbelor.ndmaalert.Main.SindhiArchiveAlertResult.RowTapHolder;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert rows that expand and collapse on tap without moving a map. Taps read the listener's list
 * while binding reads items, so both need the same alerts in the same order.
 */
public final class ArchivedSindhiAlertAdapter extends RecyclerView.Adapter<ArchivedSindhiAlertAdapter.ArchivedSindhiAlertViewHolder> {
    /**
     * Holds the same Alert objects as the list given to the constructor, so their isFullView flags
     * are shared with it.
     */
    public final ArrayList<Alert> items = new ArrayList<>();

    /**
     * Null until assigned, and row taps do nothing until then. Its alerts, adapter and
     * callback.activity are all used by onClick.
     */
    public RowTapHolder listener;

    /**
     * The view holder exposes this through its adapter field.
     */
    public final Context context;

    public ArchivedSindhiAlertAdapter(Context context, List<Alert> alertList) {
        // Copies references; later changes to alertList are not seen here, and a null list throws
        // NullPointerException.
        items.addAll(alertList);
        this.context = context;
    }

    // Item count
    @Override
    public int getItemCount() {
        // An empty input list also gives zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public final class ArchivedSindhiAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Lets code that has only the view holder reach the enclosing adapter and its context.
         */
        public final ArchivedSindhiAlertAdapter adapter = ArchivedSindhiAlertAdapter.this;

        public final ImageView thumbnail, arrow;

        public final TextView title, description, date;

        public final Chip moreChip;

        public ArchivedSindhiAlertViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_cat);
            title = view.findViewById(R.id.tv_heading);
            description = view.findViewById(R.id.tv_desc);
            date = view.findViewById(R.id.tv_date);
            arrow = view.findViewById(R.id.img_right);
            moreChip = view.findViewById(R.id.chip_more);
            // Row taps outside the chip go to onClick below. The chip gets its own listener in
            // onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read once into a local, so the null check and the uses below share one value.
            RowTapHolder callbackHolder = listener;
            if (callbackHolder != null) {
                // -1 (RecyclerView.NO_POSITION) when the row has no adapter position, for example
                // while a full data change waits for layout. callbackHolder.alerts.get(-1) then
                // throws IndexOutOfBoundsException.
                int position = getAdapterPosition();
                Alert alert = callbackHolder.alerts.get(position);
                // Each tap flips the alert's full-view flag; the next bind shows or hides the
                // description and chip from it.
                if (alert.isFullView()) {
                    // Collapsing needs no coordinate check.
                    alert.setFullView(false);
                } else {
                    alert.setFullView(true);
                    // Exactly 0.0 in either axis counts as no location; the row expands
                    // regardless.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        new LatLng(alert.getLatitude(), alert.getLongitude());
                    } else {
                        // The toast's context is the activity of the RowTapHolder's callback.
                        Toast.makeText(callbackHolder.callback.activity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // Refreshes the RowTapHolder's adapter, so every visible row is bound again and
                // shows its current flag.
                callbackHolder.adapter.notifyDataSetChanged();
            }
        }
    }

    // Binds an alert to its row
    @Override
    public void onBindViewHolder(ArchivedSindhiAlertViewHolder holder, int position) {
        // position is within items because getItemCount returns its size.
        Alert item = items.get(position);
        ImageView arrow = holder.arrow;
        View moreChip = holder.moreChip;

        holder.title.setText(item.getTitle());
        holder.date.setText(item.getCreated());
        holder.description.setText(item.getDescription());
        Picasso.get().load(item.getIcon_2()).noFade().into(holder.thumbnail);

        // Both branches set all three views because recycled rows keep the previous alert's state.
        if (item.isFullView()) {
            arrow.setImageResource(R.drawable.ic_arrow_up);
            holder.description.setVisibility(View.VISIBLE);
            moreChip.setVisibility(View.VISIBLE);
        } else {
            arrow.setImageResource(R.drawable.ic_path_down);
            holder.description.setVisibility(View.GONE);
            moreChip.setVisibility(View.GONE);
        }

        // Created per bind so the chip acts on the alert currently shown.
        moreChip.setOnClickListener(new ArchivedSindhiAlertClickListener(holder, item));
    }

    // Creates a row view holder
    @Override
    public ArchivedSindhiAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since the RecyclerView attaches the row. The parent provides its
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);
        return new ArchivedSindhiAlertViewHolder(view);
    }

}
