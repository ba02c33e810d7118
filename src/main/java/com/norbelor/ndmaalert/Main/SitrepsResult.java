package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import adapters.AdvisoryAdapter2;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultSitreps;
import com.norbelor.ndmaalert.model.SitrepsDocUrl;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

/**
 * Callback for the sitrep list. The new list is applied to the existing adapter through a diff, so
 * only changed rows are notified.
 */
public final class SitrepsResult implements IResult {
    public final SitrepsActivity activity;
    public final Gson gson;
    public final AdvisoryAdapter2 adapter;

    public SitrepsResult(SitrepsActivity sitrepsActivity, Gson gson, AdvisoryAdapter2 advisoryAdapter2) {
        this.activity = sitrepsActivity;
        this.gson = gson;
        this.adapter = advisoryAdapter2;
    }

    @Override
    public final void notifyResult(String str) {
        Gson gson = this.gson;
        AdvisoryAdapter2 advisoryAdapter2 = this.adapter;
        if (str == null || str.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultSitreps apiResult = gson.fromJson(str, APIResultSitreps.class);
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        List<SitrepsDocUrl> data = apiResult.getData();
        // The diff must be computed before the backing list is cleared, because the callback
        // compares against the old contents. Dispatching after clear and addAll makes the
        // notifications match the new list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AdvisoryAdapter2.AdvisoryDiffCallback(advisoryAdapter2.items, data));
        advisoryAdapter2.items.clear();
        advisoryAdapter2.items.addAll(data);
        diffResult.dispatchUpdatesTo(advisoryAdapter2);
        advisoryAdapter2.listener = new SitrepsClickContext(this);
    }
}
