/*
 * Shows a Sindhi alert reply both as a list and on the activity's map. The progress bar is hidden
 * first, so it goes away even when the reply is null or empty. A parsed reply gets a new
 * SindhiAlertAdapter that replaces the list's adapter; the activity's markerOptions and map are
 * cleared; and each alert's first icon is requested through Picasso with a SindhiMarkerCallback
 * holding the alert and its index. A RowTapHolder with the same alerts and adapter then becomes
 * the row listener.
 */
package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SindhiAlertAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import app.maps.SindhiMarkerCallback;
import com.squareup.picasso.Picasso;

public final class SindhiMapsResultHandler implements IResult {
    public final SindhiMapsActivity activity;
    public final Gson gson;
    public final RecyclerView recyclerView;

    public SindhiMapsResultHandler(SindhiMapsActivity activity, Gson gson, RecyclerView recyclerView) {
        this.activity = activity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public void notifyResult(String apiResult) {
        activity.hideProgressBar();

        if (apiResult == null || apiResult.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }

        APIResultAlert apiResultAlert = gson.fromJson(apiResult, APIResultAlert.class);
        if (apiResultAlert == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        List<Alert> alerts = apiResultAlert.getData();
        SindhiAlertAdapter adapter = new SindhiAlertAdapter(activity, alerts);
        recyclerView.setAdapter(adapter);

        // Both clears run before any icon request starts, so whatever the previous reply left is
        // gone before this reply's callbacks can fire.
        activity.markerOptions.clear();
        activity.map.clear();



        for (int i = 0; i < alerts.size(); i++) {
            Alert alert = alerts.get(i);
            // The index i is the alert's position in the list, the same order in which the adapter
            // shows its rows.
            Picasso.get().load(alert.getIcon_1()).into(new SindhiMarkerCallback(activity, alert, i));
        }

        adapter.listener = new RowTapHolder(alerts, adapter);
    }

    /**
     * What a row tap needs: this handler, so the adapter and the camera callback can reach the
     * map, the alerts in list order and the adapter to refresh.
     */
    public final class RowTapHolder {
        /**
         * Bound to the handler that created this holder, so a tap reaches the same activity and
         * map.
         */
        public final SindhiMapsResultHandler callback = SindhiMapsResultHandler.this;
        public final List<Alert> alerts;
        public final SindhiAlertAdapter adapter;

        RowTapHolder(List<Alert> alerts, SindhiAlertAdapter adapter) {
            this.alerts = alerts;
            this.adapter = adapter;
        }
    }
}
