package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.ArrayList;
import java.util.List;

import adapters.ArchivedAlertAdapter;

/**
 * Each response builds a new alert adapter, which replaces the one already on the list.
 */
public final class ArchieveMapsResultHandler implements IResult {
    public final ArchieveMapsActivity mapsActivity;
    public final Gson gson;
    public final RecyclerView recyclerView;

    public ArchieveMapsResultHandler(ArchieveMapsActivity activity, Gson gson, RecyclerView recyclerView) {
        this.mapsActivity = activity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public void notifyResult(String apiResult) {
        // The progress bar is hidden before any check, so it disappears even when the body is
        // empty or cannot be parsed.
        mapsActivity.hideProgressBar();

        if (apiResult == null || apiResult.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        // Gson returns null for a blank body. Malformed JSON, or a body of another shape, is
        // logged and ignored.
        APIResultAlert apiResultAlert;
        try {
            apiResultAlert = gson.fromJson(apiResult, APIResultAlert.class);
        } catch (JsonSyntaxException e) {
            Log.e("API", "Parsing error: " + e.getMessage());
            return;
        }
        if (apiResultAlert == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        // Missing data, as in an error reply, counts as an empty list.
        List<Alert> alerts = apiResultAlert.getData() != null ? apiResultAlert.getData() : new ArrayList<>();
        ArchivedAlertAdapter adapter = new ArchivedAlertAdapter(mapsActivity, alerts);
        recyclerView.setAdapter(adapter);
        adapter.listener = new RowTapHolder(alerts, adapter);
    }

    /**
     * What a row tap needs: this handler, for the activity, the alerts in list order and the
     * adapter to refresh.
     */
    public final class RowTapHolder {
        public final ArchieveMapsResultHandler callback = ArchieveMapsResultHandler.this;
        public final List<Alert> alerts;
        public final ArchivedAlertAdapter adapter;

        RowTapHolder(List<Alert> alerts, ArchivedAlertAdapter adapter) {
            this.alerts = alerts;
            this.adapter = adapter;
        }
    }
}
