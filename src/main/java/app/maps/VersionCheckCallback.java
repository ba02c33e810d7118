/*
 * Checks the latest app version reported by the server against the installed one and offers an
 * update. The JSON reply is parsed into APIResultLatestVersion, and the first Version entry's
 * version string is taken. If the activity is still alive, the two dotted version strings are
 * compared part by part. A dialog with Update and Cancel buttons is shown only when the server's
 * version is greater. Missing, empty or null data just logs and returns.
 */
package app.maps;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.Main.MainLayoutone;
import com.norbelor.ndmaalert.model.APIResultLatestVersion;
import com.norbelor.ndmaalert.model.Version;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

public final class VersionCheckCallback implements IResult {
    public final Gson gson;
    public final MainLayoutone activity;

    public VersionCheckCallback(
            MainLayoutone activity,
            Gson gson
    ) {
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void notifyResult(String result) {

        if (result == null || result.isEmpty()) {
            Log.e("API_ERROR", "Result is null or empty");
            return;
        }

        APIResultLatestVersion apiResult =
                gson.fromJson(result, APIResultLatestVersion.class);

        if (apiResult == null) {
            Log.e("API_ERROR", "Parsing failed");
            return;
        }

        List<Version> versions = apiResult.getData();

        if (versions == null || versions.isEmpty()) {
            Log.e("API_ERROR", "Data list is null or empty");
            return;
        }

        Version latest = versions.get(0);

        String lastVersionString = latest.getVersion();

        if (lastVersionString == null) {
            Log.e("API_ERROR", "Version is null");
            return;
        }

        // The dialog needs a live activity window, so a finishing or destroyed activity skips the
        // comparison and shows nothing.
        if (activity.isFinishing() || activity.isDestroyed()) return;

        // Versions are compared part by part as numbers, e.g. "1.10" beats "1.9" and "1.0.1"
        // beats "1.0"; a missing part counts as 0.
        String[] lastVersion = lastVersionString.split("\\.");

        String currVersionName = "";

        try {
            PackageInfo pInfo =
                    activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0);

            currVersionName = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String[] currVersion = currVersionName.split("\\.");
        int comparison = 0;
        // The loop stops at the first part that differs. For example, with latest 2.1 and
        // installed 2.0.5, part 0 is 2 vs 2 and part 1 is 1 vs 0, so comparison becomes 1 and the
        // loop ends.
        for (int i = 0; comparison == 0 && i < Math.max(lastVersion.length, currVersion.length); i++) {
            comparison = Integer.compare(i < lastVersion.length ? Integer.parseInt(lastVersion[i]) : 0,
                    i < currVersion.length ? Integer.parseInt(currVersion[i]) : 0);
        }

        // A positive value means the server's version is newer; an equal or older server version
        // shows no dialog.
        if (comparison > 0) {

            new AlertDialog.Builder(activity)
                    .setTitle("Update Available")
                    .setMessage("A new version of the app is available. Please update to the latest version.")
                    .setPositiveButton(
                            "Update",
                            new UpdateClickListener(activity)
                    )
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }
}
