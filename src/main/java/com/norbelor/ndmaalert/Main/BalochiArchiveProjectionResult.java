/*
 * Fills the Balochi archive projection list from a server response and decides what a tapped row
 * opens. notifyResult parses the body with Gson into an APIResultProj, passes its projections to
 * the shared ProjectionAdapter through updateProjections and then replaces the adapter's click
 * listener. On a tap the listener reads that row's document link: a link ending in .pdf opens
 * ProjectionDetail with the row's description, image and title, and any other link opens
 * ProjectionGifActivity with the link itself.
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

public final class BalochiArchiveProjectionResult implements IResult {
    public final BalochiArchieveProjectionActivity activity;
    public final Gson gson;
    public final ProjectionAdapter adapter;

    public BalochiArchiveProjectionResult(BalochiArchieveProjectionActivity balochiArchieveProjectionActivity, Gson gson, ProjectionAdapter projectionAdapter) {
        this.activity = balochiArchieveProjectionActivity;
        this.gson = gson;
        this.adapter = projectionAdapter;
    }

    @Override
    public final void notifyResult(String response) {
        // Nothing is parsed or changed on an empty or missing body; the list keeps whatever it
        // showed before.
        if (response == null || response.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultProj apiResult = gson.fromJson(response, APIResultProj.class);
        // Gson returns null for a body that is only the JSON literal null.
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        final List<Projection> data = apiResult.getData();
        adapter.updateProjections(data);
        // A fresh listener is installed on each response, so it always closes over the latest data
        // list.
        adapter.listener = new ProjectionAdapter.ProjectionClickListener() {
            @Override
            public void onItemClick(int position) {
                // The link comes from the adapter's items at tap time, while the detail extras
                // below come from the list captured in this call.
                String document = adapter.items.get(position).getDocument();
                // Takes the text from the last dot onward and compares it case-sensitively:
                // "flood.pdf" gives ".pdf" and opens the detail screen, while "flood.gif" or
                // "flood.PDF" fall through to the GIF screen.
                if (document.substring(document.lastIndexOf(".")).equals(".pdf")) {
                    Intent intent = new Intent(activity, ProjectionDetail.class);
                    intent.putExtra("description", data.get(position).getDescription());
                    intent.putExtra("image", data.get(position).getImage());
                    intent.putExtra("title", data.get(position).getTitle());
                    // Tags the request with this screen's key, "balochiarchiveprojection", for the
                    // receiving activity.
                    intent.putExtra("projection", "balochiarchiveprojection");
                    activity.startActivity(intent);
                    return;
                }
                // The GIF screen gets only the document link, with no projection tag.
                Intent intent = new Intent(activity, ProjectionGifActivity.class);
                intent.putExtra("gif", document);
                activity.startActivity(intent);
            }
        };
    }
}
