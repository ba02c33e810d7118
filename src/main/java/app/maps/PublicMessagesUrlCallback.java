/*
 * Turns the server's JSON reply into the link shown on the public service messages screen. The
 * first Dynamiclink entry's website_url is stored in activity.url. It is then passed, with that
 * entry's webapp_url as the title, to the LoadDataCallback. A null parse result or an empty data
 * list opens NoResultActivity; an empty reply is only logged.
 */
package app.maps;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.Main.NoResultActivity;
import com.norbelor.ndmaalert.Main.PublicServicveMessagesActivity;
import com.norbelor.ndmaalert.model.APIResultUrl;
import com.norbelor.ndmaalert.model.Dynamiclink;
import com.norbelor.ndmaalert.network.IResult;
import com.norbelor.ndmaalert.network.LoadDataCallback;

import java.util.List;

public final class PublicMessagesUrlCallback implements IResult {

    public final PublicServicveMessagesActivity activity;

    public final Gson gson;

    public final LoadDataCallback callback;

    public PublicMessagesUrlCallback(
            PublicServicveMessagesActivity activity,
            Gson gson,
            LoadDataCallback callback
    ) {
        this.activity = activity;
        this.gson = gson;
        this.callback = callback;
    }

    @Override
    public void notifyResult(String result) {

        if (result == null || result.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }

        APIResultUrl apiResult =
                gson.fromJson(result,
                        APIResultUrl.class);

        if (apiResult == null ||
                apiResult.getData() == null ||
                apiResult.getData().isEmpty()) {

            Log.e("API", "Invalid or empty data");
            activity.startActivity(new Intent(activity, NoResultActivity.class));
            return;
        }

        List<Dynamiclink> data =
                apiResult.getData();

        // Only the first entry is used; later entries in the list are ignored.
        Dynamiclink firstItem =
                data.get(0);

        activity.url =
                firstItem.getWebsite_url();

        String title =
                firstItem.getWebapp_url();

        // activity.url is set before the callback runs, so the value the callback receives is the
        // same as the one stored on the activity.
        callback.onResult(activity.url, title);
    }
}
