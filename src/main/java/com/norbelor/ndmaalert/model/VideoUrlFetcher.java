/*
 * Runs fetch on a background thread with the key "thumbnail" and passes its result to the listener
 * on the main thread, where null means failure. fetch is static and shared with VideoLinkFetcher,
 * which changes only the key, so both walk the same "data" array in the same order.
 */
package com.norbelor.ndmaalert.model;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the public service messages at the first URL and reports on the main thread each
 * message's thumbnail URL, in response order, or the failure.
 */
public class VideoUrlFetcher extends AsyncTask<String, Void, List<String>> {

    private final OnVideoUrlsFetchedListener listener;

    public VideoUrlFetcher(OnVideoUrlsFetchedListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<String> doInBackground(String... urls) {
        // At least one URL must be passed; only the first is fetched.
        return fetch(urls[0], "thumbnail");
    }

    @Override
    protected void onPostExecute(List<String> videoUrls) {
        // An empty "data" array gives an empty list, not null, so it reaches onVideoUrlsFetched
        // rather than the failure callback.
        if (videoUrls == null) {
            listener.onVideoUrlsFetchFailed();
        } else {
            listener.onVideoUrlsFetched(videoUrls);
        }
    }

    /**
     * The value of key in each record of the response's "data" array; null when the request fails
     * or the body is not such a list.
     */
    static List<String> fetch(String url, String key) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            StringBuilder body = new StringBuilder();
            // With HttpURLConnection, a status of 400 or more makes getInputStream throw an
            // IOException, so error responses also end in null.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                // readLine drops line breaks; joining the lines without them keeps the JSON valid,
                // since JSON strings cannot hold a raw line break.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
            // The body must be an object whose "data" is an array; a bare array or a missing key
            // throws JSONException and yields null.
            JSONArray data = new JSONObject(body.toString()).getJSONArray("data");
            List<String> values = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                // A single record that lacks key, or is not an object, fails the whole list, not
                // just that entry.
                values.add(data.getJSONObject(i).getString(key));
            }
            return values;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public interface OnVideoUrlsFetchedListener {
        void onVideoUrlsFetched(List<String> videoUrls);

        void onVideoUrlsFetchFailed();
    }
}
