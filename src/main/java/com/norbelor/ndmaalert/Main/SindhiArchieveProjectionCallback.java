package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultProj;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import adapters.ProjectionAdapter;

/**
 * Fills the Sindhi archive projection list and sets what a tap on a row opens.
 */
public final class SindhiArchieveProjectionCallback implements IResult {
    public final SindhiArchieveProjectionActivity activity;
    public final Gson gson;
    public final ProjectionAdapter adapter;

    public SindhiArchieveProjectionCallback(SindhiArchieveProjectionActivity activity, Gson gson, ProjectionAdapter adapter) {
        this.activity = activity;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public void notifyResult(String apiResult) {
        // A null or empty body is logged and dropped, and the adapter is left as it was.
        if(apiResult ==null || apiResult.isEmpty()){
            Log.e("API","Empty response");
            return;
        }
        // Gson returns null for a blank body. Malformed JSON throws instead.
        APIResultProj apiResultProj = gson.fromJson(apiResult, APIResultProj.class);
        if(apiResultProj==null) {
            Log.e("API","apiResult is null");
            return;
        }

        List<Projection> projections=apiResultProj.getData();
        adapter.updateProjections(projections);
        adapter.listener=new ProjectionAdapter.ProjectionClickListener() {
            @Override
            public void onItemClick(int position) {
                // The file name comes from adapter.items and the extras from the captured
                // projections list, so both must index the same rows.
                String fileName=adapter.items.get(position).getDocument();
                // The extension runs from the last "." onward, e.g. "map.gif" gives ".gif". A name
                // with no "." makes substring throw.
                String extension=fileName.substring(fileName.lastIndexOf("."));
                Intent i;
                // The match is case-sensitive, so only a lowercase ".pdf" opens ProjectionDetail.
                if(extension.equals(".pdf")){
                    i=new Intent(activity, ProjectionDetail.class);
                    i.putExtra("description",projections.get(position).getDescription());
                    i.putExtra("image",projections.get(position).getImage());
                    i.putExtra("title",projections.get(position).getTitle());
                    i.putExtra("projection","sindhiarchiveprojection");
                    activity.startActivity(i);
                }else{
                    // This GIF branch sends no "projection" extra.
                    i = new Intent(activity, ProjectionGifActivity.class);
                    i.putExtra("gif", fileName);
                    activity.startActivity(i);
                }
            }
        };
    }
}
