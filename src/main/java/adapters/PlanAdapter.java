/*
 * Shows plan entries as rows with a title, a date and a Picasso-loaded image, and reports each row
 * tap by position to an optional PlanClickListener. The list is replaced through updatePlans,
 * which diffs the current items against the new list with PlanDiffCallback, so RecyclerView gets
 * precise insert, remove, move and change events instead of a full refresh. Rows match when their
 * ids are equal and count as unchanged when their titles are equal, both compared ignoring case; a
 * null id or title on either side always counts as a mismatch.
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
import com.norbelor.ndmaalert.model.Plans;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    /**
     * Filled from the constructor list and later replaced in place by updatePlans; the diff
     * callback shares this same list object as its old list.
     */
    public final ArrayList<Plans> items = new ArrayList<>();
    /**
     * Optional; while null, taps on rows are ignored.
     */
    public PlanClickListener listener;

    /**
     * plans must not be null, since addAll throws on null.
     */
    public PlanAdapter(List plans) {
        this.items.addAll(plans);
    }

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(PlanViewHolder planViewHolder, int position) {
        Plans plans = this.items.get(position);
        planViewHolder.title.setText(plans.getTitle());
        planViewHolder.date.setText(plans.getDate());
        // Load the plan image without a fade-in
        Picasso.get().load(plans.getImage()).noFade().into(planViewHolder.image);

    }

    // Creates the view holder for a plan row
    @Override
    public final PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_advisory, viewGroup, false));
    }

    public interface PlanClickListener {
        void onItemClick(int position);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title, date;
        public final ImageView image;

        public PlanViewHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.tv_title);
            this.date = view.findViewById(R.id.tv_date);
            this.image= view.findViewById(R.id.image);
            RelativeLayout rootView = view.findViewById(R.id.rbg);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The position passed on is the adapter position at the moment of the tap.
            if (PlanAdapter.this.listener != null) {
                PlanAdapter.this.listener.onItemClick(getAdapterPosition());
            }
        }
    }
    public final void updatePlans(List<Plans> newPlans) {
        // 1. Ensure we aren't passing a null list to the callback
        if (newPlans == null) {
            newPlans = new ArrayList<>();
        }

        // 2. Compute the difference between the old and new lists
        final DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new PlanDiffCallback(
                        this.items,
                        newPlans
                ));

        // 3. Update the underlying data (crucial: do this before dispatching)
        this.items.clear();
        // items must hold the new rows before dispatching, because the dispatched events make
        // RecyclerView call getItemCount and rebind, and those calls must see the new list.
        this.items.addAll(newPlans);

        // 4. Dispatch updates to the adapter.
        diffResult.dispatchUpdatesTo(this);
    }
    public static final class PlanDiffCallback extends DiffUtil.Callback {

        public final List<Plans> oldList;
        public final List<Plans> newList;

        public PlanDiffCallback(ArrayList<Plans> oldItemsList,List<Plans> newItemsList) {
            // A null old list becomes empty, which makes every new row an insertion; newList is
            // stored as given, and updatePlans already replaces null with an empty list.
            oldList = oldItemsList == null ? new ArrayList<>() : oldItemsList;
            newList = newItemsList;
        }

        @Override
        public final int getOldListSize() {
            return oldList.size();
        }

        @Override
        public final int getNewListSize() {
            return newList.size();
        }

        // Compares the titles of both items, ignoring case
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            Plans oldItem = oldList.get(oldItemPosition);
            Plans newItem = newList.get(newItemPosition);
            String oldItemTitle = oldItem.getTitle();
            String newItemTitle = newItem.getTitle();
            // Defend

            if (oldItemTitle == null || newItemTitle == null) {
                return false;
            }
                    // For example, "Flood Plan" and "flood plan" count as the same content, so
                    // that row is not rebound.
                    if(oldItemTitle.equalsIgnoreCase(newItemTitle)){
                        return true;
                    }
                else{
                    return false;
            }
        }

        // Compares the ids of both items, ignoring case
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            String oldItemId = oldList.get(oldItemPosition).getId();
            String newItemId = newList.get(newItemPosition).getId();
            //defend
            if(oldItemId == null || newItemId == null){
                return false;
            }



           // For example, ids "ab12" and "AB12" match and the row is treated as the same item,
           // then checked with areContentsTheSame.
           if(oldItemId.equalsIgnoreCase(newItemId)){
                return true;
            }else{
               return false;
            }

        }
    }
}
