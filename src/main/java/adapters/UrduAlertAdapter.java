/*
 * Lists Alert rows in a RecyclerView and connects row taps to the GoogleMap of UrduMapsActivity.
 * onCreateViewHolder inflates rows and onBindViewHolder fills them from items, expanding the
 * description and chip only when the alert's full-view flag is set. The holder's onClick toggles
 * that flag, moves the map camera, then has the adapter kept in listener rebind all rows.
 * Expansion is stored on the Alert objects, and no tap has any effect until listener is assigned.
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
import com.norbelor.ndmaalert.Main.UrduMapAlertResult.RowTapHolder;
import com.norbelor.ndmaalert.Main.UrduMapZoomCallback;
import com.norbelor.ndmaalert.Main.UrduMapsActivity;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class UrduAlertAdapter extends RecyclerView.Adapter<UrduAlertAdapter.UrduAlertViewHolder> {
    /**
     * Keeps the adapter's own list of alert references copied in the constructor; binding reads
     * rows from it by position.
     */
    public final ArrayList<Alert> items = new ArrayList<>();

    /**
     * Is null until assigned from outside, and taps are ignored until then. It supplies the alert
     * list, activity and adapter that onClick uses.
     */
    public RowTapHolder listener;

    public final Context context;

    /**
     * addAll copies the references, so later edits to alertList leave the rows unchanged; a null
     * argument makes addAll throw.
     */
    public UrduAlertAdapter(Context context, List<Alert> alertList) {
        items.addAll(alertList);
        this.context = context;
    }

    // Item count
    @Override
    public int getItemCount() {
        // Equals the copied list's size, so it is zero when the constructor got an empty list.
        return items.size();
    }

    // Binds an alert to its row
    @Override
    public void onBindViewHolder(final UrduAlertViewHolder holder, int position) {
        Alert item = items.get(position);
        ImageView arrow = holder.arrow;
        View moreChip = holder.moreChip;

        holder.title.setText(item.getTitle());
        holder.date.setText(item.getCreated());
        holder.description.setText(item.getDescription());
        // The icon loads without the fade-in animation.
        Picasso.get().load(item.getIcon_2()).noFade().into(holder.thumbnail);

        // Both branches set visibility, because a recycled row would otherwise keep the previous
        // alert's expanded look.
        if (item.isFullView()) {
            arrow.setImageResource(R.drawable.ic_arrow_up);
            holder.description.setVisibility(View.VISIBLE);
            moreChip.setVisibility(View.VISIBLE);
        } else {
            arrow.setImageResource(R.drawable.ic_path_down);
            holder.description.setVisibility(View.GONE);
            moreChip.setVisibility(View.GONE);
        }

        // Binds a fresh listener each time, so the chip refers to this holder and its current
        // alert.
        moreChip.setOnClickListener(new UrduAlertClickListener(holder, item));


    }

    // Creates a row view holder
    @Override
    public UrduAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself but the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);
        return new UrduAlertViewHolder(view);
    }

    public final class UrduAlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final UrduAlertAdapter adapter = UrduAlertAdapter.this;

        public final ImageView thumbnail, arrow;

        public final TextView title, description, date;

        public final Chip moreChip;

        /**
         * Looks up every widget once per holder and makes the whole row clickable.
         */
        public UrduAlertViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_cat);
            title = view.findViewById(R.id.tv_heading);
            description = view.findViewById(R.id.tv_desc);
            date = view.findViewById(R.id.tv_date);
            arrow = view.findViewById(R.id.img_right);
            moreChip = view.findViewById(R.id.chip_more);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            RowTapHolder callbackHolder = listener;
            if (callbackHolder != null) {
                // Takes the alert from the listener's list at the holder's current adapter
                // position.
                int position = getAdapterPosition();
                UrduMapsActivity activity = callbackHolder.result.activity;
                Alert alert = callbackHolder.alerts.get(position);
                // Flips expanded to collapsed or back, changing the flag before the refresh so the
                // rebind reflects it.
                if (alert.isFullView()) {
                    // Collapse and zoom back out around the current camera target
                    alert.setFullView(false);
                    GoogleMap map = activity.googleMap;
                    // Keeps the current center and sets zoom level 4.5, so collapsing zooms out
                    // without panning.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 4.5F));
                } else {
                    alert.setFullView(true);
                    // Pans only when both coordinates are non-zero. For example, latitude 0.0 with
                    // longitude 70.0 shows a toast instead, yet the alert stays expanded.
                    if (alert.getLatitude() != 0.0 && alert.getLongitude() != 0.0) {
                        LatLng latLng = new LatLng(alert.getLatitude(), alert.getLongitude());
                        activity.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), new UrduMapZoomCallback(callbackHolder));
                    } else {
                        Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
                    }
                }
                // Rebinds all rows so the arrow, description and chip follow the new flag.
                callbackHolder.adapter.notifyDataSetChanged();
            }
        }
    }

}
