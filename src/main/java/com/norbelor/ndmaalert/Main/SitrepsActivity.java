/*
 * Shows the sitreps list. After an edge-to-edge layout setup, and on API 33 and above the creation
 * of a notification channel, it checks connectivity. It then either calls
 * NetworkManager.getSitreps with a SitrepsResult callback bound to an empty SitrepsAdapter, or
 * shows a dialog asking for Wi-Fi or mobile data. The back image and system back both lead to
 * MainLayoutone, but only system back also finishes this activity.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.SitrepsAdapter;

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

import app.maps.SystemBarsInsetsListener;
import notification.NotificationChannelFactory;

public class SitrepsActivity extends AppCompatActivity {

    /**
     * Read again in the dialog's OK handler to check whether turning Wi-Fi on worked.
     */
    public WifiManager wifiManager;

    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        View rootView = findViewById(R.id.rootlayoutpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener()); // Apply insets listener to the root layout

        ImageView backButton = findViewById(R.id.img_back1);
        titleText = findViewById(R.id.tv_title);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleText.setText("Sitreps");

        // Must be assigned before the connectivity check below, which calls isWifiEnabled on it.
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
       {
            NotificationChannel notificationChannel = NotificationChannelFactory.createChannel();
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
       }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainLayoutone without finishing this activity, unlike the system back
                // handler.
                Intent intent=new Intent(SitrepsActivity.this,MainLayoutone.class);
                startActivity(intent);
            }
        });



        // The request starts when Wi-Fi is on, or when Wi-Fi is off but the active network is a
        // connected mobile network. Any other state shows the dialog and starts no request.
        if(!wifiManager.isWifiEnabled())
        {
            ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if(networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE)
            {
                final AlertDialog alertDialog = new AlertDialog.Builder(SitrepsActivity.this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Mobile data is tried only if Wi-Fi still reads as off right after this
                        // call. Neither step restarts the sitreps request, so the list stays
                        // empty.
                        wifiManager.setWifiEnabled(true);
                        dialogInterface.dismiss();
                        if(!wifiManager.isWifiEnabled()) {
                            mobileDataON();

                        }
                    }
                });
                alertDialog.show();
            }

            else {
                // The list's element type is left to SitrepsAdapter. The adapter begins empty and
                // is passed, together with a Gson instance, to the SitrepsResult callback that
                // handles the request's outcome.
                ArrayList sitreps=new ArrayList<>();
                SitrepsAdapter advisoryAdapter = new SitrepsAdapter(sitreps);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(advisoryAdapter);
                NetworkManager networkManager = NetworkManager.getInstance(SitrepsActivity.this);
                Gson gson = new Gson();
                networkManager.getSitreps(new SitrepsResult(SitrepsActivity.this,gson,advisoryAdapter));

            }



        }



        else
        {
            // Same setup as the mobile-data branch. It is taken whenever Wi-Fi reports enabled,
            // whether or not Wi-Fi is connected.
            ArrayList sitreps=new ArrayList<>();
            SitrepsAdapter advisoryAdapter = new SitrepsAdapter(sitreps);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(advisoryAdapter);
            NetworkManager networkManager = NetworkManager.getInstance(SitrepsActivity.this);
            Gson gson = new Gson();
            networkManager.getSitreps( new SitrepsResult(SitrepsActivity.this,gson,advisoryAdapter));

        }

        // Replaces the default back handling: it opens MainLayoutone and finishes this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(SitrepsActivity.this,MainLayoutone.class));
                finish();
            }
        });
    }



    /**
     * Calls the hidden ConnectivityManager.setMobileDataEnabled(true) through reflection. Any
     * exception is caught and dropped, so a failure gives the caller no signal.
     */
    public void mobileDataON(){

        ConnectivityManager dataManager;
        Method dataMtd = null;

        dataManager  = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        try {
            dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            dataMtd.setAccessible(true);
            dataMtd.invoke(dataManager, true);
        } catch (Exception e) {

        }
    }

}
