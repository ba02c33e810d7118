/*
 * Shows a list of home-screen options, each row a button label and an icon from an OptionList. Row
 * taps go to an optional listener as the holder's adapter position. The adapter keeps the caller's
 * list by reference and never notifies changes itself, so the caller must call a notify method
 * after editing that list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.OptionList;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.Holder> {
    private final List<OptionList> optionList;
    private OnItemClickListener onItemClickListener;
    Context context;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public HomeListAdapter(Context context, List<OptionList> dataItemList) {
        this.context = context;
        this.optionList = dataItemList;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public HomeListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navlistrecycle, parent, false);
        return new HomeListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final HomeListAdapter.Holder holder, int position) {
        // getIcon is passed to setImageResource, so it must be a drawable resource id.
        holder.buttonText.setText(optionList.get(position).getButtonText());
        holder.icon.setImageResource(optionList.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        //Return the size arraylist
        return optionList.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. This only matters if stable ids are turned on, and this class
        // never turns them on.
        return 0;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView buttonText;
        ImageView imageView, icon;
        RelativeLayout layout;
        public Holder(@NonNull View itemView) {
            super(itemView);
            buttonText = (TextView) itemView.findViewById(R.id.buttonText);
            layout = itemView.findViewById(R.id.cardlayout);
            icon = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Reports the current adapter position, which is NO_POSITION (-1) when the holder
                // is no longer bound to an item.
                onItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
