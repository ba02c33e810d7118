/*
 * Fills the plans list from the server's JSON reply. A good reply replaces the adapter's plans
 * with the parsed data and installs a PlanDocumentClickListener so rows open their documents. An
 * empty reply, null data or any exception while parsing replaces the list with an empty one
 * instead.
 */
package app.maps;

import android.util.Log;

import adapters.PlanAdapter;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.Main.PlansActivity;
import com.norbelor.ndmaalert.model.APIResultPlans;
import com.norbelor.ndmaalert.network.IResult;

import java.util.ArrayList;

public final class PlansCallback implements IResult {

    public final PlansActivity activity;

    public final Gson gson;

    public final PlanAdapter adapter;

    public PlansCallback(
            PlansActivity activity,
            PlanAdapter adapter,
            Gson gson
    ) {
        this.activity = activity;
        this.adapter = adapter;
        this.gson = gson;
    }

    @Override
    public void notifyResult(String result) {

        if (result == null || result.isEmpty()) {
            Log.e("API", "Empty response");
            adapter.updatePlans(new ArrayList<>());
            return;
        }

        try {

            APIResultPlans apiResult =
                    gson.fromJson(result, APIResultPlans.class);

            if (apiResult == null || apiResult.getData() == null) {
                Log.e("API", "Data is null");
                adapter.updatePlans(new ArrayList<>());
                return;
            }

            adapter.updatePlans(apiResult.getData());

            // The click listener is set only on success, after updatePlans. It gets this callback
            // so it can reach the activity to start the viewer.
            adapter.listener =
                    new PlanDocumentClickListener(
                            this, adapter);

        } catch (Exception e) {
            Log.e("API", "Parsing error: " + e.getMessage());
            adapter.updatePlans(new ArrayList<>());
        }
    }
}
