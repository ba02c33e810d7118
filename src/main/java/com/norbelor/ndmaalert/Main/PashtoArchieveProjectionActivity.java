/*
 * Shows archived Pashto projections in a list. onCreate first decides whether a network is usable.
 * If not, it only shows a dialog and the list gets no adapter. Otherwise it attaches an empty
 * ProjectionAdapter and asks NetworkManager for the archive, handing that adapter to
 * PashtoArchieveProjectionResultCallback to fill. The back button and system back both start
 * PashtoProjectionActivity, but only system back finishes this screen.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapters.ProjectionAdapter;
import app.maps.SystemBarsInsetsListener;

/**
 * Lists archived Pashto projections. It is reached from PashtoProjectionActivity, and both back
 * paths return there.
 */
public class PashtoArchieveProjectionActivity extends AppCompatActivity {

    /**
     * Kept as a field because the dialog's OK handler uses it after onCreate has returned.
     */
    public WifiManager wifiManager;

    /**
     * Holds the header title view, which onCreate sets to the archive caption.
     */
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out edge to edge, so the window insets reach the listener set on the
        // root layout below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlayoutpdf), new SystemBarsInsetsListener());

        RelativeLayout backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_title);
        ImageView archiveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        // A vertical list, the LinearLayoutManager default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleText.setText("Archived Hazard Projections");
        // The archive icon is hidden because this screen already is the archive.
        archiveButton.setVisibility(View.INVISIBLE);
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        // Goes back to the live Pashto projections without finishing this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            // Starts the live screen on top, and this activity stays on the back stack.
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PashtoArchieveProjectionActivity.this, PashtoProjectionActivity.class));
            }
        });

        // Same test as the other projection screens: Wi-Fi switched on counts as online, and with
        // Wi-Fi off only a connected mobile network does.
        boolean noConnection = false;
        // Example: Wi-Fi off with a connected mobile network gives noConnection false, and Wi-Fi
        // off with no active network gives true.
        if (!wifiManager.isWifiEnabled()) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            noConnection = activeNetworkInfo == null || !activeNetworkInfo.isConnected() || activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE;
        }

        if (noConnection) {
            AlertDialog alertDialog = new AlertDialog.Builder(PashtoArchieveProjectionActivity.this).create();
            alertDialog.setTitle("WIFI");
            alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (d, which) -> {
                // Tries Wi-Fi first and falls back to mobile data only if Wi-Fi still reports
                // disabled right after the request.
                wifiManager.setWifiEnabled(true);
                d.dismiss();
                if (!wifiManager.isWifiEnabled()) {
                    // Hidden platform API reached through reflection; failures are ignored
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                        method.setAccessible(true);
                        method.invoke(connectivityManager, true);
                    } catch (Exception e) {
                    }
                }
            });
            // The archive request is not made on this path, so the list stays without an adapter.
            alertDialog.show();
        } else {
            // The adapter starts empty and is filled by the archive callback.
            ProjectionAdapter projectionAdapter = new ProjectionAdapter(new ArrayList<>());
            recyclerView.setAdapter(projectionAdapter);
            // The callback gets this activity, the Gson parser and the same adapter instance
            // attached above.
            NetworkManager.getInstance(this).getpashtoArchieveProjections(new PashtoArchieveProjectionResultCallback(this, new Gson(), projectionAdapter));
        }

        // System back returns to PashtoProjectionActivity and finishes this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With no intent flags, a new PashtoProjectionActivity instance is started unless
                // its launch mode says otherwise.
                startActivity(new Intent(PashtoArchieveProjectionActivity.this, PashtoProjectionActivity.class));
                finish();
            }
        });
    }
}
