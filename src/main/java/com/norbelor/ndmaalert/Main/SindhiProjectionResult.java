/*
 * Fills the live Sindhi projection list from a server response and routes each row tap by file
 * type. notifyResult parses the body with Gson into an APIResultProj, passes the projections to
 * the shared ProjectionAdapter through updateProjections and then installs a new click listener.
 * That listener reads the tapped row's document link and opens ProjectionDetail for a .pdf link,
 * sending the row's description, image and title, or ProjectionGifActivity for any other link.
 * Both screens are started from the activity held here.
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

public final class SindhiProjectionResult implements IResult {
    public final SindhiProjectionActivity activity;
    public final Gson gson;
    public final ProjectionAdapter adapter;

    public SindhiProjectionResult(SindhiProjectionActivity sindhiProjectionActivity, Gson gson, ProjectionAdapter projectionAdapter) {
        this.activity = sindhiProjectionActivity;
        this.gson = gson;
        this.adapter = projectionAdapter;
    }

    @Override
    public final void notifyResult(String response) {
        // An empty or missing body returns early, leaving the list and its listener as they were.
        if (response == null || response.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultProj apiResult = gson.fromJson(response, APIResultProj.class);
        // Gson yields null for a body of only the JSON literal null.
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        final List<Projection> data = apiResult.getData();
        adapter.updateProjections(data);
        // Replaced on each response so taps use that response's data list.
        adapter.listener = new ProjectionAdapter.ProjectionClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Looked up in the adapter's items at tap time; the detail extras further down
                // come from the list captured in this call.
                String document = adapter.items.get(position).getDocument();
                // Compares the part from the last dot onward, case-sensitively: "wind.pdf" yields
                // ".pdf" and true, while "wind.gif" or "wind.PDF" yield false.
                boolean isPdf = document.substring(document.lastIndexOf(".")).equals(".pdf");
                if (isPdf) {
                    intent = new Intent(activity, ProjectionDetail.class);
                    intent.putExtra("description", data.get(position).getDescription());
                    intent.putExtra("image", data.get(position).getImage());
                    intent.putExtra("title", data.get(position).getTitle());
                    // Marks the detail request with this screen's key, "sindhiprojection".
                    intent.putExtra("projection", "sindhiprojection");
                    activity.startActivity(intent);
                    return;
                }
                intent = new Intent(activity, ProjectionGifActivity.class);
                intent.putExtra("gif", document);
                // The GIF screen receives the general key "projection" instead of a
                // screen-specific one.
                intent.putExtra("projection", "projection");
                activity.startActivity(intent);
            }
        };
    }
}
