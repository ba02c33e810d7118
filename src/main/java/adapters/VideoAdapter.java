/*
 * Lists videos with a title and a thumbnail loaded by Glide, giving the first row a different
 * background from the rest. A tap opens LensPlayerActivity for that video through a
 * VideoClickListener made on each bind. `context` and `items` are public fields with no
 * constructor, so both must be set before the RecyclerView asks for the item count or creates
 * rows: getItemCount reads `items` and onCreateViewHolder inflates with `context`.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.VideoItem;

import java.util.List;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public Context context;
    public List<VideoItem> items;

    public void onBindViewHolder(VideoViewHolder videoViewHolder, int position) {
        VideoItem videoItem = this.items.get(position);
        // Replaces each hyphen and the whitespace around it with " -\n", splitting the title over
        // lines. For example, "Flood Safety - Part 1" becomes "Flood Safety -" above "Part 1", and
        // "A-B" becomes "A -" above "B".
        String formattedTitle = videoItem.getTitle().replaceAll("\\s*-\\s*", " -\n");
        videoViewHolder.titleView.setText(formattedTitle);
        String image = videoItem.getImage_thumbnail();
        Glide.with(context).load(image).into(videoViewHolder.thumbnailView);
        View itemView = videoViewHolder.itemView;
        // Both branches set a background, because holders are recycled and a reused first row
        // would otherwise keep the top border.
        if (position == 0) {
            itemView.setBackgroundResource(R.drawable.border_top_item);
        } else {
            itemView.setBackgroundResource(R.drawable.border_other_items);
        }
        itemView.setOnClickListener(new VideoClickListener(this, videoItem));
    }

    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, with attachToRoot
        // false.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_glens, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        // The views are looked up once here and stored on the holder, so binding needs no
        // findViewById.
        holder.titleView = view.findViewById(R.id.title);
        holder.thumbnailView = view.findViewById(R.id.thumbnaillens);
        return holder;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView thumbnailView;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
