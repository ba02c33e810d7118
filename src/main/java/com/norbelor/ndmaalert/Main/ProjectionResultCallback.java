/*
 * Fills the projection list from an API reply and sets its tap handler. An empty, unparsable or
 * null reply is logged and the list is left unchanged, while a reply without data clears the list.
 * A tap on a .pdf or .pptx document opens ProjectionDetail with the item's description, image,
 * title and the "projection" key. Any other extension opens ProjectionGifActivity with the URL and
 * the same key.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norbelor.ndmaalert.model.APIResultProj;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.IResult;

import java.util.ArrayList;
import java.util.List;

import adapters.ProjectionAdapter;

public final class ProjectionResultCallback implements IResult {
    public final ProjectionAdapter adapter;
    public final ProjectionActivity activity;
    public final Gson gson;

    public ProjectionResultCallback(ProjectionActivity activity, Gson gson, ProjectionAdapter adapter) {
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
        APIResultProj apiResult;
        try {
            apiResult = gson.fromJson(response, APIResultProj.class);
        } catch (JsonSyntaxException e) {
            Log.e("API", "Parsing error: " + e.getMessage());
            return;
        }
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        // Missing data, as in an error reply, counts as an empty list.
        List<Projection> data = apiResult.getData() != null ? apiResult.getData() : new ArrayList<>();


        adapter.updateProjections(data);

        ProjectionAdapter.ProjectionClickListener listener = new ProjectionAdapter.ProjectionClickListener() {
            @Override
            public void onItemClick(int position) {

                // Every branch below replaces this ACTION_VIEW intent before it is started.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // The URL comes from adapter.items, while the extras below come from data; both
                // use the same position, so they match only while the adapter holds this reply's
                // list.
                String url = adapter.items.get(position).getDocument();
                int index = url.lastIndexOf(".");
                // The extension is the text from the last dot, dot included; for example
                // "slides.final.pptx" gives ".pptx", and matching is case-sensitive.
                String extension = url.substring(index);
                if(extension.equals(".pdf")) {
                    intent = new Intent(activity, ProjectionDetail.class);
                    intent.putExtra("description", data.get(position).getDescription());
                    intent.putExtra("image", data.get(position).getImage());
                    intent.putExtra("title", data.get(position).getTitle());
                    intent.putExtra("projection", "projection");
                    activity.startActivity(intent);
                }
                else if (extension.equals(".pptx")) {
                    // .pptx gets exactly the same target and extras as .pdf.
                    intent = new Intent(activity, ProjectionDetail.class);
                    intent.putExtra("description", data.get(position).getDescription());
                    intent.putExtra("image", data.get(position).getImage());
                    intent.putExtra("title", data.get(position).getTitle());
                    intent.putExtra("projection", "projection");
                    activity.startActivity(intent);
                }
                else {
                    intent = new Intent(activity, ProjectionGifActivity.class);
                    intent.putExtra("gif", url);
                    // Unlike the archive handlers, this handler also passes the "projection" key
                    // to the GIF screen.
                    intent.putExtra("projection", "projection");
                    activity.startActivity(intent);
                }

            }
        };
        adapter.listener = listener;
    }
}
