/*
 * Refreshes the sitreps list from a server response. notifyResult parses the body with Gson into
 * an APIResultSitreps, diffs the adapter's current items against the new SitrepsDocUrl list with
 * DiffUtil, refills the items in place and dispatches the changes. It then sets a
 * SitrepsClickContext built on this result as the adapter's listener.
 */
package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import adapters.SitrepsAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultSitreps;
import com.norbelor.ndmaalert.model.SitrepsDocUrl;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

public final class SitrepsResult implements IResult {
    public final SitrepsActivity activity;
    public final Gson gson;
    public final SitrepsAdapter adapter;

    public SitrepsResult(SitrepsActivity activity, Gson gson, SitrepsAdapter adapter) {
        this.activity = activity;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final void notifyResult(String response) {
        // An empty or missing body leaves the current list untouched.
        if (response == null || response.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultSitreps apiResult = gson.fromJson(response, APIResultSitreps.class);
        // Reached when the body is only the JSON literal null, which Gson parses to null.
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        List<SitrepsDocUrl> data = apiResult.getData();
        // The diff runs while the adapter's items still hold the old rows; they are cleared only
        // after it returns.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SitrepsAdapter.SitrepsDiffCallback(adapter.items, data));
        adapter.items.clear();
        adapter.items.addAll(data);
        // Posts only the row changes found by the diff, so unchanged rows are not redrawn.
        diffResult.dispatchUpdatesTo(adapter);
        // The listener gets this result and can reach the activity and the adapter through its
        // public fields.
        adapter.listener = new SitrepsClickContext(this);
    }
}
