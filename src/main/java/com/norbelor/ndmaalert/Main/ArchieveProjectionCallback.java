/*
 * Loads the archive projection list into the adapter passed in and sets how a tap opens an item. A
 * non-empty reply is parsed into APIResultProj, its data goes to updateProjections, and a new
 * click listener replaces the previous one; a null or empty reply, or one that parses to null, is
 * only logged. A tap on a PDF opens ProjectionDetail tagged "archiveprojection", and a tap on any
 * other file opens ProjectionGifActivity with the file name.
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

public final class ArchieveProjectionCallback implements IResult {
    public final ArchieveProjectionActivity activity;
    public final Gson gson;
    public final ProjectionAdapter adapter;

    public ArchieveProjectionCallback(ArchieveProjectionActivity activity, Gson gson, ProjectionAdapter adapter) {
        this.activity = activity;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public void notifyResult(String response) {
        if(response ==null || response.isEmpty()){
            Log.e("API","Empty response");
            return;
        }
        APIResultProj apiResultProj = gson.fromJson(response, APIResultProj.class);
        if(apiResultProj==null) {
            Log.e("API","apiResult is null");
            return;
        }

        List<Projection> projections=apiResultProj.getData();
        adapter.updateProjections(projections);
        // The listener is replaced on each parsed reply, so taps use the list from the latest one.
        adapter.listener=new ProjectionAdapter.ProjectionClickListener() {
            @Override
            public void onItemClick(int position) {
                String fileName=adapter.items.get(position).getDocument();
                // The extension runs from the last dot, so "flood.map.pdf" gives ".pdf"; the match
                // is case-sensitive, so ".PDF" takes the GIF branch.
                String extension=fileName.substring(fileName.lastIndexOf("."));
                Intent intent;
                if(extension.equals(".pdf")){
                    intent=new Intent(activity, ProjectionDetail.class);
                    // The text extras come from the list captured for this reply, read at the
                    // tapped position.
                    intent.putExtra("description",projections.get(position).getDescription());
                    intent.putExtra("image",projections.get(position).getImage());
                    intent.putExtra("title",projections.get(position).getTitle());
                    intent.putExtra("projection","archiveprojection");
                    activity.startActivity(intent);
                }else{
                    intent = new Intent(activity, ProjectionGifActivity.class);
                    intent.putExtra("gif", fileName);
                    activity.startActivity(intent);
                }
            }
        };
    }
}
