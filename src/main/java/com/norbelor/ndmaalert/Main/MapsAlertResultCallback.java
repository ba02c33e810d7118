package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import adapters.AlertAdapter;
import app.maps.MapsMarkerCallback;
import com.squareup.picasso.Picasso;

public final class MapsAlertResultCallback implements IResult {
    public final Gson gson;

    public final RecyclerView recyclerView;

    public final MapsActivity activity;

    public MapsAlertResultCallback(MapsActivity activity, Gson gson, RecyclerView recyclerView) {
        super();
        this.activity = activity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public void notifyResult(String body) {
        // Hidden first so the loading indicator goes away even when the response is empty or fails
        // to parse.
        this.activity.hideProgressBar();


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

        // Handle recyclerView adapter
        AlertAdapter adapter = new AlertAdapter(activity, data);
        recyclerView.setAdapter(adapter);

        activity.markerOptions.clear();
        // Clearing both before the loop stops markers from an earlier response from piling up.
        activity.map.clear();
        for (int i = 0; i < data.size(); i++) {

           Alert alert = data.get(i);

            // Load the first image
            Picasso.get()
                    .load(alert.getIcon_1()) // URL for image 1
                    .into(
                       new MapsMarkerCallback(activity, alert, i)
                    );
        }

        // Set up a click listener for alerts
        adapter.listener = new RowTapHolder(data, adapter);
    }

    /**
     * What a row tap needs: the enclosing callback, so the adapter and the camera zoom callback can
     * reach the activity's map, the alerts in list order and the adapter to refresh.
     */
    public final class RowTapHolder {
        public final MapsAlertResultCallback callback = MapsAlertResultCallback.this;
        public final List<Alert> alerts;
        public final AlertAdapter adapter;

        RowTapHolder(List<Alert> alerts, AlertAdapter adapter) {
            this.alerts = alerts;
            this.adapter = adapter;
        }
    }
}
