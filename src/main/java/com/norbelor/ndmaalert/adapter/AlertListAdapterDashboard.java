/*
 * Shows Alert items as collapsible dashboard rows, each with a title, a date and an icon loaded by
 * Picasso. The description and a details chip appear only when the alert's isFullView flag is set.
 * Row taps go to an optional listener by position, while the chip opens AlertDetails with the
 * alert attached. The adapter keeps a private copy of the alerts and applies updates through
 * DiffCallback, which matches items by id.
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

public class AlertListAdapterDashboard extends RecyclerView.Adapter<AlertListAdapterDashboard.ViewHolder> {
    /**
     * Copied in from the caller's list; the Alert objects inside are shared, not copied.
     */
    private final List<Alert> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    int selected = 0;
    Context mContext;

    public AlertListAdapterDashboard(Context context, @NonNull List<Alert> dataList) {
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
     * Rebinds all rows through notifyDataSetChanged.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        this.notifyDataSetChanged();
    }

    public void updateList(List<Alert> newlist) {
        // Computed while dataList still holds the old items, since DiffCallback reads dataList
        // directly rather than a snapshot.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(dataList, newlist));

        dataList.clear();
        dataList.addAll(newlist);

        // Sent after dataList holds the new items, so each rebind reads the updated alert.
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
            // getIcon_2 is used as the image location; fit() waits for the ImageView's size and
            // scales to it.
            Picasso.get().load(alert.getIcon_2()).fit().into(image);

            // The expanded state lives on the Alert, so it survives recycling. Every bind sets the
            // arrow, description and chip for either state, leaving nothing from the previous
            // alert in a reused row.
            if (alert.isFullView()) {
                imageRIght.setImageResource(R.drawable.ic_arrow_up);
                tvDesc.setVisibility(View.VISIBLE);
                mDetails.setVisibility(View.VISIBLE);
            } else {
                imageRIght.setImageResource(R.drawable.ic_path_down);
                tvDesc.setVisibility(View.GONE);
                mDetails.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so a recycled row's chip always opens the alert
            // bound to it now rather than an earlier one.
            mDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Alert goes in under "item", and the "alerts" extra carries "alerts",
                    // which differs from the archived adapter's "archivedalerts".
                    mContext.startActivity(new Intent(mContext, AlertDetails.class).putExtra("item", alert).putExtra("alerts", "alerts"));
                    // Runs right after startActivity so the slide-left transition applies to that
                    // launch.
                    Animatoo.INSTANCE.animateSlideLeft(mContext);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition may be NO_POSITION (-1) during removal; the value is forwarded
            // as-is.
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
            // Same-id check ignoring case; a null id throws NullPointerException.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Alert oldAlert = mOldList.get(oldItemPosition);
            Alert newAlert = mNewList.get(newItemPosition);
            // Only the title decides whether contents match, so a changed isFullView or
            // description under an unchanged title does not by itself trigger a rebind from
            // updateList.
            return oldAlert.getTitle().equalsIgnoreCase(newAlert.getTitle());
        }
    }
}
