/*
 * Shows GuideLines items in the same item_advisory row layout as the watch list: a title, a date
 * and an image loaded by Picasso. Row taps pass the adapter position to the optional
 * OnItemClickListener and leave all navigation to the caller. GuideLinesDiffCallback supports
 * DiffUtil updates between an old and a new list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.GuideLines;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class GuideLinesAdapter extends RecyclerView.Adapter<GuideLinesAdapter.GuideLinesViewHolder> {

    /**
     * A copy made in the constructor, so the caller's list can change without affecting what is
     * shown.
     */
    public final ArrayList<GuideLines> guideLines = new ArrayList<>();

    /**
     * Optional; while it is null, taps do nothing.
     */
    public OnItemClickListener listener;

    public GuideLinesAdapter(ArrayList<GuideLines> item) {
        this.guideLines.addAll(item);
    }

    @Override
    public final GuideLinesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advisory, parent, false);
        return new GuideLinesViewHolder(view);
    }
    @Override
    public final void onBindViewHolder(GuideLinesViewHolder holder, int position) {
        final GuideLines item = guideLines.get(position);
        final TextView title = holder.title;
        final TextView date = holder.date;
        final ImageView image = holder.image;
        title.setText(item.getTitle());
        date.setText(item.getDate());
        // Picasso replaces any earlier request for the same image view, so a recycled row does not
        // go on loading the previous item's picture.
        Picasso.get().load(item.getImage()).noFade().into(image);
    }
    @Override
    public final int getItemCount() {
        if (guideLines == null) {
            return 0;
        }
        return guideLines.size();
    }

    /**
     * Diffs guideline lists by title and id, ignoring case. getNewListSize and getOldListSize report
     * the new and old sizes.
     */
    public static final class GuideLinesDiffCallback extends DiffUtil.Callback {

        public final List<GuideLines> oldList;

        public final List<GuideLines> newList;

        public GuideLinesDiffCallback(ArrayList<GuideLines> oldList, List<GuideLines> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        // compares titles
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            final GuideLines oldItem = oldList.get(oldItemPosition);
            final GuideLines newItem = newList.get(newItemPosition);

            return oldItem.getTitle().equalsIgnoreCase(newItem.getTitle());
        }

        // compares ids
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            final GuideLines oldItem = oldList.get(oldItemPosition);
            final GuideLines newItem = newList.get(newItemPosition);

            // Ids decide identity and titles decide content, so an item whose only change is its
            // date counts as unchanged and is not rebound.
            return oldItem.getId().equalsIgnoreCase(newItem.getId());
        }

        @Override
        public final int getNewListSize() {
            return newList.size();
        }

        @Override
        public final int getOldListSize() {
            return oldList.size();
        }
    }

    public final class GuideLinesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView title;

        public final TextView date;

        public final ImageView image;

        public GuideLinesViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            date = view.findViewById(R.id.tv_date);
            image = view.findViewById(R.id.image);
            RelativeLayout main = view.findViewById(R.id.rbg);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            OnItemClickListener clickListener = listener;
            if (clickListener != null) {
                // The position is taken at tap time and can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed; the listener receives it unchanged.
                clickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by the caller and assigned to the listener field to receive the tapped position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
