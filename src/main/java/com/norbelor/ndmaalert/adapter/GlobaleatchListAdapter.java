/*
 * Shows GlobalWatch entries as rows of title, date and image. The adapter keeps its own copy of
 * the items so that updateList can diff the old contents against a new list and dispatch per-item
 * change events instead of a full refresh. Row taps go from the holder to an optional listener,
 * set after construction, which receives the holder's adapter position. DiffCallback matches items
 * by id, ignoring case, and treats a row as unchanged when title, date and image all agree.
 */
package com.norbelor.ndmaalert.adapter;

import android.annotation.SuppressLint;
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
import com.norbelor.ndmaalert.model.GlobalWatch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GlobaleatchListAdapter extends RecyclerView.Adapter<GlobaleatchListAdapter.ViewHolder> {
    /**
     * The adapter owns this list: the constructor fills it by copying the given list and
     * updateList replaces its contents in place. Later changes to the caller's list do not reach
     * it.
     */
    private final List<GlobalWatch> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    int selected = 0;
    Context mContext;

    public GlobaleatchListAdapter(Context context, List<GlobalWatch> dataItemList) {
        dataList.addAll(dataItemList);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Returns the live internal list, not a copy. Changing it without a notify call leaves the
     * shown rows out of step.
     */
    public List<GlobalWatch> getDataList() {
        return dataList;
    }

    public void setSelected(int pos) {
        selected = pos;
        // Rebinds every row, without item animations, whichever position was passed.
        notifyDataSetChanged();
    }


    public void updateList(List<GlobalWatch> newDataItemList) {
        // The diff must be calculated before clearing, because DiffCallback holds a reference to
        // dataList itself; clearing first would make the old list look empty. Example: old ids [a,
        // b] and new ids [b, c] give a removal at 0 and an insertion at 1, dispatched once the
        // list holds the new items.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(dataList, newDataItemList));
        dataList.clear();
        dataList.addAll(newDataItemList);
        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advisory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The position only fetches the item now and is not kept in a listener, which is why the
        // lint warning is suppressed. Clicks read getAdapterPosition instead.
        holder.setDetails(dataList.get(position),position);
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

        public void setDetails(GlobalWatch globalWatch,int position) {
            tvTitle.setText(globalWatch.getTitle());
            tvDate.setText(globalWatch.getDate());
            Picasso.get().load(globalWatch.getImage()).fit().into(imageView);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while the holder is removed or
                // awaiting layout, and the listener receives that value as it is.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class DiffCallback extends DiffUtil.Callback {

        private final List<GlobalWatch> mOldList;
        private final List<GlobalWatch> mNewList;

        public DiffCallback(List<GlobalWatch> oldList, List<GlobalWatch> newList) {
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
            // Ids are compared ignoring case, so two ids differing only in case count as one item
            // and only their contents are then compared.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final GlobalWatch oldWatch = mOldList.get(oldItemPosition);
            final GlobalWatch newWatch = mNewList.get(newItemPosition);
            // The row shows title, date and image, so a change to any of them rebinds it. Titles
            // are compared ignoring case.
            return oldWatch.getTitle().equalsIgnoreCase(newWatch.getTitle())
                    && Objects.equals(oldWatch.getDate(), newWatch.getDate())
                    && Objects.equals(oldWatch.getImage(), newWatch.getImage());
        }
    }
}
