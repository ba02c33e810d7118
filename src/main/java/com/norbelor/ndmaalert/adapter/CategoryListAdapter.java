/*
 * Shows categories as a list of chips, one per Category name. The chip whose position equals
 * selected is drawn in the primary color with white text, and the others use the default chip
 * colors. A chip tap only reports its position to OnItemClickListener; the caller must call
 * setSelected to move the highlight. updateList replaces the copied list and dispatches the
 * changes that DiffCallback finds by matching ids and comparing names.
 */
package com.norbelor.ndmaalert.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {
    /**
     * Adapter-owned copy of the categories; callers' lists are copied in, never kept.
     */
    private final List<Category> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    Context mContext;
    /**
     * Position of the highlighted chip, 0 by default. It is an index, not an id, so after
     * updateList it highlights whatever category now sits at that index.
     */
    int selected = 0;
    
    public CategoryListAdapter(Context context, List<Category> list) {
        dataList.addAll(list);
        mContext=context;
    }
    
    public void setOnItemClickListener(OnItemClickListener item) {
        this.onItemClickListener = item;
    }
    
    /**
     * Rebinding every row is what clears the old highlight as well as drawing the new one.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
    public void updateList(List<Category> newList) {
        CategoryListAdapter.DiffCallback diffCallback = new CategoryListAdapter.DiffCallback(this.dataList, newList);
        // DiffCallback reads dataList itself, so the diff must be taken before the clear. The
        // dispatch follows the copy so rebinds see the new categories.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        dataList.clear();
        dataList.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }
    
    @NonNull
    @Override
    public CategoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new CategoryListAdapter.ViewHolder(view);
    }
    
    @Override
    public int getItemCount() {
        return this.dataList.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull CategoryListAdapter.ViewHolder holder, int position) {
        holder.setDetails(dataList.get(position), position);
    }
    
    
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        private final Chip mTitle;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            // The listener sits on the chip rather than the row, because the chip is what the user
            // taps.
            mTitle.setOnClickListener(this);
        }
        
        public void setDetails(Category category, int position) {
            mTitle.setText(category.getName());
            // Both branches set background and text color, since a recycled holder would otherwise
            // keep another chip's highlight. Context.getColor needs API level 23 or higher.
            if (selected == position) {
                mTitle.setChipBackgroundColor(ColorStateList.valueOf(mContext.getColor(R.color.colorPrimary)));
                mTitle.setTextColor(Color.WHITE);
            } else {
                mTitle.setChipBackgroundColor(ColorStateList.valueOf(mContext.getColor(R.color.chip_default_background)));
                mTitle.setTextColor(mContext.getColor(R.color.chip_default_text));
            }
        }
        
        
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Reports the position at tap time; highlighting waits until the caller calls
                // setSelected.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
            
        }
    }
    
    public interface OnItemClickListener {
        void onItemClick(int position);
        
    }
    
    public static class DiffCallback extends DiffUtil.Callback {
        
        private final List<Category> mOldList;
        private final List<Category> mNewList;
        
        public DiffCallback(List<Category> oldList, List<Category> newList) {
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
            // Ids are matched ignoring case, and a null old id throws NullPointerException.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }
        
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Category oldData = mOldList.get(oldItemPosition);
            Category newData = mNewList.get(newItemPosition);
            
            // Only names are compared, ignoring case, so "Flood" and "flood" mean unchanged
            // content and no rebind.
            return (oldData.getName().equalsIgnoreCase(newData.getName()));
        }
        
    }
    
}
