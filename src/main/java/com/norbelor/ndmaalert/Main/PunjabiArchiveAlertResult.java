/*
 * Shows the archived alerts for the Punjabi archive map screen as a list. notifyResult hides the
 * progress bar, parses the body with Gson into an APIResultAlert and installs a new
 * ArchivedPunjabiAlertAdapter over its alerts on the RecyclerView. It then sets, as the adapter's
 * listener, a RowTapHolder that carries this handler, the alert list and the adapter, so a tapped
 * row can reach the activity and the data together.
 */
package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ArchivedPunjabiAlertAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

public final class PunjabiArchiveAlertResult implements IResult {
    public final ArchievePunjabiMapsActivity activity;
    public final Gson gson;
    public final RecyclerView recyclerView;

    public PunjabiArchiveAlertResult(ArchievePunjabiMapsActivity archievePunjabiMapsActivity, Gson gson, RecyclerView recyclerView) {
        this.activity = archievePunjabiMapsActivity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void notifyResult(String body) {
        // Placed ahead of the checks so the bar is hidden whether or not the body can be used.
        activity.hideProgressBar();
        if (body == null || body.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultAlert apiResult = gson.fromJson(body, APIResultAlert.class);
        // Gson returns null for a body holding only the JSON literal null; nothing is shown in
        // that case.
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        final List<Alert> data = apiResult.getData();
        ArchivedPunjabiAlertAdapter adapter = new ArchivedPunjabiAlertAdapter(activity, data);
        recyclerView.setAdapter(adapter);
        // The holder and the adapter share one list object, so both see the same alerts in the
        // same order.
        adapter.listener = new RowTapHolder(data, adapter);
    }

    /**
     * What a row tap needs: this handler, for the activity, the alerts in list order and the
     * adapter to refresh.
     */
    public final class RowTapHolder {
        /**
         * Captures the enclosing handler, giving row taps a path to the activity.
         */
        public final PunjabiArchiveAlertResult callback = PunjabiArchiveAlertResult.this;
        public final List<Alert> alerts;
        public final ArchivedPunjabiAlertAdapter adapter;

        RowTapHolder(List<Alert> alerts, ArchivedPunjabiAlertAdapter adapter) {
            this.alerts = alerts;
            this.adapter = adapter;
        }
    }
}
