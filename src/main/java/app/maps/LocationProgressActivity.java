/*
 * Base screen that wraps each layout in a RelativeLayout so a full-screen progress view can be
 * laid over it, and that checks the device's location settings once location permission is
 * granted. setContentView must run first because it builds contentLayout and progressBar; until
 * then progressBar is null and both progress methods do nothing.
 */
package app.maps;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.norbelor.ndmaalert.R;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import location.LocationSettingsFailureListener;

public class LocationProgressActivity extends AppCompatActivity {
    /**
     * Inflated in setContentView and attached to contentLayout only while it is shown.
     */
    public View progressBar;
    /**
     * Picasso holds a Target only weakly, so each marker's Target is kept here; otherwise a
     * garbage collection before its icon arrives drops the marker.
     */
    public final ArrayList<Target> markerTargets = new ArrayList<>();

    /**
     * Lays the progress view over the content and dims the content (child 0) to 70%. Calls must
     * alternate with hideProgressBar, because adding a view that already has a parent throws
     * IllegalStateException.
     */
    public final void showProgressBar() {
        if (this.progressBar != null) {
            this.contentLayout.addView(this.progressBar);
            this.contentLayout.getChildAt(0).setAlpha(0.7f);
            return;
        }
    }

    /**
     * Detaches the progress view and restores the content to full opacity.
     */
    public final void hideProgressBar() {
        if (this.progressBar != null) {
            this.contentLayout.removeView(this.progressBar);
            this.contentLayout.getChildAt(0).setAlpha(1.0f);
            return;
        }
    }
    public RelativeLayout contentLayout;
    @SuppressLint(value={"MissingPermission"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest = LocationRequest.create().setInterval(100L).setFastestInterval(1000L).setPriority(Priority.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            LocationServices.getSettingsClient(this).checkLocationSettings(builder.build()).addOnSuccessListener(this, new LocationSettingsListener(this)).addOnFailureListener(this, new LocationSettingsFailureListener(this));
            return;
        }
    }
    @Override
    public final void setContentView(int layoutResID) {
        // The wrapper fills the window, and the inflated layout is its first child, which the
        // progress methods rely on when they change child 0's alpha.
        this.contentLayout = new RelativeLayout(this);
        this.contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's own params are dropped, so full-size params are set here.
        View view = inflater.inflate(layoutResID, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.progressBar = inflater.inflate(R.layout.progress_bar_view, null);
        this.progressBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.contentLayout.addView(view);
        super.setContentView(this.contentLayout);
    }
}
