/*
 * Fills the live Balochi projection list from a server response and routes row taps by file type.
 * notifyResult parses the body with Gson into an APIResultProj, hands the projections to the
 * shared ProjectionAdapter with updateProjections and then installs a new click listener. That
 * listener looks up the tapped row's document link: a .pdf link opens ProjectionDetail with the
 * row's description, image and title, and any other link opens ProjectionGifActivity. Both screens
 * are started from the activity held here.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.util.Log;

import adapters.ProjectionAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultProj;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

public final class BalochiProjectionResult implements IResult {
    public final BalochiProjectionActivity activity;
    public final Gson gson;
    public final ProjectionAdapter adapter;

    public BalochiProjectionResult(BalochiProjectionActivity balochiProjectionActivity, Gson gson, ProjectionAdapter projectionAdapter) {
        this.activity = balochiProjectionActivity;
        this.gson = gson;
        this.adapter = projectionAdapter;
    }

    @Override
    public final void notifyResult(String response) {
        // An empty or missing body leaves the adapter and its current listener untouched.
        if (response == null || response.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultProj apiResult = gson.fromJson(response, APIResultProj.class);
        // A body that is only the JSON literal null parses to null and stops here.
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        final List<Projection> data = apiResult.getData();
        adapter.updateProjections(data);
        // Replaced on every response, so the listener closes over that response's data list.
        adapter.listener = new ProjectionAdapter.ProjectionClickListener() {
            @Override
            public void onItemClick(int position) {
                // The link is read from the adapter's items when the tap happens, while the detail
                // extras come from the list captured in this call.
                String document = adapter.items.get(position).getDocument();
                // Compares the text from the last dot onward, case-sensitively: "rain.pdf" yields
                // ".pdf" and goes to the detail screen, while "rain.gif" or "rain.PDF" go to the
                // GIF screen.
                if (document.substring(document.lastIndexOf(".")).equals(".pdf")) {
                    Intent intent = new Intent(activity, ProjectionDetail.class);
                    intent.putExtra("description", data.get(position).getDescription());
                    intent.putExtra("image", data.get(position).getImage());
                    intent.putExtra("title", data.get(position).getTitle());
                    // Marks the detail request with this screen's key, "balochiprojection".
                    intent.putExtra("projection", "balochiprojection");
                    activity.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(activity, ProjectionGifActivity.class);
                intent.putExtra("gif", document);
                // Unlike the PDF branch, the GIF screen receives the general key "projection".
                intent.putExtra("projection", "projection");
                activity.startActivity(intent);
            }
        };
    }
}
