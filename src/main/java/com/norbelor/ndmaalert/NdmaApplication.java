/*
 * At process start, after super.onCreate, attaches a PicassoProvider to this application with null
 * provider info.
 */
package com.norbelor.ndmaalert;

import android.app.Application;

import com.squareup.picasso.PicassoProvider;

/**
 * Creates Picasso's provider, which gives Picasso.get() its context. The platform creates it from
 * the library's manifest where library manifests are merged into the app's; this build does not
 * merge them.
 */
public class NdmaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Picasso.get() call.
        new PicassoProvider().attachInfo(this, null);
    }
}
