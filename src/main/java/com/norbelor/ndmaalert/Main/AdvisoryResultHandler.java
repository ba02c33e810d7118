/*
 * Turns an advisory API reply into list updates: the JSON is parsed with Gson, the advisories are
 * diffed against the adapter's current items, the adapter's own list is refilled in place, the
 * computed changes are dispatched, and a fresh AdvisoryClickContext for this handler becomes the
 * click listener. A null reply, malformed JSON or a blank body is logged and leaves both the list
 * and the listener as they were.
 */
package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norbelor.ndmaalert.model.APIResultAdvisory;
import com.norbelor.ndmaalert.model.Advisory;
import com.norbelor.ndmaalert.network.IResult;

import java.util.ArrayList;
import java.util.List;

import adapters.AdvisoryAdapter;

public final class AdvisoryResultHandler implements IResult {
    public final AdvisoryActivity activity;
    public final Gson gson;
    public final AdvisoryAdapter adapter;

    public AdvisoryResultHandler(AdvisoryActivity activity, Gson gson, AdvisoryAdapter adapter) {
        this.activity = activity;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public void notifyResult(String apiResult) {
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        APIResultAdvisory apiResultAdvisory;
        try {
            apiResultAdvisory = gson.fromJson(apiResult, APIResultAdvisory.class);
        } catch (JsonSyntaxException e) {
            Log.e("API", "Parsing error: " + e.getMessage());
            return;
        }

        if (apiResultAdvisory == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        List<Advisory> advisories = apiResultAdvisory.getData();
        // Missing data empties the list: for example, three shown advisories and no data dispatch
        // three removals.
        if (advisories == null) {
            advisories = new ArrayList<>();
        }

        // The diff callback holds this same list object, so calculateDiff must run before clear
        // and addAll; run afterwards, it would see the new rows on both sides and report no
        // change.
        ArrayList<Advisory> currentData = adapter.items;
        AdvisoryAdapter.AdvisoryDiffCallback diffCallback = new AdvisoryAdapter.AdvisoryDiffCallback(currentData, advisories);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        currentData.clear();
        currentData.addAll(advisories);

        diffResult.dispatchUpdatesTo(adapter);
        adapter.listener = new AdvisoryClickContext(this);
    }
}
