/*
 * Loads the archived guideline list from a server response and opens a tapped guideline according
 * to its file type. notifyResult parses the body with Gson, computes a DiffUtil diff between the
 * adapter's current guideLines and the new ones, refills that list in place and dispatches the
 * diff so only the changed rows update. It then installs a click listener that looks the tapped
 * document link up in that same list. PDF links go to an external viewer, GIF links to
 * GuideLineGifActivity, and every other link to GuideLineImageActivity.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import adapters.GuideLinesAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultGuideLine;
import com.norbelor.ndmaalert.model.GuideLines;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

public final class GuideLineArchiveResult implements IResult {
    public final ArchivedGuideLineActivity activity;
    public final Gson gson;
    public final GuideLinesAdapter adapter;

    public GuideLineArchiveResult(ArchivedGuideLineActivity archivedGuideLineActivity, Gson gson, GuideLinesAdapter guideLinesAdapter) {
        this.activity = archivedGuideLineActivity;
        this.gson = gson;
        this.adapter = guideLinesAdapter;
    }

    @Override
    public final void notifyResult(String response) {
        // An empty or missing body changes nothing on screen.
        if (response == null || response.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultGuideLine apiResult = gson.fromJson(response, APIResultGuideLine.class);
        // A body of only the JSON literal null parses to null and is skipped.
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        List<GuideLines> data = apiResult.getData();
        // The diff is computed while the adapter's list still holds the old rows; that same list
        // object is cleared and refilled right after.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GuideLinesAdapter.GuideLinesDiffCallback(adapter.guideLines, data));
        // The list is emptied and refilled rather than replaced, so the adapter keeps the same
        // list object.
        adapter.guideLines.clear();
        adapter.guideLines.addAll(data);
        // Sends the insert, remove, move and change notifications so RecyclerView redraws only the
        // rows that differ.
        diffResult.dispatchUpdatesTo(adapter);
        adapter.listener = new GuideLinesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Context context = GuideLineArchiveResult.this.activity;
                // Read at tap time from the adapter's list, so it reflects the most recent
                // response.
                String document = GuideLineArchiveResult.this.adapter.guideLines.get(position).getDocument();
                // Everything from the last dot onward: "guide.pdf" gives ".pdf", "steps.gif" gives
                // ".gif", and "steps.GIF" gives ".GIF", which matches neither check and opens the
                // image screen.
                String extension = document.substring(document.lastIndexOf("."));
                if (extension.equals(".pdf")) {
                    // Hands the link to whatever installed app handles PDF content, instead of an
                    // activity of this app.
                    intent.setDataAndType(Uri.parse(document), "application/pdf");
                    // setFlags replaces any existing flags; NO_HISTORY keeps the viewer out of the
                    // back stack once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    context.startActivity(intent);
                } else if (extension.equals(".gif")) {
                    Intent gifIntent = new Intent(context, GuideLineGifActivity.class);
                    gifIntent.putExtra("gif", document);
                    context.startActivity(gifIntent);
                } else {
                    Intent imageIntent = new Intent(context, GuideLineImageActivity.class);
                    // The image screen reads its link under the key "img", where the GIF screen
                    // uses "gif".
                    imageIntent.putExtra("img", document);
                    context.startActivity(imageIntent);
                }
            }
        };
    }
}
