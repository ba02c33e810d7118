/*
 * Lists Version items in a RecyclerView using the item_advisory row layout, keeping its own copy
 * of the items. updateList diffs that copy against a new list with DiffCallback before dispatching
 * the changes. A tap on a row is reported to the registered OnItemClickListener as the holder's
 * adapter position.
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

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Version;

import java.util.ArrayList;
import java.util.List;

public class VersionAdaptor extends RecyclerView.Adapter<VersionAdaptor.ViewHolder> {

    /**
     * Filled by copying the constructor's items, so the caller's list is not kept. updateList
     * refills it in place because the field is final.
     */
    private final List<Version> dataList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    Context mContext;

    int selected = 0;

    public VersionAdaptor(Context context, List<Version> items) {
        this.dataList.addAll(items);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it are not reported to
     * RecyclerView.
     */
    public List<Version> getDataList() {
        return dataList;
    }

    public void setSelected(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    /**
     * The diff is taken before clearing, since DiffCallback reads dataList by reference. For old
     * versions [1.0, 1.1] and new versions [1.1, 1.2], the result removes 1.0, keeps 1.1 and
     * inserts 1.2.
     */
    public void updateList(List<Version> newDataList) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(this.dataList, newDataList));
        this.dataList.clear();
        this.dataList.addAll(newDataList);
        // Sent after dataList already holds the new items, so the positions RecyclerView reads
        // back match the new data.
        diffResult.dispatchUpdatesTo(this);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_advisory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setDetails(this.dataList.get(position), position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tvTitle;
        private final TextView tvDate;
        private final ImageView imageView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            imageView = itemView.findViewById(R.id.image);


            itemView.setOnClickListener(this);
        }

        /**
         * Writes the version string into tvTitle. Holders are recycled, so this text replaces
         * whatever an earlier row left there.
         */
        public void setDetails(Version item, int position) {

            tvTitle.setText(item.getVersion());

        }

        @Override
        public void onClick(View view) {
            // The position may be RecyclerView.NO_POSITION (-1) during a pending update, and it is
            // passed on unchanged. Taps are dropped when no listener is registered.
            if (onItemClickListener != null) onItemClickListener.onItemClick(getAdapterPosition());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public static class DiffCallback extends DiffUtil.Callback {

        private final List<Version> mOldList;
        private final List<Version> mNewList;

        public DiffCallback(@NonNull List<Version> oldList,
                            @NonNull List<Version> newList) {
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
            // Items are matched by their version string, ignoring case, so "V1.2" and "v1.2" count
            // as one item. A null version on an old item throws NullPointerException.
            return mOldList.get(oldItemPosition).getVersion()
                    .equalsIgnoreCase(mNewList.get(newItemPosition).getVersion());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final Version oldVersion = mOldList.get(oldItemPosition);
            final Version newVersion = mNewList.get(newItemPosition);
            // This repeats the identity test, so any pair matched by areItemsTheSame also counts
            // as unchanged and is not rebound by the diff.
            return (oldVersion.getVersion().equalsIgnoreCase(newVersion.getVersion()));

        }
    }
}
