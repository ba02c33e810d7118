/*
 * Shows projection entries as rows with a title, a date and a Picasso-loaded image, and reports
 * each row tap by position to an optional ProjectionClickListener. updateProjections replaces the
 * list through a DiffUtil pass, so RecyclerView receives fine-grained insert, remove, move and
 * change events. Rows match by id and count as unchanged when titles match, both compared ignoring
 * case.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Projection;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class ProjectionAdapter extends RecyclerView.Adapter<ProjectionAdapter.ProjectionViewHolder> {
    /**
     * Filled from the constructor list; the diff callback later reads this same object as its old
     * list.
     */
    public final ArrayList<Projection> items = new ArrayList<>();
    /**
     * Optional; while null, taps on rows are ignored.
     */
    public ProjectionClickListener listener;

    /**
     * projections must not be null, since addAll throws on null.
     */
    public ProjectionAdapter(List projections) {
        this.items.addAll(projections);
    }

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ProjectionViewHolder projectionViewHolder, int position) {
        Projection projection = this.items.get(position);
        projectionViewHolder.title.setText(projection.getTitle());
        projectionViewHolder.date.setText(projection.getDate());
        // Load the projection image without a fade-in
        Picasso.get().load(projection.getImage()).noFade().into(projectionViewHolder.image);
    }

    // Creates the view holder for a projection row
    @Override
    public final ProjectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ProjectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_advisory, viewGroup, false));
    }

    public interface ProjectionClickListener {
        void onItemClick(int position);
    }

    public final class ProjectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title, date;
        public final ImageView image;

        public ProjectionViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_title);
            this.date = view.findViewById(R.id.tv_date);
            this.image = view.findViewById(R.id.image);

            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The position passed on is the adapter position at the moment of the tap.
            if (ProjectionAdapter.this.listener != null) {
                ProjectionAdapter.this.listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * newProjectionList must not be null, because both the diff callback and addAll read it
     * directly.
     */
    public final void updateProjections(List<Projection> newProjectionList) {
        final DiffUtil.DiffResult diffHelper = DiffUtil
                .calculateDiff(new ProjectionDiffCallback(this.items, newProjectionList));
        this.items.clear();
        // items holds the new rows before dispatching, so getItemCount and rebinding driven by the
        // dispatched events see the new list.
        this.items.addAll(newProjectionList);
        diffHelper.dispatchUpdatesTo(this);
    }

    public static final class ProjectionDiffCallback extends DiffUtil.Callback {

        public final List<Projection> oldList;
        public final List<Projection> newList;

        public ProjectionDiffCallback(ArrayList<Projection> oldItemsList,List<Projection> newItemsList) {
            // Both lists are kept as given, with no null replacement.
            oldList = oldItemsList;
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

            Projection oldItem = oldList.get(oldItemPosition);
            Projection newItem = newList.get(newItemPosition);
            String oldItemTitle = oldItem.getTitle();
            String newItemTitle = newItem.getTitle();

            // The old title must be non-null because it receives the call; a null new title makes
            // equalsIgnoreCase return false, so the row is rebound. "Monsoon Outlook" and "MONSOON
            // OUTLOOK" count as the same content.
            return oldItemTitle.equalsIgnoreCase(newItemTitle);
        }

        // Compares the ids of both items, ignoring case
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            String oldItemId = oldList.get(oldItemPosition).getId();
            String  newItemId = newList.get(newItemPosition).getId();
          // The old id must be non-null for the same reason; matching ids such as "p7" and "P7"
          // mark the same item, which then gets its contents compared.
          return oldItemId.equalsIgnoreCase(newItemId);

        }
    }
}
