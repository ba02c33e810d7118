/*
 * Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer and a Google service
 * that cannot run here. The map keeps its markers, circles, camera and map type, and shows them as
 * text: one row per marker, which a tap hands to the marker click listener. See README.md, "Stand-ins".
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    private static final String[] TYPES = {"none", "normal", "satellite", "terrain", "hybrid"};

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private int mapType = MAP_TYPE_NORMAL;
    private float maxZoom = 21f;
    private OnMarkerClickListener markerClickListener;
    private LinearLayout rows;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        render();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        render();
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        render();
    }

    public void animateCamera(CameraUpdate update) {
        // Moves at once, whereas the Maps SDK animates the camera over time.
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Math.min(update.zoom != null ? update.zoom : camera.zoom, maxZoom);
        camera = new CameraPosition(target, zoom);
        render();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMapType(int type) {
        mapType = type;
        render();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    /**
     * Does nothing, not even a permission check; the SDK shows the my-location layer and throws
     * SecurityException without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.isVisible()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public List<Circle> getCircles() {
        return circles;
    }

    /** A tap on the marker, as a user's finger on the map would give. */
    public boolean performMarkerClick(Marker marker) {
        // A false answer triggers nothing here, whereas the SDK then centres the camera on the
        // marker and opens its info window.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    void show(LinearLayout rows) {
        this.rows = rows;
        render();
    }

    void render() {
        if (rows == null) {
            return;
        }
        rows.removeAllViews();
        TextView header = new TextView(rows.getContext());
        header.setText(String.format(Locale.US, "map (%s): %.4f, %.4f zoom %.1f, %d markers, %d circles",
                TYPES[mapType], camera.target.latitude, camera.target.longitude, camera.zoom, getMarkers().size(), circles.size()));
        rows.addView(header);
        for (final Marker marker : getMarkers()) {
            TextView row = new TextView(rows.getContext());
            row.setText(String.format(Locale.US, "\u25CF %s (%.4f, %.4f)%s", marker.getTitle(),
                    marker.getPosition().latitude, marker.getPosition().longitude,
                    marker.getSnippet() != null ? " " + marker.getSnippet() : ""));
            row.setPadding(8, 4, 8, 4);
            row.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    performMarkerClick(marker);
                }
            });
            rows.addView(row);
        }
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /** Moves the camera, then tells the callback on the main thread that the move has finished. */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        moveCamera(update);
        // onCancel is never called; in the SDK a later camera move or gesture stops a running
        // animation and calls onCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onFinish();
            }
        });
    }
}
