/*
 * Handles the global watch list reply. It parses the JSON with Gson, diffs the new items against
 * the adapter's current list, swaps the list contents and dispatches the changes, so the
 * RecyclerView only updates rows that changed. It then installs a WatchClickContext on the
 * adapter, carrying this handler and the new list. Its onItemClick picks GlobalWatchDetail for
 * .pdf and .docx documents and ProjectionGifActivity for any other extension.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultGlobalWatch;
import com.norbelor.ndmaalert.model.GlobalWatch;
import com.norbelor.ndmaalert.network.IResult;

import adapters.GlobalWatchAdapter;

import java.util.List;

public final class GlobalWatchResultCallback implements IResult {
    public final GlobalWatchAdapter adapter;
    public final GlobalwatchActivity activity;
    public final Gson gson;

    public GlobalWatchResultCallback(GlobalwatchActivity activity, Gson gson, GlobalWatchAdapter adapter) {
        this.adapter = adapter;
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void notifyResult(String response) {
        APIResultGlobalWatch apiResult = gson.fromJson(response, APIResultGlobalWatch.class);
        List<GlobalWatch> data = apiResult.getData();

        // The diff has to be calculated before adapter.watches is cleared, because the callback
        // reads the old list; if it ran afterwards, the new data would be compared with an empty
        // list.
        DiffUtil.Callback diffCallback = new GlobalWatchAdapter.GlobalWatchDiffCallback(adapter.watches, data);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        adapter.watches.clear();
        adapter.watches.addAll(data);

        // Updates are dispatched only after the list is replaced, so rows that RecyclerView
        // rebinds read the new contents.
        diffResult.dispatchUpdatesTo(adapter);

        // The adapter does not call onItemClick: its own tap code opens GlobalWatchDetail.
        WatchClickContext listener = new WatchClickContext(this, data) {
            public void onItemClick(int position) {
                Context context = activity;

                Intent intent;
                GlobalWatch watch = data.get(position);
                String url = watch.getDocument();
                // The extension is everything from the last dot, dot included; for example
                // "report.v2.pdf" gives ".pdf". The comparisons below are case-sensitive, so
                // ".PDF" falls to the last branch.
                String extension = url.substring(url.lastIndexOf("."));
                if(extension.equals(".pdf")) {
                    intent = new Intent(context, GlobalWatchDetail.class);
                    intent.putExtra("description", watch.getDescription());
                    intent.putExtra("image", watch.getImage());
                    intent.putExtra("title", watch.getTitle());
                    intent.putExtra("path", "ofdo");
                }
                else if (extension.equals(".docx")) {
                    // This branch sends the same target and extras as the .pdf branch, so .docx
                    // and .pdf documents open the same way.
                    intent = new Intent(context, GlobalWatchDetail.class);
                    intent.putExtra("description", watch.getDescription());
                    intent.putExtra("image", watch.getImage());
                    intent.putExtra("title", watch.getTitle());
                    intent.putExtra("path", "ofdo");

                }
                else {
                    intent = new Intent(context, ProjectionGifActivity.class);
                    intent.putExtra("gif", url);


                }
                context.startActivity(intent);
            }
        };
        // Each reply replaces the previous listener, so the list it carries is the one from the
        // latest reply.
        adapter.listener = listener;


    }

    /**
     * The adapter's listener. A tap runs the adapter's own code, which reads the handler (outer)
     * and the list of the response that installed it (watchList).
     */
    public static class WatchClickContext {
        public final GlobalWatchResultCallback outer;
        public final List<GlobalWatch> watchList;

        public WatchClickContext(GlobalWatchResultCallback outer, List<GlobalWatch> watchList) {
            this.outer = outer;
            this.watchList = watchList;
        }
    }
}
