/*
 * Turns the live alert response for the Balochi map screen into a list and a fresh set of map
 * markers. notifyResult hides the progress bar, parses the body with Gson, shows the alerts
 * through a BalochiAlertAdapter, wipes the activity's stored marker options and everything drawn
 * on its GoogleMap, and then starts one Picasso icon load per alert. Each load is handed to a
 * BalochiMarkerImageCallback with the alert and its list index. Last, a RowTapHolder with this
 * result, the alerts and the adapter becomes the adapter's listener, and BalochiMapZoomCallback
 * reaches the map through that holder.
 */
package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BalochiAlertAdapter;

import app.maps.BalochiMarkerImageCallback;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import com.squareup.picasso.Picasso;

public final class BalochiMapAlertResult implements IResult {
    public final BalochiMapsActivity activity;
    public final Gson gson;
    public final RecyclerView recyclerView;

    public BalochiMapAlertResult(BalochiMapsActivity balochiMapsActivity, Gson gson, RecyclerView recyclerView) {
        this.activity = balochiMapsActivity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void notifyResult(String body) {
        // Hidden first so the bar clears even when the body is empty or unusable.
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
        BalochiAlertAdapter adapter = new BalochiAlertAdapter(activity, data);
        recyclerView.setAdapter(adapter);
        // Both are cleared before the new loads start, so a second response does not leave the
        // markers of the first on the map; GoogleMap.clear removes every marker, shape and
        // overlay.
        activity.markerOptions.clear();
        activity.googleMap.clear();
        for (int i = 0; i < data.size(); i++) {
            Alert alert = data.get(i);
            // Picasso loads each icon asynchronously and loads can finish in any order, so each
            // callback carries its alert and its index i from the list.
            Picasso.get().load(alert.getIcon_1()).into(new BalochiMarkerImageCallback(activity, alert, i));
        }
        // The holder gets the same list object the adapter shows.
        adapter.listener = new RowTapHolder(data, adapter);
    }

    /**
     * What a row tap needs: this result, so the adapter and the zoom callback can reach the map,
     * the alerts in list order and the adapter to refresh.
     */
    public final class RowTapHolder {
        /**
         * Captures the enclosing result; BalochiMapZoomCallback follows it to the activity's
         * GoogleMap.
         */
        public final BalochiMapAlertResult result = BalochiMapAlertResult.this;
        public final List<Alert> alerts;
        public final BalochiAlertAdapter adapter;

        RowTapHolder(List<Alert> alerts, BalochiAlertAdapter adapter) {
            this.alerts = alerts;
            this.adapter = adapter;
        }
    }
}
