/*
 * Lists archived Balochi alerts after checking that Wi-Fi is switched on or a mobile network is
 * connected. If neither holds, a dialog offers to enable Wi-Fi and then mobile data, and no
 * archive request is sent from this onCreate. Otherwise the inherited progress bar is shown and
 * NetworkManager fetches the Balochi archive, with BalochiArchiveAlertResult receiving the list
 * view. Both the back button and the system back action go to BalochiMapsActivity.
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

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;

public class ArchievebalochiMapsActivity extends LocationProgressActivity {
    /**
     * Field rather than local so the dialog's click listener can reuse it after onCreate ends.
     */
    public WifiManager wifiManager;

    /**
     * onCreate: When the activity is created to assign the view metadata.
     *
     * @param savedInstanceState  Bundle
     *
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Here super.onCreate runs first. Both calls still come before setContentView, so the
        // edge-to-edge window is in place when the layout is inflated.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

       setContentView(R.layout.activity_archievemaps);
        var rootView = findViewById(R.id.rootlayoutarchive);
        var listener = new SystemBarsInsetsListener();
        // Window insets of the root layout are handled by SystemBarsInsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);


        // Only checks that the Wi-Fi radio is on, not that a Wi-Fi network is connected; an
        // enabled radio goes straight to the fetch in the outer else branch.
        if (!wifiManager.isWifiEnabled()) {

            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // The dialog is skipped only when the active network exists, is connected and is of
            // mobile type. For example, no active network, or a connected Ethernet network, both
            // lead to the dialog.
            if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {

                AlertDialog alertDialog = new AlertDialog.Builder(ArchievebalochiMapsActivity.this)
                        .create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");


                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {

                                // Wi-Fi is requested first. If it still reads as off once the
                                // dialog is dismissed, mobile data is attempted.
                                wifiManager.setWifiEnabled(true);

                                dialog.dismiss();

                                if (!wifiManager.isWifiEnabled()) {

                                    try {
                                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                        // Finds setMobileDataEnabled on ConnectivityManager
                                        // through reflection and invokes it with true. Any
                                        // exception is caught and dropped, so a failed attempt
                                        // shows nothing to the user.
                                        Method setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                        setMobileDataEnabledMethod.setAccessible(true);
                                        setMobileDataEnabledMethod.invoke(cm, true);
                                    } catch (Exception ignored) {
                                    }

                                }
                            }
                        });

                // On this path the screen stays without a layout manager or request; only the
                // dialog is shown.
                alertDialog.show();

            } else {

                RecyclerView recyclerView = findViewById(R.id.data_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

                showProgressBar();
                NetworkManager networkManager = NetworkManager.getInstance(this);
                Gson gson = new Gson();
                // BalochiArchiveAlertResult receives this activity, a new Gson and the list, which
                // has a layout manager set but no adapter.
                networkManager.getbalochiarchieveAlerts(new BalochiArchiveAlertResult(this, gson, recyclerView));


            }

        } else {
            // Repeats the fetch set-up from the mobile-data branch for the case where Wi-Fi is on.
            RecyclerView recyclerView = findViewById(R.id.data_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            showProgressBar();
            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            networkManager.getbalochiarchieveAlerts(new BalochiArchiveAlertResult(this, gson, recyclerView));


        }

        RelativeLayout backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts BalochiMapsActivity without finishing this one, whereas the back callback
                // below finishes it.
                startActivity(new Intent(ArchievebalochiMapsActivity.this, BalochiMapsActivity.class));

            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent i = new Intent(ArchievebalochiMapsActivity.this, BalochiMapsActivity.class);
                startActivity(i);
                finish();

            }
        });
    }
}
