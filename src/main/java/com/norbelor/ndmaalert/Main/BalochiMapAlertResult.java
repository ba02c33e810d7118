package com.norbelor.ndmaalert.Main;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BalochiAlertAdapter;

import app.maps.BalochiMarkerImageCallback;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.model.APIResultAlert;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.network.IResult;

import java.util.List;

import imageloader.ImageLoader;

/**
 * Callback for the alert map response. It fills the list and requests one map marker per alert.
 */
public final class BalochiMapAlertResult implements IResult {
    public final BalochiMapsActivity activity;
    public final Gson gson;
    public final RecyclerView recyclerView;

    public BalochiMapAlertResult(BalochiMapsActivity balochiMapsActivity, Gson gson, RecyclerView recyclerView) {
        this.activity = balochiMapsActivity;
        this.gson = gson;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void notifyResult(String str) {
        BalochiMapsActivity balochiMapsActivity = this.activity;
        Gson gson = this.gson;
        RecyclerView recyclerView = this.recyclerView;
        // The progress bar is hidden before any check, so it also disappears on an empty or
        // unparsable body.
        balochiMapsActivity.hideProgressBar();
        if (str == null || str.isEmpty()) {
            Log.e("API", "Empty response");
            return;
        }
        // Gson yields null for a JSON null body, hence the second check.
        APIResultAlert apiResult = gson.fromJson(str, APIResultAlert.class);
        if (apiResult == null) {
            Log.e("API", "apiResult is null");
            return;
        }
        List<Alert> data = apiResult.getData();
        BalochiAlertAdapter balochiAlertAdapter = new BalochiAlertAdapter(balochiMapsActivity, data);
        recyclerView.setAdapter(balochiAlertAdapter);
        // The old items and all map overlays are cleared first, so a repeated response does not
        // stack duplicate markers.
        balochiMapsActivity.alertItems.clear();
        balochiMapsActivity.googleMap.clear();
        for (int i = 0; i < data.size(); i++) {
            Alert alert = data.get(i);
            // Markers are not added here. The callback receives each loaded icon together with the
            // alert and its list index.
            ImageLoader.getInstance().load(alert.getIcon_1()).into(new BalochiMarkerImageCallback(balochiMapsActivity, alert, i));
        }
        balochiAlertAdapter.listener = new BalochiMapCameraHolder();
    }

    /** Click listener for the alert list; keeps a reference to this result so the zoom callback can reach the map. */
    public final class BalochiMapCameraHolder implements BalochiAlertAdapter.OnItemClickListener {
        public final BalochiMapAlertResult result = BalochiMapAlertResult.this;

        @Override
        public void onItemClick(int i2, List<Alert> list) {
            // Latitude and longitude arrive as strings, and parseDouble throws on non-numeric
            // text. The camera moves at zoom 3 over 1500 ms, then the callback zooms to 12.
            result.activity.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(list.get(i2).getLatitude()), Double.parseDouble(list.get(i2).getLongitude())), 3.0f), 1500, new BalochiMapZoomCallback(this));
        }
    }
}
