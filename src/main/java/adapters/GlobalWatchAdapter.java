/*
 * Lists GlobalWatch items as item_advisory rows with a title, a date and an image loaded by
 * Picasso. When the listener field is set, tapping a row builds an intent for GlobalWatchDetail.
 * Its extras come from the callback's watchList at the tapped adapter position, and it is started
 * from the callback's activity. GlobalWatchDiffCallback lets callers compute list updates,
 * matching items by id and contents by title, both ignoring case.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.Main.GlobalWatchDetail;
import com.norbelor.ndmaalert.Main.GlobalWatchResultCallback;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.GlobalWatch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class GlobalWatchAdapter extends RecyclerView.Adapter<GlobalWatchAdapter.AdvisoryViewHolder> {

    /**
     * Filled by copying in the constructor, so later changes to the caller's list do not reach the
     * adapter.
     */
    public final ArrayList<GlobalWatch> watches = new ArrayList<>();

    /**
     * While null, taps do nothing. onClick reads it at tap time, so it can be assigned after the
     * adapter is attached.
     */
    public GlobalWatchResultCallback.WatchClickContext listener;

    public GlobalWatchAdapter(ArrayList<GlobalWatch> watchArrayList) {
        this.watches.addAll(watchArrayList);
    }

    @Override
    public final AdvisoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advisory, parent, false);
        return new AdvisoryViewHolder(view);
    }
    @Override
    public final void onBindViewHolder(AdvisoryViewHolder holder, final int position) {
        final GlobalWatch watch = watches.get(position);
        final TextView title = holder.title;
        final TextView date = holder.date;
        final ImageView image = holder.image;
        title.setText(watch.getTitle());
        date.setText(watch.getDate());
        Picasso.get().load(watch.getImage()).noFade().into(image);
    }
    @Override
    public final int getItemCount() {
        if (watches == null) {
            return 0;
        }
        return watches.size();
    }

    public final class AdvisoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView title;

        public final TextView date;

        public final ImageView image;

        public AdvisoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            date = view.findViewById(R.id.tv_date);
            image = view.findViewById(R.id.image);
            // The holder itself handles clicks, registered once per created view rather than on
            // every bind.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {

            GlobalWatchResultCallback.WatchClickContext callback = listener;

            if (callback != null) {

                // Read at click time, so it follows any moves made since the row was bound.
                final int pos = getAdapterPosition();
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                final Context context = callback.outer.activity;
                final GlobalWatch globalWatch = callback.outer.adapter.watches.get(pos);
                String document = globalWatch.getDocument();
                // lastIndexOf keeps only the final extension: "a.b.pdf" gives ".pdf", and a name
                // with no dot gives an empty string.
                int dotIndex = document.lastIndexOf(".");
                String ext = dotIndex < 0 ? "" : document.substring(dotIndex);
                Intent detailIntent = new Intent(context, GlobalWatchDetail.class);

                // All three extras are read from callback.watchList, not from this adapter's list,
                // so the two must hold the same items in the same order for the tap to open the
                // matching entry.
                detailIntent.putExtra("description", callback.watchList.get(pos).getDescription());
                detailIntent.putExtra("image", callback.watchList.get(pos).getImage());
                detailIntent.putExtra("title", callback.watchList.get(pos).getTitle());
                // The key and the value are the same literal.
                detailIntent.putExtra("projection", "projection");
                context.startActivity(detailIntent);
            }
        }
    }
    /**
     * Compares watch lists for DiffUtil.
     */
    public static final class GlobalWatchDiffCallback extends DiffUtil.Callback {

        public final List<GlobalWatch> oldList;

        public final List<GlobalWatch> newList;

        public GlobalWatchDiffCallback(ArrayList<GlobalWatch> oldList, List<GlobalWatch> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        // compares titles
        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            final GlobalWatch oldItem = oldList.get(oldItemPosition);
            final GlobalWatch newItem = newList.get(newItemPosition);

            // A null old title throws here, while a null new title only makes the result false.
            return oldItem.getTitle().equalsIgnoreCase(newItem.getTitle());
        }

        // compares ids
        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            final GlobalWatch oldItem = oldList.get(oldItemPosition);
            final GlobalWatch newItem = newList.get(newItemPosition);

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
}
