/*
 * Single-method interface; the website URL comes first, the web app URL second.
 */
package com.norbelor.ndmaalert.network;

/**
 * Receives the two base URLs that the get_url lookup resolves, each ending in a slash.
 */
public interface LoadDataCallback {
    void onResult(String websiteUrl, String webappUrl);
}
