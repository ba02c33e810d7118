/*
 * Shows Alert items in a RecyclerView, one item_alert_list row each, expanded or collapsed by the
 * item's isFullView flag. The adapter keeps its own copy of the items. updateList diffs that copy
 * against a new list with DiffCallback, so only the changed rows are redrawn. Each ViewHolder
 * binds one Alert and reports taps on the whole row to the registered OnItemClickListener as an
 * adapter position. Tapping the row's chip opens AlertDetails.
 */
package com.norbelor.ndmaalert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.Main.AlertDetails;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UrduAlertListAdapterDashboard extends RecyclerView.Adapter<UrduAlertListAdapterDashboard.ViewHolder> {

    /**
     * Filled by copying the caller's items, so later changes to the caller's list do not reach the
     * adapter. The list is final, so updateList clears and refills it instead of replacing it.
     */
    private final List<Alert> dataList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    Context mContext;

    int selected = 0;

    public UrduAlertListAdapterDashboard(Context context, List<Alert> items) {
        this.dataList.addAll(items);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Returns the live list, not a copy, so editing it changes what the adapter shows without
     * sending any change notification.
     */
    public List<Alert> getDataList() {
        return dataList;
    }

    /**
     * Stores the position in selected, then redraws every row through notifyDataSetChanged,
     * because no narrower change is reported.
     */
    public void setSelected(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /**
     * The diff must be computed before the list is cleared, because DiffCallback holds a reference
     * to dataList itself; clearing first would compare the new list with itself. For example, old
     * ids [a, b] and new ids [b, c] remove a and insert c. Row b is rebound only if its title
     * changed. calculateDiff runs on the calling thread.
     */
    public void updateList(List<Alert> newDataList) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(this.dataList, newDataList));
        this.dataList.clear();
        this.dataList.addAll(newDataList);
        // Dispatched only after dataList holds the new items, so the sizes RecyclerView reads back
        // during the update match the new data.
        diffResult.dispatchUpdatesTo(this);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alert_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setDetails(this.dataList.get(position), position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tvTitle;
        private final TextView tvDate;
        private final TextView tvDesc;
        private final ImageView image;
        private final ImageView imageRIght;
        private final Chip  mDetails;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_cat);
            tvTitle = itemView.findViewById(R.id.tv_heading);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvDate = itemView.findViewById(R.id.tv_date);
            imageRIght = itemView.findViewById(R.id.img_right);
            mDetails = itemView.findViewById(R.id.chip_more);

            itemView.setOnClickListener(this);
        }

        /**
         * Every branch sets the text, icon and visibility again because holders are recycled. A
         * holder that last showed an expanded row must be reset when it shows a collapsed one.
         */
        public void setDetails(Alert item, int position) {
            tvTitle.setText(item.getTitle());
            tvDate.setText(item.getCreated());
            tvDesc.setText(item.getDescription());

            Picasso.get()
                    .load(item.getIcon_2())
                    .fit()
                    .into(image);
            // Collapsed rows use GONE rather than INVISIBLE, so the hidden description and chip
            // take no space and the row shrinks.
            if (item.isFullView()) {
                imageRIght.setImageResource(R.drawable.ic_arrow_up);
                tvDesc.setVisibility(View.VISIBLE);
                mDetails.setVisibility(View.VISIBLE);
            } else {
                imageRIght.setImageResource(R.drawable.ic_path_down);
                tvDesc.setVisibility(View.GONE);
                mDetails.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so the captured item is the one this holder
            // shows now, not one from an earlier bind.
            mDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The Alert is passed under the key item and the string urdualerts under the
                    // key alerts. The activity is started from the adapter's mContext, not from
                    // the row's own view context.
                    mContext.startActivity(new Intent(mContext, AlertDetails.class).putExtra("item", item).putExtra("alerts", "urdualerts"));
                    Animatoo.INSTANCE.animateSlideLeft(mContext);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending, and that value reaches the listener unchanged. Taps are ignored when no
            // listener is set.
            if (onItemClickListener != null) onItemClickListener.onItemClick(getAdapterPosition());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public static class DiffCallback extends DiffUtil.Callback {

        private final List<Alert> mOldList;
        private final List<Alert> mNewList;

        public DiffCallback(@NonNull List<Alert> oldList,
                            @NonNull List<Alert> newList) {
            mOldList = oldList;
            mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            return mOldList.size();
        }

        @Override
        public int getNewListSize() {
            return mNewList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items are matched by id, ignoring case, so ids "A1" and "a1" count as one item. A
            // null id on an old item throws NullPointerException.
            return mOldList.get(oldItemPosition).getId()
                    .equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final Alert oldAlert = mOldList.get(oldItemPosition);
            final Alert newAlert = mNewList.get(newItemPosition);

            // Contents are judged by title alone, ignoring case. A matched item whose title
            // changes from "Flood" to "Heavy flood" is rebound, while one whose description alone
            // changed is left as drawn.
            return (oldAlert.getTitle().equalsIgnoreCase(newAlert.getTitle()));
        }
    }
}
