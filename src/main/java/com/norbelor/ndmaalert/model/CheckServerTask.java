/*
 * Probes a server off the main thread: doInBackground opens an HTTP connection to the first URL
 * given to execute and counts only a 200 response as reachable, then onPostExecute hands that
 * boolean to the listener on the UI thread. Any IOException, such as a connect timeout, yields
 * false.
 */
package com.norbelor.ndmaalert.model;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CheckServerTask extends AsyncTask<String, Void, Boolean> {

    private final ServerCheckListener listener;

    public CheckServerTask(ServerCheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Five-second limit covers establishing the connection only.
            connection.setConnectTimeout(5000);
            connection.connect();
            boolean connected = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            connection.disconnect();
            return connected;
        } catch (IOException e) {
            return false;
        }
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        listener.onServerChecked(result);
    }

    interface ServerCheckListener {
        void onServerChecked(boolean isConnected);
    }
}
