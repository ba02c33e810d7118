/*
 * Shows archived Alert items as collapsible dashboard rows with a title, a date and a
 * Picasso-loaded icon. The description and a details chip are revealed only while the alert's
 * isFullView flag is set. Row taps go to an optional listener by position, and the chip opens
 * AlertDetails with the alert and an "archivedalerts" marker. The adapter holds its own copy of
 * the alerts and applies replacements through DiffCallback, which pairs items by id and compares
 * titles.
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

public class ArchivedAlertListAdapterDashboard extends RecyclerView.Adapter<ArchivedAlertListAdapterDashboard.ViewHolder> {
    /**
     * A private copy, filled from the constructor argument and by updateList; getDataList returns
     * this list itself.
     */
    private final List<Alert> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    int selected = 0;
    Context mContext;

    public ArchivedAlertListAdapterDashboard(Context context, @NonNull List<Alert> dataList) {
        this.dataList.addAll(dataList);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<Alert> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alert_list, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setDetails(dataList.get(position), position);
    }

    /**
     * A full notifyDataSetChanged: every row rebinds, with no per-item animation.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        this.notifyDataSetChanged();
    }

    public void updateList(List<Alert> newlist) {
        // Must precede clear(): DiffCallback keeps a reference to dataList as its old list, so
        // clearing first would diff an empty list against newlist.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(dataList, newlist));

        // Because clear() runs before addAll, newlist must be a different list object from
        // dataList, or the adapter ends up empty.
        dataList.clear();
        dataList.addAll(newlist);

        // Dispatched after the swap so rebinds see the new alerts and getItemCount matches.
        diffResult.dispatchUpdatesTo(this);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private final ImageView image, imageRIght;
        private final TextView tvTitle, tvDesc, tvDate;
        private final Chip mDetails;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.img_cat);
            tvTitle = view.findViewById(R.id.tv_heading);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvDate = view.findViewById(R.id.tv_date);
            imageRIght = view.findViewById(R.id.img_right);
            mDetails = view.findViewById(R.id.chip_more);
            view.setOnClickListener(this);
        }

        public void setDetails(Alert alert, int position) {
            tvTitle.setText(alert.getTitle());
            tvDate.setText(alert.getCreated());
            tvDesc.setText(alert.getDescription());
            // getIcon_2 serves as the image location; fit() defers loading until the ImageView is
            // measured.
            Picasso.get().load(alert.getIcon_2()).fit().into(image);

            // Both branches set the arrow, description and chip, so a recycled row never keeps the
            // expanded or collapsed look of the alert it showed before.
            if (alert.isFullView()) {
                imageRIght.setImageResource(R.drawable.ic_arrow_up);
                tvDesc.setVisibility(View.VISIBLE);
                mDetails.setVisibility(View.VISIBLE);
            } else {
                imageRIght.setImageResource(R.drawable.ic_path_down);
                tvDesc.setVisibility(View.GONE);
                mDetails.setVisibility(View.GONE);
            }

            // Reassigned on each bind, so the chip always opens the alert currently bound to this
            // row.
            mDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Differs from the live dashboard's launch only in the "alerts" extra value,
                    // "archivedalerts".
                    mContext.startActivity(new Intent(mContext, AlertDetails.class).putExtra("item", alert).putExtra("alerts", "archivedalerts"));
                    Animatoo.INSTANCE.animateSlideLeft(mContext);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives NO_POSITION (-1) for a row mid-removal, and that value
            // reaches the listener.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition());
        }
    }

    public static class DiffCallback extends DiffUtil.Callback {

        private final List<Alert> mOldList;
        private final List<Alert> mNewList;

        public DiffCallback(List<Alert> oldList, List<Alert> newList) {
            this.mOldList = oldList;
            this.mNewList = newList;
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
            // Case-insensitive id match, e.g. "ab12" equals "AB12"; a null old id throws
            // NullPointerException.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Alert oldAlert = mOldList.get(oldItemPosition);
            Alert newAlert = mNewList.get(newItemPosition);
            // Only titles are compared, so an archived alert whose description or date changed
            // under the same title keeps its current row content after updateList.
            return oldAlert.getTitle().equalsIgnoreCase(newAlert.getTitle());
        }
    }
}
