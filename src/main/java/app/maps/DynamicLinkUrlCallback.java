/*
 * Handles the JSON reply that supplies the link for the archived public service messages screen.
 * Gson parses the reply into APIResultUrl. From the first Dynamiclink entry, website_url is stored
 * as pendingUrl and webapp_url as pendingTitle on the activity, and both are handed to the
 * LoadDataCallback. A missing or empty list, a null first entry or an empty website_url opens
 * NoResultActivity instead.
 */
package app.maps;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.Main.ArchivedPublicServicveMessagesActivity;
import com.norbelor.ndmaalert.Main.NoResultActivity;
import com.norbelor.ndmaalert.model.APIResultUrl;
import com.norbelor.ndmaalert.model.Dynamiclink;
import com.norbelor.ndmaalert.network.IResult;
import com.norbelor.ndmaalert.network.LoadDataCallback;

import java.util.List;

public final class DynamicLinkUrlCallback implements IResult {

    public final Gson gson;
    public final LoadDataCallback callback;
    public final ArchivedPublicServicveMessagesActivity activity;

    public DynamicLinkUrlCallback(
            ArchivedPublicServicveMessagesActivity activity,
            Gson gson,
            LoadDataCallback callback
    ) {
        this.activity = activity;
        this.gson = gson;
        this.callback = callback;
    }

    @Override
    public void notifyResult(String result) {

        // An empty reply is only logged. Unlike the checks further down, it does not open
        // NoResultActivity, so the screen stays as it is.
        if (result == null || result.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }

        APIResultUrl apiResult =
                gson.fromJson(result, APIResultUrl.class);

        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }

        List<Dynamiclink> projUrl =
                apiResult.getData();

        if (projUrl == null || projUrl.isEmpty()) {
            Log.e("API", "projUrl is null or empty");
            activity.startActivity(new Intent(activity, NoResultActivity.class));
            return;
        }

        if (projUrl.get(0) == null) {
            Log.e("API", "First item is null");
            activity.startActivity(new Intent(activity, NoResultActivity.class));
            return;
        }

        // Only the first entry is read; any further entries in the list are ignored.
        activity.pendingUrl = projUrl.get(0).getWebsite_url();
        activity.pendingTitle = projUrl.get(0).getWebapp_url();

        if (activity.pendingUrl == null
                || activity.pendingUrl.isEmpty()) {
            Log.e("API", "website_url is null");
            activity.startActivity(new Intent(activity, NoResultActivity.class));
            return;
        }

        callback.onResult(
                activity.pendingUrl,
                activity.pendingTitle
        );
    }
}
