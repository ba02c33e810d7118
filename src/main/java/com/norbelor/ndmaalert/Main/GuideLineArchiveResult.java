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

/**
 * Callback for the archived guideline list. It updates the shared adapter through a diff and
 * routes taps by file extension.
 */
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
    public final void notifyResult(String str) {
        Gson gson = this.gson;
        GuideLinesAdapter guideLinesAdapter = this.adapter;
        // A null or empty body is only logged. The adapter keeps its previous rows.
        if (str == null || str.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        APIResultGuideLine apiResult = gson.fromJson(str, APIResultGuideLine.class);
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        List<GuideLines> data = apiResult.getData();
        // The diff must be computed before the backing list is cleared, because the callback
        // compares against the old contents. Dispatching after clear and addAll keeps the
        // notifications consistent.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GuideLinesAdapter.GuideLinesDiffCallback(guideLinesAdapter.guideLines, data));
        guideLinesAdapter.guideLines.clear();
        guideLinesAdapter.guideLines.addAll(data);
        diffResult.dispatchUpdatesTo(guideLinesAdapter);
        guideLinesAdapter.listener = new GuideLinesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent("android.intent.action.VIEW");
                Context context = GuideLineArchiveResult.this.activity;
                String document = ((GuideLines) GuideLineArchiveResult.this.adapter.guideLines.get(i)).getDocument();
                String extension = document.substring(document.lastIndexOf("."));
                // The extension comparison is exact and case-sensitive. For example, ".PDF" falls
                // through to the image branch.
                if (extension.equals(".pdf")) {
                    // PDFs are handed to any app that can view "application/pdf" at that URI.
                    intent.setDataAndType(Uri.parse(document), "application/pdf");
                    // setFlags replaces any flags already set on the intent rather than adding to
                    // them.
                    intent.setFlags(1073741824);
                    context.startActivity(intent);
                } else if (extension.equals(".gif")) {
                    Intent intent2 = new Intent(context, GuideLineGifActivity.class);
                    intent2.putExtra("gif", document);
                    context.startActivity(intent2);
                } else {
                    // Any extension other than .pdf or .gif is treated as an image.
                    Intent intent3 = new Intent(context, GuideLineImageActivity.class);
                    intent3.putExtra("img", document);
                    context.startActivity(intent3);
                }
            }
        };
    }
}
