/*
 * Turns a guidelines API reply into list contents and tap behaviour. An empty, unparsable or null
 * reply is logged and ignored, which leaves the list as it was. Otherwise the items are diffed
 * into the adapter, and a listener is set that opens each guideline according to its document's
 * extension. PDFs go to an outside viewer through a chooser, GIFs go to GuideLineGifActivity, and
 * anything else goes to GuideLineImageActivity.
 */
package com.norbelor.ndmaalert.Main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norbelor.ndmaalert.model.APIResultGuideLine;
import com.norbelor.ndmaalert.model.GuideLines;
import com.norbelor.ndmaalert.network.IResult;

import adapters.GuideLinesAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GuideLineResultCallback implements IResult {
    public final Gson gson;
    public final GuideLinesAdapter adapter;
    public final GuideLineActivity activity;

    public GuideLineResultCallback(GuideLineActivity activity, Gson gson, GuideLinesAdapter adapter) {
        this.activity = activity;
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final void notifyResult(String body) {
        if (body == null || body.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }

        APIResultGuideLine apiResult;
        try {
            // Gson reports malformed JSON with JsonSyntaxException; catching it here turns a bad
            // reply into a log line instead of a crash in the callback.
            apiResult = gson.fromJson(body, APIResultGuideLine.class);
        } catch (JsonSyntaxException e) {
            Log.e("API", "Parsing error: " + e.getMessage());
            return;
        }
        // Gson can still return null when the body holds no JSON value, so the null check is
        // needed on top of the isEmpty check above.
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        // Missing data, as in an error reply, counts as an empty list.
        List<GuideLines> newData = apiResult.getData() != null ? apiResult.getData() : new ArrayList<>();
        // The diff is calculated against the old list before it is cleared; after the clear there
        // would be nothing left to compare with.
        DiffUtil.Callback diffCallback = new GuideLinesAdapter.GuideLinesDiffCallback(adapter.guideLines, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        adapter.guideLines.clear();
        adapter.guideLines.addAll(newData);
        diffResult.dispatchUpdatesTo(adapter);
        adapter.listener = new GuideLinesAdapter.OnItemClickListener() {
            public final void onItemClick(int position) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Context context = activity;
                // The URL is read from adapter.guideLines at tap time, so a tap follows whatever
                // list the adapter holds at that moment.
                String url = adapter.guideLines.get(position).getDocument();
                // The extension includes the dot, so "a.b.pdf" gives ".pdf"; matching is
                // case-sensitive.
                String extension = url.substring(url.lastIndexOf("."));
                if (extension.equals(".pdf")) {

                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    // setFlags replaces every flag, leaving only NO_HISTORY, which keeps the
                    // viewer off the back stack once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // The chooser lets the user pick a PDF app; if no app handles the type,
                    // startActivity throws ActivityNotFoundException, and a toast is shown
                    // instead.
                    Intent chooser = Intent.createChooser(intent, "Open PDF");
                    try {
                        context.startActivity(chooser);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(context, "No application found to open PDF", Toast.LENGTH_LONG).show();
                    }
                } else if (extension.equals(".gif")) {
                    intent = new Intent(context, GuideLineGifActivity.class);
                    intent.putExtra("gif", url);
                    context.startActivity(intent);
                }
                else {
                    // Any extension other than .pdf and .gif is treated as a still image.
                    intent = new Intent(context, GuideLineImageActivity.class);
                    intent.putExtra("img", url);
                    context.startActivity(intent);
                }


            }
        };
    }
}
