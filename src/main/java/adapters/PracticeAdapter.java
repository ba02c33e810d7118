/*
 * Shows practices as rows with a title and a feature image. Each bind attaches a
 * PracticeClickListener holding this adapter and the bound model, and that listener opens the
 * detail screen. The adapter keeps its own copy of the items and stores a Context that the click
 * listener uses to start activities.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.NidmPractice;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class PracticeAdapter extends RecyclerView.Adapter<PracticeAdapter.PracticeViewHolder> {

    public final ArrayList<NidmPractice> items;
    /**
     * Read by PracticeClickListener to launch the detail activity.
     */
    public final Context context;

    public PracticeAdapter(Context context, List<NidmPractice> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.context = context;
    }

    @Override
    public PracticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nidmpractice, parent, false);
        return new PracticeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PracticeViewHolder viewHolder, int position) {
        NidmPractice model = items.get(position);
        viewHolder.titleView.setText(model.getTitle());
        // Picasso's default fade-in is kept here, unlike the advisory and alert rows.
        Picasso.get().load(model.getFeature_image()).into(viewHolder.imageView);

        // A View keeps only one OnClickListener, so this replaces the holder's own listener set in
        // its constructor. Taps on a bound row therefore go to PracticeClickListener.
        viewHolder.itemView.setOnClickListener(new PracticeClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class PracticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView imageView;
        public final TextView titleView;

        public PracticeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.textViewTitle);
            // This listener stays in place only until the row's first bind replaces it.
            itemView.setOnClickListener(PracticeViewHolder.this);
        }

        /**
         * Reached only before a row is first bound, and it has no visible effect.
         */
        public void onClick(View v) {
            getClass();
        }
    }
}
