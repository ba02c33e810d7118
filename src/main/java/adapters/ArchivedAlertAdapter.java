/*
 * Shows a list of alerts as rows that expand or collapse when tapped. onCreateViewHolder inflates
 * item_alert_list, the holder finds its child views once, and onBindViewHolder fills them from
 * items, choosing the expanded or collapsed look from each alert's isFullView flag. A tap goes to
 * the holder's onClick, which flips that flag on the alert at the same position in the
 * RowTapHolder's alerts list and then refreshes the RowTapHolder's adapter, whose rebind shows the
 * change. The constructor does not set listener, so it must be assigned before taps do anything.
 * The chip in an expanded row passes its alert to ArchivedAlertClickListener.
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
import com.norbelor.ndmaalert.Main.ArchieveMapsResultHandler.RowTapHolder;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Archived alert rows. Tapping a row expands or collapses it to show the description and the
 * "more" chip, without moving any map.
 */
public final class ArchivedAlertAdapter extends RecyclerView.Adapter<ArchivedAlertAdapter.ArchivedAlertViewHolder> {

    /**
     * Read only by onBindViewHolder and getItemCount. A tap toggles the alert found in
     * listener.alerts, so the change appears here only when both lists hold the same Alert
     * objects.
     */
    public final ArrayList<Alert> items;
    public final Context context;
    /**
     * Supplies the alerts list that taps read, the adapter to refresh, and the callback whose
     * mapsActivity is the toast's context. It is null until assigned, and row taps are ignored
     * while it is null.
     */
    public RowTapHolder listener;

    /**
     * Copies the references into a list the adapter owns. A null list throws in addAll.
     */
    public ArchivedAlertAdapter(Context context, List<Alert> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.context = context;
    }

    @Override
    public ArchivedAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row keeps its layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);
        return new ArchivedAlertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ArchivedAlertViewHolder viewHolder, int position) {
        Alert model = items.get(position);

        ImageView imageView = viewHolder.arrowView;
        View moreChip = viewHolder.moreChip;

        viewHolder.headingView.setText(model.getTitle());
        viewHolder.dateView.setText(model.getCreated());

        TextView descriptionView = viewHolder.descView;
        descriptionView.setText(model.getDescription());

        // Picasso loads the icon in the background and sets it on iconView when it is ready.
        // noFade shows it without the fade-in.
        Picasso.get().load(model.getIcon_2()).noFade().into(viewHolder.iconView);

        // Both branches set the arrow, description and chip, because recycled views keep their
        // last state.
        if (model.isFullView()) {
            imageView.setImageResource(R.drawable.ic_arrow_up);
            descriptionView.setVisibility(View.VISIBLE);
            moreChip.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_path_down);
            descriptionView.setVisibility(View.GONE);
            moreChip.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind so the chip refers to this row's model.
        moreChip.setOnClickListener(new ArchivedAlertClickListener(viewHolder, model));
    }

    @Override
    public int getItemCount() {
        // An empty input list gives zero rows.
        return items == null ? 0 : items.size();
    }

    public final class ArchivedAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Lets code that holds only the view holder reach the enclosing adapter and its context.
         */
        public final ArchivedAlertAdapter adapter = ArchivedAlertAdapter.this;

        public final ImageView iconView;
        public final TextView headingView;
        public final TextView descView;
        public final TextView dateView;
        public final ImageView arrowView;
        public final Chip moreChip;

        public ArchivedAlertViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_cat);
            headingView = itemView.findViewById(R.id.tv_heading);
            descView = itemView.findViewById(R.id.tv_desc);
            dateView = itemView.findViewById(R.id.tv_date);
            arrowView = itemView.findViewById(R.id.img_right);
            moreChip = itemView.findViewById(R.id.chip_more);
            // A tap anywhere on the row outside the chip goes to onClick below.
            itemView.setOnClickListener(ArchivedAlertViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // This is -1 (RecyclerView.NO_POSITION) when the row has no current adapter
                // position, for example while a full data change waits for layout. In that case
                // get(-1) throws IndexOutOfBoundsException.
                int position = getAdapterPosition();

                // The model comes from listener.alerts, not from items, so the position must lie
                // within that list.
                Alert model = listener.alerts.get(position);

                // Collapsing only clears the flag. Only expanding checks latitude and longitude.
                if (model.isFullView()) {
                    model.setFullView(false);
                } else {
                    model.setFullView(true);
                    // A coordinate of exactly 0 on either axis counts as missing. For example,
                    // (21.1, 0.0) shows the toast. The row is still marked expanded.
                    if (model.getLatitude() == 0d || model.getLongitude() == 0d) {
                        Toast.makeText(listener.callback.mapsActivity, "", Toast.LENGTH_LONG).show();
                    } else {
                        LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());
                    }
                }

                // Reached after either branch, once the flag has changed.
                listener.adapter.notifyDataSetChanged();
            }
        }
    }
}
