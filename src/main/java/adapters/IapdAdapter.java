/*
 * Shows IAPD entries in the same row layout as advisories: title, date and a Picasso image.
 * updateItems replaces the contents and uses DiffUtil to send fine-grained change events to the
 * RecyclerView. The nested callback matches entries by id and compares their contents by title,
 * ignoring case. A tap opens the entry's document URL as a PDF through the activity reached via
 * `listener.parser`, and only when the URL is non-empty.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.ApiResultParser;
import app.maps.ResultCallbackPair;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.IAPD;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class IapdAdapter extends RecyclerView.Adapter<IapdAdapter.IapdViewHolder> {

    public final ArrayList<IAPD> items;
    public ResultCallbackPair listener;

    /**
     * Copies the given elements into the adapter's own list.
     */
    public IapdAdapter(ArrayList items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public IapdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advisory, parent, false);
        return new IapdViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(IapdViewHolder viewHolder, int position) {
        final IAPD model = items.get(position);
        viewHolder.titleView.setText(model.getTitle());
        viewHolder.dateView.setText(model.getDate());
        Picasso.get().load(model.getImage()).noFade().into(viewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null argument is treated as an empty list, which removes every row. The diff is computed
     * first because the callback keeps a reference to `this.items`, not a copy. Clearing before
     * calculateDiff would make the old list look empty. For example, old [A, B] and new [B, C]
     * yield "remove A, insert C". The changes are dispatched only after the list is replaced, so
     * the rebinds read the new contents.
     */
    public void updateItems(List<IAPD> newItems) {
        if (newItems == null) {
            newItems = new ArrayList<>();
        }

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new IapdDiffCallback(this.items, newItems));
        this.items.clear();
        this.items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public static final class IapdDiffCallback extends DiffUtil.Callback {

        /**
         * Either the adapter's live list or a fresh empty list when null was passed in. It is read
         * only during the synchronous calculateDiff call.
         */
        private final List<IAPD> oldItems;
        private final List<IAPD> newItems;

        /**
         * A null old list becomes empty. The new list must not be null, because getNewListSize() reads its
         * size.
         */
        public IapdDiffCallback(ArrayList<IAPD> oldItems, List<IAPD> newItems) {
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
            // A null id on either side means the entries never count as the same item.
            if (oldId != null && newId != null) {
                return oldId.equalsIgnoreCase(newId);
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            IAPD oldItem = oldItems.get(oldItemPosition);
            IAPD newItem = this.newItems.get(newItemPosition);

            // Only titles are compared, so changes to the date, image or document alone do not
            // trigger a rebind.
            String oldName = oldItem.getTitle();
            String newName = newItem.getTitle();
            if (oldName != null && newName != null) {
                return oldName.equalsIgnoreCase(newName);
            }
            return false;
        }
    }

    public final class IapdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleView;
        public final TextView dateView;
        public final ImageView imageView;

        public IapdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            dateView = itemView.findViewById(R.id.tv_date);
            imageView = itemView.findViewById(R.id.image);
            RelativeLayout rbg = itemView.findViewById(R.id.rbg);

            // Sends every row tap to this holder's onClick.
            itemView.setOnClickListener(IapdViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                int position = getAdapterPosition();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                ApiResultParser parser = listener.parser;
                // Reads the tapped entry from `listener.adapter.items`, so that adapter must be
                // the one showing these rows.
                String pdfUrl = listener.adapter.items.get(position).getDocument();

                // A null or empty URL only logs an error, and nothing is launched.
                if (pdfUrl != null && !pdfUrl.isEmpty()) {
                    intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                    // FLAG_ACTIVITY_NO_HISTORY keeps the PDF viewer off the back stack after the
                    // user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    parser.activity.startActivity(intent);

                } else {
                    Log.e("CLICK", "Document URL is null");
                }
            }
        }
    }
}
