/*
 * Shows the archived Sindhi hazard projections. onCreate sets up the header with the archive icon
 * hidden, then checks connectivity once. When offline it shows a dialog that tries to turn on wifi
 * or mobile data. When online it attaches an empty ProjectionAdapter and requests the archive from
 * NetworkManager through SindhiArchieveProjectionCallback. Both the header back button and system
 * back lead to SindhiProjectionActivity.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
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
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapters.ProjectionAdapter;
import app.maps.SystemBarsInsetsListener;

public class SindhiArchieveProjectionActivity extends AppCompatActivity {


    /**
     * Used for the wifi check in onCreate and again by the offline dialog's OK button.
     */
    public WifiManager wifiManager;


    public TextView textview_title;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlayoutpdf), new SystemBarsInsetsListener());

        RelativeLayout backButton = findViewById(R.id.img_back);
        textview_title = findViewById(R.id.tv_title);
        ImageView archiveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);


        // Set up RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        textview_title.setText("Archived Projections");

        // Hidden because this screen is already the archive; INVISIBLE keeps the icon's space in
        // the layout.
        archiveButton.setVisibility(View.INVISIBLE);



        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts SindhiProjectionActivity without finishing this one, while the system
                // back handler below also finishes it.
                Intent intent = new Intent(SindhiArchieveProjectionActivity.this, SindhiProjectionActivity.class);
                startActivity(intent);
            }
        });

        // Without wifi, only a connected mobile network counts as online
        boolean noConnection = false;
        // The active network is inspected only when wifi is disabled, and then it must be
        // connected and of mobile type. Example: wifi off and no active network gives a null
        // NetworkInfo, so noConnection becomes true.
        if (!wifiManager.isWifiEnabled()) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            noConnection = activeNetworkInfo == null || !activeNetworkInfo.isConnected() || activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE;
        }

        if (noConnection) {

            // Offline path: no adapter is attached and no request is sent.
            final AlertDialog alertDialog = new AlertDialog.Builder(SindhiArchieveProjectionActivity.this).create();
            alertDialog.setTitle("WIFI");
            alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (d, which) -> {
                // Wifi is asked for first; mobile data through reflection is tried only if wifi
                // still reports disabled.
                wifiManager.setWifiEnabled(true);
                d.dismiss();
                if (!wifiManager.isWifiEnabled()) {
                    setMobileDataEnabled(SindhiArchieveProjectionActivity.this, true);
                }
            });
            alertDialog.show();
        } else {
            // The adapter starts empty and is attached before the request; the callback receives
            // it together with Gson and this activity.
            ArrayList<Projection> projections = new ArrayList<>();
            ProjectionAdapter projectionAdapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(projectionAdapter);


            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();

            networkManager.getsindhiArchieveProjections(new SindhiArchieveProjectionCallback(this, gson, projectionAdapter));


        }
        // Replaces the default back behaviour by returning to the Sindhi projections screen and
        // finishing this one.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(SindhiArchieveProjectionActivity.this, SindhiProjectionActivity.class);
                startActivity(intent);

                finish();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    // Hidden platform API reached through reflection; failures are ignored
    private void setMobileDataEnabled(Context context, boolean enabled) {
        // A missing method or a refused invocation is caught and dropped, so the dialog's OK
        // handler still completes.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(connectivityManager, enabled);
        } catch (Exception e) {
        }
    }
}
