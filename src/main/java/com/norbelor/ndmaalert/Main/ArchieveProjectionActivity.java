/*
 * Lists archived projections after a one-time connectivity check in onCreate. When a connection
 * looks available, an adapter with an empty list is attached to the RecyclerView and the shared
 * NetworkManager's getArchieveProjections is called, with ArchieveProjectionCallback receiving the
 * activity, a Gson instance and that adapter. Without one, a dialog offers to switch Wi-Fi on and
 * then mobile data by reflection, and nothing is requested. Unlike the archive map screens, it
 * shows no progress bar, and both back paths lead to ProjectionActivity.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ProjectionAdapter;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;
import app.maps.ProjectionInsetListener;

import java.lang.reflect.Method;
import java.util.ArrayList;


public class ArchieveProjectionActivity extends AppCompatActivity {
    public WifiManager wifiManager;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        View rootView = findViewById(R.id.rootlayoutpdf);
        // The layout draws edge to edge, and ProjectionInsetListener on the root view receives the
        // system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ProjectionInsetListener());
        // Obtained from the application context, so the service handle is not tied to this
        // activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        RelativeLayout backImg = findViewById(R.id.img_back);
        TextView label = findViewById(R.id.tv_title);
        ImageView archieve = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        // Set before the connectivity check, so the list is laid out even when the fetch is
        // skipped.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        backImg.setOnClickListener(v -> {
            // Does not call finish(), unlike the system back handler below.
            startActivity(new Intent(this, ProjectionActivity.class));
        });
        // True only on the path that shows the dialog; it alone gates the adapter setup and the
        // request.
        boolean noConnection = false;
        // Checks only that Wi-Fi is switched on, so with Wi-Fi enabled the request goes ahead
        // without looking at the active network.
        if(!wifiManager.isWifiEnabled()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Trace: with Wi-Fi off, a connected mobile network passes; a null, disconnected or
            // non-mobile active network shows the dialog.
            if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                // No Wi-Fi or mobile data connection, inform the user
                noConnection = true;
                AlertDialog alertDialog = new AlertDialog.Builder(ArchieveProjectionActivity.this).create();
                // Setting Dialog Title
                alertDialog.setTitle("WIFI");
                // Setting Dialog Message
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");

                // Setting OK Button
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        wifiManager.setWifiEnabled(true);
                        dialog.dismiss();
                        // Checked straight after the enable request, so if Wi-Fi is not yet on,
                        // the mobile-data attempt also runs.
                        if (!wifiManager.isWifiEnabled()) {
                            // Fall back to enabling mobile data through the hidden API
                            try {
                                // A failure in the reflective lookup or call is caught and
                                // swallowed, leaving the user with no message.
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
        // Tapping OK in the dialog does not come back here, so projections are only requested on a
        // later onCreate.
        if (!noConnection) {
            ArrayList<Projection> projections = new ArrayList<>();
            // Starts empty and is attached before the request, so the screen shows an empty list
            // until the callback, which holds this adapter, acts on it.
            ProjectionAdapter projectionAdapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(projectionAdapter);
            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            networkManager.getArchieveProjections(new ArchieveProjectionCallback(this, gson, projectionAdapter));
        }

        // Enabled immediately, so system back opens ProjectionActivity and finishes this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(ArchieveProjectionActivity.this, ProjectionActivity.class));
                finish();
            }
        };
        // Registered with this activity as owner, so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
