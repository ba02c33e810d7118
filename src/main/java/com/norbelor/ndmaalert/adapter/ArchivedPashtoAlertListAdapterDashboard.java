/*
 * Shows archived alerts in a RecyclerView, one row per Alert with title, date, icon and a
 * description that can be expanded. The adapter keeps its own copy of the alerts. updateList swaps
 * in a new list and uses DiffCallback to tell the RecyclerView which rows were inserted, removed
 * or changed. Each row is filled by ViewHolder.setDetails, which shows the description and a
 * details chip only while the alert's isFullView flag is set. A tap on a row sends the row's
 * position to the registered OnItemClickListener. A tap on the chip opens AlertDetails for that
 * alert, tagged "archivepashtodalerts".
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

public class ArchivedPashtoAlertListAdapterDashboard extends RecyclerView.Adapter<ArchivedPashtoAlertListAdapterDashboard.ViewHolder> {
    /**
     * Backing list owned by the adapter. The constructor and updateList copy into it, so later
     * edits to a caller's list do not reach the RecyclerView.
     */
    private final List<Alert> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    Context mContext;
    int selected = 0;
    
    /**
     * The list must not be null, since ArrayList.addAll throws NullPointerException on null. The
     * context is kept so the chip can start AlertDetails.
     */
    public ArchivedPashtoAlertListAdapterDashboard(Context context, List<Alert> list) {
        dataList.addAll(list);
        mContext = context;
    }
    
    public void setOnItemClickListener(OnItemClickListener item) {
        this.onItemClickListener = item;
    }
    
    /**
     * Returns the live backing list, not a copy. Edits made through it are not reported to the
     * RecyclerView, so rows lag behind until the next notify call or updateList.
     */
    public List<Alert> getDataList() {
        return dataList;
    }
    
    /**
     * Stores the index and forces every visible row to rebind.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
    
    public void updateList(List<Alert> newList) {
        ArchivedPashtoAlertListAdapterDashboard.DiffCallback diffCallback = new ArchivedPashtoAlertListAdapterDashboard.DiffCallback(this.dataList, newList);
        // DiffCallback holds a reference to dataList itself, so the diff must be computed before
        // the clear below. Computed afterwards, the old side would be empty and every row would be
        // reported as inserted. For example, old ids [a, b] and new ids [b, c] give: a removed, c
        // inserted, b kept.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        dataList.clear();
        dataList.addAll(newList);
        // Dispatched only after the copy, so rows that RecyclerView rebinds already read the new
        // alerts.
        diffResult.dispatchUpdatesTo(this);
    }
    
    @NonNull
    @Override
    public ArchivedPashtoAlertListAdapterDashboard.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false applies the XML layout params, while
        // RecyclerView itself attaches the view.
        View view = inflater.inflate(R.layout.item_alert_list, parent, false);
        return new ArchivedPashtoAlertListAdapterDashboard.ViewHolder(view);
    }
    
    @Override
    public int getItemCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull ArchivedPashtoAlertListAdapterDashboard.ViewHolder holder, int position) {
        holder.setDetails(dataList.get(position), position);
    }
    
    /**
     * Inner (non-static) class so it can reach the adapter's listener and mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        private final ImageView image;
        private final TextView tvTitle;
        private final TextView tvDesc;
        private final TextView tvDate;
        private final ImageView imageRIght;
        private final Chip mDetails;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_cat);
            tvTitle = itemView.findViewById(R.id.tv_heading);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvDate = itemView.findViewById(R.id.tv_date);
            imageRIght = itemView.findViewById(R.id.img_right);
            mDetails = itemView.findViewById(R.id.chip_more);
            // Row taps go to onClick below; the chip gets its own listener on each bind.
            itemView.setOnClickListener(this);
        }
        
        public void setDetails(Alert item, int position) {
            tvTitle.setText(item.getTitle());
            tvDate.setText(item.getCreated());
            tvDesc.setText(item.getDescription());
            // fit() waits for the ImageView to be measured and scales the image to its bounds. A
            // new load into a recycled ImageView replaces the earlier request for it.
            Picasso.get().load(item.getIcon_2()).fit().into(image);
            
            
            // Both branches set the arrow, description and chip, because holders are recycled and
            // would otherwise keep the previous alert's state. GONE removes the hidden views from
            // layout, so a collapsed row shrinks to its header.
            if (item.isFullView()) {
                imageRIght.setImageResource(R.drawable.ic_arrow_up);
                tvDesc.setVisibility(View.VISIBLE);
                mDetails.setVisibility(View.VISIBLE);
            } else {
                imageRIght.setImageResource(R.drawable.ic_path_down);
                tvDesc.setVisibility(View.GONE);
                mDetails.setVisibility(View.GONE);
                
            }
            
            // Replaced on each bind, so the listener captures the alert this recycled holder now
            // shows. putExtra accepts the Alert only because it is Serializable or Parcelable.
            mDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, AlertDetails.class).putExtra("item", item).putExtra("alerts","archivepashtodalerts"));
                    // Called right after startActivity so the slide-left transition applies to
                    // that launch.
                    Animatoo.INSTANCE.animateSlideLeft(mContext);
                }
            });
            
        }
        
        
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition reads the current position, so it stays correct after updates
                // from updateList even before this row is rebound.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
            
            
        }
    }
    
    public interface OnItemClickListener {
        void onItemClick(int position);
        
    }
    
    /**
     * Only reads both lists, so neither may change while calculateDiff runs.
     */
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
            // Ids are matched ignoring case, so "a1" and "A1" count as the same alert. The old
            // alert's id must not be null, or this throws NullPointerException.
            return mOldList.get(oldItemPosition).getId().equalsIgnoreCase(mNewList.get(newItemPosition).getId());
        }
        
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Alert oldData = mOldList.get(oldItemPosition);
            Alert newData = mNewList.get(newItemPosition);
            
            // Only the title is compared. For the same id, "Flood" and "FLOOD" count as unchanged
            // and the row is not rebound, while any other title change makes the row rebind.
            return (oldData.getTitle().equalsIgnoreCase(newData.getTitle()));
        }
        
    }
}
