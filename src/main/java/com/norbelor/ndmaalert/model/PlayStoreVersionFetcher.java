/*
 * Reads an app's public Play Store listing page with OkHttp and pulls the version string out by
 * plain text search. The search finds the "Current Version" label, then the first htlgb span after
 * it, then the text up to the next closing span tag. An HTTP failure, a non-success status or any
 * missing marker is raised as IOException. main runs the lookup for the fixed package constant and
 * prints the result or the stack trace.
 */
package com.norbelor.ndmaalert.model;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PlayStoreVersionFetcher {

    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String PACKAGE_NAME = "com.norbelor.ndmaalert.model";

    public static void main(String[] args) {
        try {
            String latestVersionName = getLatestVersionFromPlayStore(PACKAGE_NAME);
            System.out.println("Latest version name: " + latestVersionName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getLatestVersionFromPlayStore(String packageName) throws IOException {
        // Each call builds a new client.
        OkHttpClient client = new OkHttpClient();
        // The hl=en and gl=us parameters ask for the English, US page, so the English label
        // searched for below can appear.
        Request request = new Request.Builder().url(PLAY_STORE_URL + packageName+"&hl=en&gl=us").build();

        // try-with-resources closes the response and its body even when a parse step throws.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            // Reads the whole page into memory as one string; the body can be consumed only once.
            String responseBody = response.body().string();

            // Parse the response body to get the version name

            String versionInfo = "";
            String versionSplitIdentifier = "Current Version";
            String spanStartIdentifier = "<span class=\"htlgb\">";
            String spanEnd = "</span>";

            // Example: for "...Current Version</div><span class=\"htlgb\"> 1.2.3 </span>...", the
            // text is cut at the label, then just past the span's opening tag, then before
            // "</span>", and trimmed to "1.2.3".
            int versionIndex = responseBody.indexOf(versionSplitIdentifier);
            if (versionIndex != -1) {
                versionInfo = responseBody.substring(versionIndex);
                int spanIndex = versionInfo.indexOf(spanStartIdentifier);
                if (spanIndex != -1) {
                    spanIndex += spanStartIdentifier.length();
                    versionInfo = versionInfo.substring(spanIndex);
                    int spanEndIndex = versionInfo.indexOf(spanEnd);
                    if (spanEndIndex != -1) {
                        versionInfo = versionInfo.substring(0, spanEndIndex).trim();
                    } else {
                        throw new IOException("Could not find the version info span end");
                    }
                } else {
                    throw new IOException("Could not find the version info span");
                }
            } else {
                throw new IOException("Could not find the version info");
            }

            return versionInfo; // Return the parsed version name
        }
    }
}
