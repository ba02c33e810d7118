/*
 * Shows GuideLines entries as rows of title, date and image, laid out with the same row layout
 * used for advisories. The adapter copies the given items into a list it owns, so updateList can
 * diff the old contents against a new list and dispatch per-item changes instead of a full
 * refresh. Taps on a row go to an optional listener set after construction, which receives the
 * holder's adapter position. DiffCallback matches items by id, ignoring case, and treats a row as
 * unchanged when title, date and image all agree.
 */
package com.norbelor.ndmaalert.adapter;

import android.annotation.SuppressLint;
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
import com.norbelor.ndmaalert.model.GuideLines;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GuideLineListAdapter extends RecyclerView.Adapter<GuideLineListAdapter.ViewHolder> {
    /**
     * Filled by copying the constructor's list and replaced in place by updateList. Later edits to
     * the caller's list do not show up here.
     */
    private final List<GuideLines> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    int selected = 0;
    Context mContext;

    public GuideLineListAdapter(Context context, List<GuideLines> dataItemList) {
        dataList.addAll(dataItemList);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Hands out the live internal list rather than a copy, so edits to it need a notify call
     * before the rows reflect them.
     */
    public List<GuideLines> getDataList() {
        return dataList;
    }

    public void setSelected(int pos) {
        selected = pos;
        // Triggers a full rebind of every row, without item animations, regardless of which
        // position changed.
        notifyDataSetChanged();
    }


    public void updateList(List<GuideLines> newDataItemList) {
        // The order matters: DiffCallback keeps a reference to dataList itself, so the diff must
        // run while it still holds the old items. Example: old ids [x, y] and new ids [y] give a
        // single removal at position 0, dispatched after the list is refilled.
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
        // The position only looks up the item for this bind and is not captured in a listener, so
        // the lint warning is suppressed. Clicks read getAdapterPosition at tap time.
        holder.setDetails(dataList.get(position),position);
    }




    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvTitle;
        private final TextView tvDate;
        private final ImageView imageView;
        RelativeLayout relativeLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
            imageView = itemView.findViewById(R.id.image);
            relativeLayout = itemView.findViewById(R.id.rbg);
            itemView.setOnClickListener(this);
        }

        public void setDetails(GuideLines guideLines,int position) {
            tvTitle.setText(guideLines.getTitle());
            tvDate.setText(guideLines.getDate());
            Picasso.get().load(guideLines.getImage()).fit().into(imageView);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The listener gets NO_POSITION (-1) if the tap arrives while the holder is
                // detached or awaiting a layout pass.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class DiffCallback extends DiffUtil.Callback {

        private final List<GuideLines> mOldList;
        private final List<GuideLines> mNewList;

        public DiffCallback(List<GuideLines> oldList, List<GuideLines> newList) {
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
            // Case-insensitive id matching treats two ids that differ only in case as one item,
            // whose contents are then checked by areContentsTheSame.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final GuideLines oldGuideLine = mOldList.get(oldItemPosition);
            final GuideLines newGuideLine = mNewList.get(newItemPosition);
            // The row shows title, date and image, so a change to any of them rebinds it. Titles
            // are compared ignoring case.
            return oldGuideLine.getTitle().equalsIgnoreCase(newGuideLine.getTitle())
                    && Objects.equals(oldGuideLine.getDate(), newGuideLine.getDate())
                    && Objects.equals(oldGuideLine.getImage(), newGuideLine.getImage());
        }
    }
}
