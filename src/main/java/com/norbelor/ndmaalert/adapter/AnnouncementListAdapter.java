/*
 * Shows Announcement items as rows holding a single image taken from a drawable resource id, and
 * forwards row taps to an optional listener by adapter position. Unlike the alert adapters, it
 * keeps the caller's list by reference and does no diffing, so changes reach the screen only when
 * the caller notifies the adapter.
 */
package com.norbelor.ndmaalert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Announcement;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AnnouncementListAdapter extends RecyclerView.Adapter<AnnouncementListAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; adding to it elsewhere changes what getItemCount reports.
     */
    private List<Announcement> dataList;
    private OnItemClickListener onItemClickListener;
    Context mContext;
    Picasso picasso;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only replaces the reference and notifies nothing, so the RecyclerView keeps showing the old
     * rows until the caller calls a notify method.
     */
    public void setDataList(List<Announcement> dataList) {
        this.dataList = dataList;
    }

    public List<Announcement> getDataList() {
        return dataList;
    }

    public AnnouncementListAdapter(Context context, @NonNull List<Announcement> dataList) {
        this.dataList = dataList;
        mContext = context;
        // The shared Picasso singleton, fetched once per adapter.
        picasso = Picasso.get();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_announcement, parent, false);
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


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private final ImageView mPostImage;

        public ViewHolder(@NonNull View view) {
            super(view);
            mPostImage = view.findViewById(R.id.img_source);
            view.setOnClickListener(this);
        }

        public void setDetails(Announcement announcement, int position) {
            // getImgRes is a resource id, so the image is set synchronously from the app's
            // resources.
            mPostImage.setImageResource(announcement.getImgRes());
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) reaches the listener if the row is tapped while being removed.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
