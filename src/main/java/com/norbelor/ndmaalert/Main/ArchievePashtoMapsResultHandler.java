package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import adapters.AlertListAdapterAlt;
import app.maps.LocationProgressActivity;

/**
 * Each Pashto archive response builds a new AlertListAdapterAlt, which replaces the one already on
 * the list.
 */
public final class ArchievePashtoMapsResultHandler implements IResult {
    public final ArchievePashtoMapsActivity mapsActivity;
    public final Gson gson;
    public final RecyclerView recyclerView;

    public ArchievePashtoMapsResultHandler(ArchievePashtoMapsActivity activity, Gson gson, RecyclerView recyclerView) {
        this.mapsActivity = activity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public void notifyResult(String apiResult) {
        LocationProgressActivity activity = mapsActivity;
        // The progress bar is hidden before any check, so it disappears even when the body is
        // empty or cannot be parsed.
        activity.hideProgressBar();

        if (apiResult == null || apiResult.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        // Gson returns null for a blank body. Malformed JSON throws instead.
        APIResultAlert apiResultAlert = gson.fromJson(apiResult, APIResultAlert.class);
        if (apiResultAlert == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        List<Alert> alerts = apiResultAlert.getData();
        // The data list is handed over as returned, with no null check.
        AlertListAdapterAlt adapter = new AlertListAdapterAlt(activity, alerts);
        recyclerView.setAdapter(adapter);
        adapter.listener = new AlertListStateAlt(alerts, adapter);
    }

    /**
     * What a row tap needs: this handler, for the activity, the alerts in list order and the
     * adapter to refresh.
     */
    public final class AlertListStateAlt {
        public final ArchievePashtoMapsResultHandler callback = ArchievePashtoMapsResultHandler.this;
        public final List<Alert> alerts;
        public final AlertListAdapterAlt adapter;

        AlertListStateAlt(List<Alert> alerts, AlertListAdapterAlt adapter) {
            this.alerts = alerts;
            this.adapter = adapter;
        }
    }
}
