/*
 * Loads plans for the archive screen from a JSON reply and makes each row open its document. The
 * parsed data is passed to the adapter as it is. A new click listener is then installed, which
 * reads the tapped row's document URL and opens it as a PDF with an ACTION_VIEW intent from the
 * host activity. An empty reply, malformed JSON or a null parse result is only logged and leaves
 * the adapter unchanged.
 */
package app.maps;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import adapters.PlanAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norbelor.ndmaalert.model.APIResultPlans;
import com.norbelor.ndmaalert.model.Plans;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

public final class PlansResultCallback implements IResult {

    public final Gson gson;
    public final ArchivePlansActivity host;
    public final PlanAdapter adapter;

    public PlansResultCallback(
            ArchivePlansActivity host,
            Gson gson,
            PlanAdapter adapter
    ) {
        this.host = host;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public void notifyResult(String result) {

        if (result == null || result.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }

        APIResultPlans apiResult;
        try {
            apiResult = gson.fromJson(result, APIResultPlans.class);
        } catch (JsonSyntaxException e) {
            Log.e("API", "Parsing error: " + e.getMessage());
            return;
        }

        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        List<Plans> data = apiResult.getData();

        adapter.updatePlans(data);

        // The lambda reads adapter.items when a row is clicked, not now, so it uses the rows that
        // are current at tap time.
        adapter.listener = position -> {

            // A row without a document has nothing to open; it is only logged.
            if (adapter.items.get(position).getDocument() == null) {
                Log.e("CLICK", "Document URL is null");
                return;
            }

            Intent intent =
                    new Intent(Intent.ACTION_VIEW);

            intent.setDataAndType(
                    Uri.parse(
                            adapter.items.get(position).
                                    getDocument()),
                    "application/pdf"
            );

            // setFlags replaces any earlier flags with NO_HISTORY alone, so the viewer does not
            // stay in the back stack.
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
            );

            host.startActivity(intent);
        };
    }
}
