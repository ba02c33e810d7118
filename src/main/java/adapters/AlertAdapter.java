/*
 * Lists alerts with an icon, heading, date and description. Each alert's fullView flag decides
 * whether its row is expanded (up arrow, description and "more" chip shown) or collapsed. Tapping
 * a row flips that flag on the matching alert in `listener.alerts`, scrolls the list to the row
 * and moves the map camera. It then refreshes the adapter held by the listener so the new state is
 * drawn. Expanding pans to the alert's coordinates with a MapsCameraZoomCallback, and collapsing
 * zooms to level 4.5 around the current camera target.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.Main.MapsAlertResultCallback;
import com.norbelor.ndmaalert.Main.MapsAlertResultCallback.RowTapHolder;
import com.norbelor.ndmaalert.Main.MapsCameraZoomCallback;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertViewHolder> {

    /**
     * The adapter's own copy of the alerts, filled in the constructor. Taps read from
     * `listener.alerts` instead.
     */
    public final ArrayList<Alert> items;
    public RowTapHolder listener;
    public final Context context;

    public AlertAdapter(Context context, List<Alert> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.context = context;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);
        return new AlertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AlertViewHolder viewHolder, int position) {
        Alert model = items.get(position);

        ImageView imageView = viewHolder.arrowView;
        View moreChip = viewHolder.moreChip;

        viewHolder.headingView.setText(model.getTitle());
        viewHolder.dateView.setText(model.getCreated());

        TextView descriptionView = viewHolder.descView;
        descriptionView.setText(model.getDescription());

        // The row icon comes from getIcon_2.
        Picasso.get().load(model.getIcon_2()).noFade().into(viewHolder.iconView);

        // Both branches set the arrow, the description and the chip. Holders are recycled, so a
        // row reused from an expanded alert would otherwise keep showing its description.
        if (model.isFullView()) {
            imageView.setImageResource(R.drawable.ic_arrow_up);
            descriptionView.setVisibility(View.VISIBLE);
            moreChip.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.ic_path_down);
            descriptionView.setVisibility(View.GONE);
            moreChip.setVisibility(View.GONE);
        }

        // A new listener is built on each bind, so the chip's click always carries the holder and
        // model currently bound.
        moreChip.setOnClickListener(new AlertClickListener(viewHolder, model));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Reference to the outer adapter, kept on each holder.
         */
        public final AlertAdapter adapter = AlertAdapter.this;

        public final ImageView iconView;
        public final TextView headingView;
        public final TextView descView;
        public final TextView dateView;
        public final ImageView arrowView;
        public final Chip moreChip;

        public AlertViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_cat);
            headingView = itemView.findViewById(R.id.tv_heading);
            descView = itemView.findViewById(R.id.tv_desc);
            dateView = itemView.findViewById(R.id.tv_date);
            arrowView = itemView.findViewById(R.id.img_right);
            moreChip = itemView.findViewById(R.id.chip_more);

            itemView.setOnClickListener(AlertViewHolder.this);
        }

        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();
                MapsAlertResultCallback callback = listener.callback;

                // Rejects positions below zero, such as RecyclerView's -1 for an unplaced holder,
                // and positions past the end of `listener.alerts`; such taps are only logged. The
                // alert is read from `listener.alerts`, so that list must be in the same order as
                // the rows.
                if (position >= 0 && position < listener.alerts.size()) {

                    Alert model = listener.alerts.get(position);

                    callback.recyclerView.scrollToPosition(position);

                    // Collapsing a row keeps the camera centred where it is and sets the zoom to
                    // 4.5.
                    if (model.isFullView()) {
                        model.setFullView(false);
                        callback.activity.map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                        callback.activity.map.getCameraPosition().target,
                                        4.5f
                                )
                        );

                    } else {
                        model.setFullView(true);
                        // A latitude or a longitude of exactly 0 counts as missing. For example,
                        // (0.0, 77.2) skips the camera move and only shows a toast.
                        if (model.getLatitude() == 0d || model.getLongitude() == 0d) {
                            Toast.makeText(callback.activity, "", Toast.LENGTH_LONG).show();
                        } else {
                            LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());
                            // newLatLng pans the camera without changing the zoom. The callback
                            // gets the listener once the animation ends.
                            callback.activity.map.animateCamera(
                                    CameraUpdateFactory.newLatLng(latLng),
                                    new MapsCameraZoomCallback(listener));
                        }
                    }

                    // notifyDataSetChanged rebinds every row on `listener.adapter`, so the arrow,
                    // description and chip reflect the flipped flag.
                    listener.adapter.notifyDataSetChanged();
                    return;
                }

                Log.w("MapsActivity", "Invalid position in onItemClick: " + position);
            }

        }
    }
}
