/*
 * Turns the live alert response for the Urdu map screen into a list and a fresh set of map
 * markers. notifyResult hides the progress bar, parses the body with Gson, shows the alerts
 * through a UrduAlertAdapter, clears the activity's stored marker options and everything drawn on
 * its GoogleMap, and then starts one Picasso icon load per alert, each handed to a
 * UrduMarkerCallback with the alert and its list index. Finally a RowTapHolder holding this
 * result, the alerts and the adapter becomes the adapter's listener, and UrduMapZoomCallback
 * reaches the map through it.
 */
package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import adapters.UrduAlertAdapter;

import app.maps.UrduMarkerCallback;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import com.squareup.picasso.Picasso;

public final class UrduMapAlertResult implements IResult {
    public final UrduMapsActivity activity;
    public final Gson gson;
    public final RecyclerView recyclerView;

    public UrduMapAlertResult(UrduMapsActivity urduMapsActivity, Gson gson, RecyclerView recyclerView) {
        this.activity = urduMapsActivity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void notifyResult(String body) {
        // Hidden first so the bar goes away even when the response is unusable.
        activity.hideProgressBar();
        if (body == null || body.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultAlert apiResult = gson.fromJson(body, APIResultAlert.class);
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        List<Alert> data = apiResult.getData();
        UrduAlertAdapter adapter = new UrduAlertAdapter(activity, data);
        recyclerView.setAdapter(adapter);
        // Cleared before the new loads begin, so markers from an earlier response do not remain;
        // GoogleMap.clear removes all markers, shapes and overlays.
        activity.markerOptions.clear();
        activity.googleMap.clear();
        for (int i = 0; i < data.size(); i++) {
            Alert alert = data.get(i);
            // Each icon loads asynchronously and loads may finish out of order, so every callback
            // carries its own alert and index i.
            Picasso.get().load(alert.getIcon_1()).into(new UrduMarkerCallback(activity, alert, i));
        }
        // Shares the adapter's list object with the holder, keeping both on the same alerts.
        adapter.listener = new RowTapHolder(data, adapter);
    }

    /**
     * What a row tap needs: this result, so the adapter and the zoom callback can reach the map,
     * the alerts in list order and the adapter to refresh.
     */
    public final class RowTapHolder {
        /**
         * Captures the enclosing result; UrduMapZoomCallback follows it to the activity's
         * GoogleMap.
         */
        public final UrduMapAlertResult result = UrduMapAlertResult.this;
        public final List<Alert> alerts;
        public final UrduAlertAdapter adapter;

        RowTapHolder(List<Alert> alerts, UrduAlertAdapter adapter) {
            this.alerts = alerts;
            this.adapter = adapter;
        }
    }
}
