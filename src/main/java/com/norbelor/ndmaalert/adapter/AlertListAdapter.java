/*
 * Displays Alert items in full-layout rows showing title, creation date, a category chip and the
 * description, and forwards row taps to an optional listener by adapter position. The adapter owns
 * a copy of the alerts. updateList swaps in a new list and lets DiffCallback, keyed on id, turn
 * the difference into fine-grained RecyclerView notifications instead of a full refresh.
 */
package com.norbelor.ndmaalert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;

import java.util.ArrayList;
import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.ViewHolder> {
    /**
     * A private copy, filled in the constructor and in updateList; getDataList exposes this same
     * list, not a copy.
     */
    private final List<Alert> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    int selected = 0;
    Context mContext;

    public AlertListAdapter(Context context, @NonNull List<Alert> dataList) {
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
                .inflate(R.layout.item_alert_full, parent, false);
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
     * notifyDataSetChanged forces every visible row to rebind and skips DiffUtil's item
     * animations.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        this.notifyDataSetChanged();
    }

    public void updateList(List<Alert> newlist) {
        // Must run before dataList is cleared: DiffCallback holds a reference to dataList, not a
        // snapshot, and calculateDiff reads it synchronously here.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(dataList, newlist));

        // Because clear() runs before copying, newlist must be a different list object from
        // dataList, otherwise the new items are lost.
        dataList.clear();
        dataList.addAll(newlist);

        // Notifications go out after the swap, so rebinding reads the new items.
        diffResult.dispatchUpdatesTo(this);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private final TextView tvTitle, tvDesc, tvDate;
        private final Chip tvCategory;
        private ImageView mPostImage;

        public ViewHolder(@NonNull View view) {
            super(view);
            mPostImage = view.findViewById(R.id.img_post);
            tvTitle = view.findViewById(R.id.tv_heading);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvDate = view.findViewById(R.id.tv_date);
            tvCategory = view.findViewById(R.id.tv_category);
            mPostImage = view.findViewById(R.id.img_post);

            view.setOnClickListener(this);
        }

        public void setDetails(Alert alert, int position) {
            tvTitle.setText(alert.getTitle());
            tvDate.setText(alert.getCreated());
            // The category chip shows getIcon_2 as text.
            tvCategory.setText(alert.getIcon_2());
            tvDesc.setText(alert.getDescription());
        }

        @Override
        public void onClick(View view) {
            // A tap during a removal animation yields RecyclerView.NO_POSITION (-1) from
            // getAdapterPosition, which the listener receives as-is.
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
            // Identity is the id compared without case; a null id on an old item throws
            // NullPointerException.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Alert oldAlert = mOldList.get(oldItemPosition);
            Alert newAlert = mNewList.get(newItemPosition);
            // Contents count as equal when titles match ignoring case, e.g. "Flood Warning" and
            // "flood warning", so an edited description under the same title is not rebound.
            return oldAlert.getTitle().equalsIgnoreCase(newAlert.getTitle());
        }
    }
}
