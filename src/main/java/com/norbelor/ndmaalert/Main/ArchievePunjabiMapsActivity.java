/*
 * Shows the Punjabi archive list of alerts, with the load gated by a connectivity check made once
 * in onCreate. When a connection looks available it shows the inherited progress bar and calls
 * getpunjabiarchieveAlerts on the shared NetworkManager, giving PunjabiArchiveAlertResult the
 * activity, a Gson instance and the RecyclerView. Otherwise a dialog offers to turn Wi-Fi on,
 * falling back to mobile data by reflection, and the list is not requested. Both back paths lead
 * to PunjabiMapsActivity.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;


public class ArchievePunjabiMapsActivity extends LocationProgressActivity {
    public WifiManager wifiManager;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Shares the archive maps layout, so the view ids used below are the same as on the other
        // archive screens.
        setContentView(R.layout.activity_archievemaps);
        View rootView = findViewById(R.id.rootlayoutarchive);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Becomes true only when the dialog is shown and decides alone whether the request below
        // runs.
        boolean noConnection = false;
        // Only whether Wi-Fi is switched on is tested; when it is, the request runs without
        // checking the active network.
        if (!wifiManager.isWifiEnabled()) {
            // Check mobile data connection
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Trace: with Wi-Fi off, a connected mobile network passes; a null active network, a
            // disconnected one, or a connected non-mobile one raises the dialog.
            if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                // No Wi-Fi or mobile data connection, inform the user
                noConnection = true;
                AlertDialog alertDialog = new AlertDialog.Builder(ArchievePunjabiMapsActivity.this).create();
                // Setting Dialog Title
                alertDialog.setTitle("WIFI");
                // Setting Dialog Message
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");

                // Setting OK Button
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        wifiManager.setWifiEnabled(true);
                        dialog.dismiss();
                        // Evaluated right after the enable request, so a radio still turning on
                        // also leads to the mobile-data attempt.
                        if (!wifiManager.isWifiEnabled()) {
                            // Fall back to enabling mobile data through the hidden API
                            try {
                                // Any exception from the reflective lookup or call is caught and
                                // dropped without telling the user.
                                final ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                final Method conmanMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                conmanMethod.setAccessible(true);
                                conmanMethod.invoke(conman, true);

                            } catch (final Exception e) {
                            }
                        }

                    }
                });
                // Showing Alert Message
                alertDialog.show();
            }
        }
        // OK in the dialog does not re-enter this block, so the list stays unrequested until the
        // activity is created again.
        if (!noConnection) {
            RecyclerView recyclerView = findViewById(R.id.data_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Nothing in this class hides the progress bar once it is shown.
            showProgressBar();
            NetworkManager archieveNetworkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            archieveNetworkManager.getpunjabiarchieveAlerts(new PunjabiArchiveAlertResult(this, gson, recyclerView));
        }

        RelativeLayout backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> {
            // Opens PunjabiMapsActivity without calling finish(), unlike the system back handler.
            startActivity(new Intent(this, PunjabiMapsActivity.class));
        });
        // Enabled from the start, so system back opens PunjabiMapsActivity and finishes this
        // screen rather than doing the default.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(ArchievePunjabiMapsActivity.this, PunjabiMapsActivity.class));
                finish();
            }
        };
        // Tied to this activity's lifecycle, so the callback goes away when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
