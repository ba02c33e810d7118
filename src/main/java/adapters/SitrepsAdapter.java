/*
 * A RecyclerView adapter over its own copy of situation report entries, each shown with its title,
 * date and a Picasso-loaded image. A tap goes through the holder, which reads the
 * SitrepsClickContext in listener. Through that context's callback it reaches the activity and
 * another adapter's items to build a PDF view intent. SitrepsDiffCallback compares two lists by id
 * and title for DiffUtil.
 */
package adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.norbelor.ndmaalert.Main.SitrepsResult;
import com.norbelor.ndmaalert.Main.SitrepsClickContext;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.SitrepsDocUrl;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of situation report documents; tapping a row opens its document in another app.
 */
public final class SitrepsAdapter extends RecyclerView.Adapter<SitrepsAdapter.SitrepsViewHolder>{
    /**
     * The adapter's own list, filled in the constructor; it is public, so any code that changes it
     * must then notify the adapter.
     */
    public final ArrayList<SitrepsDocUrl> items = new ArrayList<>();

    /**
     * Null means taps do nothing; it is read at tap time, so it can be set after rows are bound.
     */
    public SitrepsClickContext listener;

    public SitrepsAdapter(ArrayList sitrepsList) {
        // Raw list: every element must be a SitrepsDocUrl, or binding throws ClassCastException at
        // that position. Later changes to sitrepsList are not seen here.
        items.addAll(sitrepsList);
    }

    // Item count
    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }



    // Binds an advisory to its row
    @Override
    public void onBindViewHolder(SitrepsViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1.
        SitrepsDocUrl item = items.get(position);

        holder.title.setText(item.getTitle());
        holder.date.setText(item.getDate());
        // noFade shows the image at once instead of fading it in; Picasso cancels the row's
        // earlier request, so a recycled row does not keep loading the previous image.
        Picasso.get().load(item.getImage()).noFade().into(holder.image);
    }

    // Creates a row view holder
    @Override
    public SitrepsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the advisory row layout, so that layout must contain tv_title, tv_date and image.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_advisory, parent, false);
        return new SitrepsViewHolder(view);
    }

    public final class SitrepsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Looked up once per holder, not on every bind.
         */
        public final TextView title, date;

        public final ImageView image;

        public SitrepsViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            date = view.findViewById(R.id.tv_date);
            image = view.findViewById(R.id.image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read into a local once, so the null check and the later use see the
            // same object.
            SitrepsClickContext callbackHolder = listener;
            if (callbackHolder != null) {
                // The tapped row's current position, used as the index into the callback adapter's
                // list.
                int position = getAdapterPosition();
                // Open the advisory document as a PDF
                Intent intent = new Intent(Intent.ACTION_VIEW);
                SitrepsResult callback = callbackHolder.callback;
                // The URL comes from the callback's adapter, not this one, so both must list the
                // same documents in the same order. The type is always application/pdf, whatever
                // the URL.
                intent.setDataAndType(Uri.parse(callback.adapter.items.get(position).getDocument()), "application/pdf");
                // The viewer is dropped from the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // If no installed app handles PDFs, the user is told so with a toast.
                try {
                    callback.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(callback.activity, "Unable to open. Feature not available.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public static final class SitrepsDiffCallback extends DiffUtil.Callback {

        public final List<SitrepsDocUrl> oldList, newList;

        public SitrepsDiffCallback(ArrayList<SitrepsDocUrl> oldList, List<SitrepsDocUrl> newList){

            // Both lists are held by reference and must not change while the diff runs.
            this.oldList = oldList;
            this.newList = newList;
        }

        // Compares titles
        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            // Only titles are compared: an entry whose date or image changed but whose title
            // stayed the same counts as unchanged, so DiffUtil does not rebind its row.
            SitrepsDocUrl oldSitreps = oldList.get(oldPosition);
            SitrepsDocUrl newSitreps = newList.get(newPosition);
            // Case is ignored, so "Flood" and "FLOOD" match; a null old title throws
            // NullPointerException.
            return oldSitreps.getTitle().equalsIgnoreCase(newSitreps.getTitle());
        }

        // Compares ids
        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            // Same case-insensitive rule for ids; a null old id throws.
            return oldList.get(oldPosition).getId().equalsIgnoreCase(newList.get(newPosition).getId());
        }

        // Size of the new list
        @Override
        public int getNewListSize() {
            return newList.size();
        }

        // Size of the old list
        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }

}
