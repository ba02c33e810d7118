/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer and a Google service
 * that cannot run here. The map keeps its markers, circles, camera and map type, and shows them as
 * text: one row per marker, which a tap hands to the marker click listener. See README.md, "Stand-ins".
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView view = new ScrollView(inflater.getContext());
        view.setBackgroundColor(0xFFE3F2E1);
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        view.addView(rows);
        map.show(rows);
        return view;
    }

    /** Hands the map to the callback on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // No main-thread check here, unlike the SDK, whose getMapAsync throws when called off the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
