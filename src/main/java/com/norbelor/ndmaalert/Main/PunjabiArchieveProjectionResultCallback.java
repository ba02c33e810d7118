/*
 * Fills the Punjabi archive projection list from an API reply. An empty body or a null parse
 * result is logged and ignored; otherwise the parsed data goes to the adapter and a tap listener
 * is set. A .pdf document opens ProjectionDetail with the item's description, image, title and the
 * "punjabiarchiveprojection" key; any other extension opens ProjectionGifActivity with the URL.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultProj;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import adapters.ProjectionAdapter;

public final class PunjabiArchieveProjectionResultCallback implements IResult {
    public final ProjectionAdapter adapter;
    public final PunjabiArchieveProjectionActivity activity;
    public final Gson gson;

    public PunjabiArchieveProjectionResultCallback(PunjabiArchieveProjectionActivity activity, Gson gson, ProjectionAdapter adapter) {
        this.adapter = adapter;
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void notifyResult(String response) {
        if (response == null || response.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultProj apiResult = gson.fromJson(response, APIResultProj.class);
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        List<Projection> data = apiResult.getData();



        adapter.updateProjections(data);

        ProjectionAdapter.ProjectionClickListener listener = new ProjectionAdapter.ProjectionClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(Intent.ACTION_VIEW);

                String url = adapter.items.get(position).getDocument();
                int index = url.lastIndexOf(".");
                // The extension runs from the last dot, dot included; the comparison with ".pdf"
                // is case-sensitive.
                String extension = url.substring(index);
                if (extension.equals(".pdf")) {
                    intent = new Intent(activity, ProjectionDetail.class);
                    intent.putExtra("description", data.get(position).getDescription());
                    intent.putExtra("image", data.get(position).getImage());
                    intent.putExtra("title", data.get(position).getTitle());
                    intent.putExtra("projection", "punjabiarchiveprojection");
                }else {
                    intent = new Intent(activity, ProjectionGifActivity.class);
                    intent.putExtra("gif", url);

                }
                // One startActivity call serves both branches, since each branch only builds the
                // intent.
                activity.startActivity(intent);
            }
        };
        // Replacing the listener per reply ties taps to the latest data list.
        adapter.listener = listener;
    }
}
