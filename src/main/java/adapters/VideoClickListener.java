/*
 * Starts LensPlayerActivity for one video, passing its URL as the "video_url" extra. It starts the
 * activity with the context stored on the adapter, so that field must be set before any tap.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norbelor.ndmaalert.Main.LensPlayerActivity;
import com.norbelor.ndmaalert.model.VideoItem;

public final class VideoClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoItem item;

    public VideoClickListener(VideoAdapter adapter, VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        this.adapter.getClass();
        Context context = this.adapter.context;
        Intent intent = new Intent(context, LensPlayerActivity.class);
        intent.putExtra("video_url", this.item.getVideoUrl());
        context.startActivity(intent);
    }
}
