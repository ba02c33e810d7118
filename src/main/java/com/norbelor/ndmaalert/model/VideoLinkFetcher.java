/*
 * Runs VideoUrlFetcher.fetch on a background thread with the key "video_link" and hands the list
 * to the listener on the main thread, or reports a failure when fetch returns null. When both
 * fetchers read the same response, this list lines up index by index with the thumbnail list.
 */
package com.norbelor.ndmaalert.model;

import android.os.AsyncTask;

import java.util.List;

/**
 * Fetches the public service messages at the first URL and reports on the main thread each
 * message's video link, in response order, or the failure.
 */
public class VideoLinkFetcher extends AsyncTask<String, Void, List<String>> {

    private final OnVideoLinkFetchedListener listener;

    public VideoLinkFetcher(OnVideoLinkFetchedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<String> doInBackground(String... urls) {
        // At least one URL must be passed; only the first is fetched.
        return VideoUrlFetcher.fetch(urls[0], "video_link");
    }

    @Override
    protected void onPostExecute(List<String> videoLinks) {
        if (videoLinks == null) {
            listener.onVideoLinkFetchFailed();
        } else {
            listener.onVideoLinkFetched(videoLinks);
        }
    }

    public interface OnVideoLinkFetchedListener {
        void onVideoLinkFetched(List<String> videoLinks);

        void onVideoLinkFetchFailed();
    }
}
