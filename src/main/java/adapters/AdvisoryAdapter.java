/*
 * Shows advisories in a RecyclerView, with each row showing a title, a date and an image loaded by
 * Picasso. A tap opens the advisory's document URL as a PDF in any installed app that can view it.
 * The adapter keeps its own copy of the items. The nested DiffUtil callback matches old and new
 * entries by id and compares their contents by title, both ignoring case. A tap only acts once
 * `listener` is set; the click path reaches the activity and the adapter through
 * `listener.handler`.
 */
package adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.Main.AdvisoryClickContext;
import com.norbelor.ndmaalert.Main.AdvisoryResultHandler;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Advisory;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class AdvisoryAdapter extends RecyclerView.Adapter<AdvisoryAdapter.AdvisoryViewHolder> {

    /**
     * Holds the adapter's own list of rows. The click handler reads items through
     * `handler.adapter` rather than through this field directly.
     */
    public final ArrayList<Advisory> items;
    public AdvisoryClickContext listener;

    /**
     * Copies the elements into a new list, so later changes to the caller's list do not change the
     * rows shown.
     */
    public AdvisoryAdapter(ArrayList items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public AdvisoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advisory, parent, false);
        return new AdvisoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdvisoryViewHolder viewHolder, int position) {
        final Advisory model = items.get(position);
        viewHolder.titleView.setText(model.getTitle());
        viewHolder.dateView.setText(model.getDate());
        // noFade skips Picasso's fade-in, so a recycled row shows its new image at once.
        Picasso.get().load(model.getImage()).noFade().into(viewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Two entries are the same item only when both ids are non-null and equal ignoring case, so
     * "ab12" matches "AB12". A null id on either side always counts as a different item, so
     * DiffUtil reports a removal plus an insertion.
     */
    public static final class AdvisoryDiffCallback extends DiffUtil.Callback {

        private final List<Advisory> oldItems;
        private final List<Advisory> newItems;

        /**
         * A null old list becomes empty. The new list must be non-null, because getNewListSize() reads its
         * size.
         */
        public AdvisoryDiffCallback(ArrayList<Advisory> oldItems, List<Advisory> newItems) {
            this.oldItems = (oldItems == null) ? new ArrayList<>() : oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            String oldId = oldItems.get(oldItemPosition).getId();
            String newId = newItems.get(newItemPosition).getId();
            if (oldId != null && newId != null) {
                return oldId.equalsIgnoreCase(newId);
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Advisory oldItem = oldItems.get(oldItemPosition);
            Advisory newItem = this.newItems.get(newItemPosition);

            // Only the title is compared, so an entry whose date or image changed but whose title
            // did not is reported as unchanged and its row is not rebound.
            String oldName = oldItem.getTitle();
            String newName = newItem.getTitle();
            if (oldName != null && newName != null) {
                return oldName.equalsIgnoreCase(newName);
            }
            return false;
        }
    }

    public final class AdvisoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleView;
        public final TextView dateView;
        public final ImageView imageView;

        public AdvisoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            imageView = itemView.findViewById(R.id.image);
            RelativeLayout rbg = itemView.findViewById(R.id.rbg);

            // Sends every row tap to this holder's onClick.
            itemView.setOnClickListener(AdvisoryViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                AdvisoryResultHandler handler = listener.handler;
                AdvisoryAdapter adapter = handler.adapter;
                Context context = handler.activity;
                // Parses the document string as a URI and marks it as a PDF, so only apps that
                // handle that MIME type match.
                intent.setDataAndType(Uri.parse(adapter.items.get(position).getDocument()), "application/pdf");
                // FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack once the user
                // leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    // resolveActivity checks that some app can take the intent before launching
                    // it. If none can, the user sees a short toast instead.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return;
                    }
                    Toast.makeText(context, "No app can handle this action", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e) {
                    // An ActivityNotFoundException thrown by startActivity is logged and shown to
                    // the user as a long toast.
                    Log.e("IntentLaunch", "Activity not found!", e);
                    Toast.makeText(context, "Unable to open. Feature not available.", Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
