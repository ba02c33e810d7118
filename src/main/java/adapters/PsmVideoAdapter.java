/*
 * Binds a caller-owned list of videos to rows of thumbnails loaded with Picasso, and turns row
 * taps into position callbacks. Each holder registers itself as its row's click listener. It reads
 * the adapter's listener field only when a tap happens, so a listener set or replaced after
 * binding still receives later taps.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Video;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of video thumbnails; a tap reports only its position, so the listener must look the video
 * up itself.
 */
public final class PsmVideoAdapter extends RecyclerView.Adapter<PsmVideoAdapter.VideoViewHolder>{

        public interface OnVideoClickListener {
            void onItemClick(int position);
        }

        /**
         * Public and mutable; it stays null until the caller assigns it.
         */
        public OnVideoClickListener listener;

        /**
         * Keeps the caller's list, not a copy; a null list fails on the first count.
         */
        public final List<Video> videos ;

        public PsmVideoAdapter(ArrayList<Video> videos) {
            this.videos = videos;
        }

    /**
     * Not static, so each holder can reach the adapter's listener field.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView thumbnail;

            public VideoViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.thumbnail);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                OnVideoClickListener clickListener = listener;
                // No listener means taps are ignored.
                if(clickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is
                    // tapped while its position is being recomputed, and that value is passed on
                    // as is.
                    clickListener.onItemClick(getAdapterPosition()); // Notify the listener about the item click
                }
            }
        }

        @Override
        public int getItemCount() {
            return videos.size(); // Return the total number of videos
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            // Runs for every row shown or recycled. Picasso cancels any earlier request into the
            // same ImageView, so a recycled row does not go on to show the previous video's image.
            Video item = videos.get(position); // Get the current video based on the position
            // The thumbnail is requested from videoUrl; no other field is read.
            Picasso.get().load(item.videoUrl).into(holder.thumbnail);
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the row's layout params are read.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_psm, parent, false); // Inflate the layout for each item
            return new VideoViewHolder(view); // Create and return a new view holder
        }
    }
