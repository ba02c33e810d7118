/*
 * Displays Advisory items as rows of title, date and a remotely loaded image, and forwards row
 * taps to an optional listener by adapter position. The adapter keeps its own copy of the items.
 * updateList replaces that copy and uses DiffCallback, which matches rows by id, so RecyclerView
 * receives only the inserts, removals, moves and changes between the two lists.
 */
package com.norbelor.ndmaalert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Advisory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryListAdapter extends RecyclerView.Adapter<AdvisoryListAdapter.ViewHolder> {
    /**
     * Filled by copying the caller's list, so later changes to that list do not reach the adapter;
     * the Advisory objects themselves are shared.
     */
    private final List<Advisory> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    int selected = 0;
    Context mContext;

    public AdvisoryListAdapter(Context context, @NonNull List<Advisory> dataList) {
        this.dataList.addAll(dataList);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Returns the live backing list rather than a copy.
     */
    public List<Advisory> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_advisory, parent, false);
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

    public void setSelected(int selected) {
        this.selected = selected;
        this.notifyDataSetChanged();
    }

    /**
     * The diff is computed before clear() because DiffCallback reads dataList itself as the old
     * list; clearing first would compare an empty list with the new one. newlist must not be the
     * list returned by getDataList, or clear() would empty it before addAll.
     */
    public void updateList(List<Advisory> newlist) {
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(dataList, newlist));

        dataList.clear();
        dataList.addAll(newlist);

        // Dispatched only once dataList holds the new items, so getItemCount matches the reported
        // changes.
        diffResult.dispatchUpdatesTo(this);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private final TextView tvTitle;
        private final TextView tvDate;
        private final ImageView imageView;
        RelativeLayout relativeLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
            imageView = view.findViewById(R.id.image);
            relativeLayout = view.findViewById(R.id.rbg);
            view.setOnClickListener(this);
        }

        public void setDetails(Advisory advisory, int position) {
            tvTitle.setText(advisory.getTitle());
            tvDate.setText(advisory.getDate());
            // fit() defers the load until the ImageView is measured and scales the image to its
            // bounds.
            Picasso.get().load(advisory.getImage()).fit().into(imageView);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is being
            // removed, and that value is passed on unchanged.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition());
        }
    }

    public static class DiffCallback extends DiffUtil.Callback {

        private final List<Advisory> mOldList;
        private final List<Advisory> mNewList;

        public DiffCallback(List<Advisory> oldList, List<Advisory> newList) {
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
            // Ids are compared ignoring case, so "A1" and "a1" count as the same advisory.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Advisory oldAdvisory = mOldList.get(oldItemPosition);
            Advisory newAdvisory = mNewList.get(newItemPosition);
            // Only titles are compared, so a change to the date or image alone is not reported as
            // a content change.
            return oldAdvisory.getTitle().equalsIgnoreCase(newAdvisory.getTitle());
        }
    }
}
