/*
 * Receives the raw JSON string from the network layer, decodes it with Gson into APIResultIapd and
 * pushes its data list into the IapdAdapter. Each failure path (an empty body, a null result or
 * data, a parse exception) passes an empty list, so the adapter does not keep rows from an earlier
 * load.
 */
package app.maps;

import android.util.Log;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.Main.IapdActivity;
import com.norbelor.ndmaalert.model.APIResultIapd;
import com.norbelor.ndmaalert.network.IResult;

import java.util.ArrayList;

import adapters.IapdAdapter;

// Parses the IAPD API response and hands its data list to the adapter.
public final class ApiResultParser implements IResult {
    public final IapdActivity activity;
    public final IapdAdapter adapter;
    public final Gson gson;

    public ApiResultParser(IapdActivity activity, IapdAdapter adapter, Gson gson) {
        this.activity = activity;
        this.adapter = adapter;
        this.gson = gson;
    }

    @Override
    public final void notifyResult(String json) {
        if (json == null || json.isEmpty()) {
            Log.e("API", "Empty response");
            adapter.updateItems(new ArrayList<>());
            return;
        }

        try {
            APIResultIapd result = gson.fromJson(json, APIResultIapd.class);

            // Gson gives a null result for an empty or "null" document, and a body with no data
            // field leaves getData null.
            if (result == null || result.getData() == null) {
                Log.e("API", "Data is null");
                adapter.updateItems(new ArrayList<>());
                return;
            }

            adapter.updateItems(result.getData());
            // The listener is set only after a successful load. It pairs this parser with the
            // adapter it filled.
            adapter.listener = new ResultCallbackPair(this, adapter);

        } catch (Exception e) {
            // Catches malformed JSON as well as type mismatches that Gson raises while mapping.
            Log.e("API", "Parsing error: " + e.getMessage());
            adapter.updateItems(new ArrayList<>());
        }
    }
}
