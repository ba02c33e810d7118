/*
 * Shows the plans list fetched through NetworkManager, with buttons to the archived plans and to
 * the plans menu. onCreate creates the notification channel on Android 13 and later and wires the
 * archive and back arrow buttons. It then tests connectivity. With Wi-Fi switched on or a
 * connected mobile network, an empty PlanAdapter is attached and a PlansCallback is handed to
 * getPlans. Otherwise a dialog offers to turn Wi-Fi or mobile data on, and the wifiManager field
 * lets that dialog's listener act after onCreate returns.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.maps.ArchivePlansActivity;
import app.maps.SystemBarsInsetsListener;
import app.maps.PlansCallback;

import adapters.PlanAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import notification.NotificationChannelFactory;

public class PlansActivity extends AppCompatActivity {
    public WifiManager wifiManager;
    /**
     * Android builds activities through this no-argument constructor, so all setup is in onCreate.
     */
    public PlansActivity() {
    }

    public TextView titleView;
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        final View rootView = findViewById(R.id.rootlayoutpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        ImageView backButton = findViewById(R.id.img_back1);
        ImageView archiveButton = findViewById(R.id.archieve);
        titleView = findViewById(R.id.tv_title);
        wifiManager=(WifiManager)getSystemService(Context.WIFI_SERVICE);
        // Runs only on API 33 (TIRAMISU) and later, each time the screen is created. Registering a
        // channel whose id already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        // The archive button is wired before the connectivity test, so unlike the projection
        // screens it works offline too.
        archiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                startActivity(new Intent(PlansActivity.this, ArchivePlansActivity.class));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleView.setText("Plans");
        // The back arrow opens ActivityPlansMenu and keeps this screen on the stack. System back
        // below goes to MainLayoutone instead and finishes it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                startActivity(new Intent(PlansActivity.this, ActivityPlansMenu.class));
            }
        });
        
        // Wi-Fi that is merely switched on counts as online even with no connection. Only when it
        // is off is the active network examined, and then only a connected mobile network passes.
        boolean wifiEnabled = wifiManager.isWifiEnabled();
        if (!wifiEnabled) {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mInternetInfo = connManager.getActiveNetworkInfo();
            // A null NetworkInfo means no active network, which counts as offline.
            boolean mIsInternet = mInternetInfo != null && mInternetInfo.isConnected()
                    && mInternetInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            if (!mIsInternet) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                // Pressing OK never fetches plans, so the list stays empty until the screen is
                // opened again.
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public final void onClick( DialogInterface dialog, int which) {

                        // Requests Wi-Fi on and reads the state back straight away. If it still
                        // reads off, mobile data is tried next through reflection.
                        PlansActivity.this.wifiManager.setWifiEnabled(true);
                        dialog.dismiss();
                        boolean enabledWifi = PlansActivity.this.wifiManager.isWifiEnabled();
                        if (!enabledWifi) {
                            // Turn on mobile data through the hidden ConnectivityManager method
                            try {

                                ConnectivityManager dataManager = (ConnectivityManager) PlansActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                                Method dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled",
                                        Boolean.TYPE);
                                dataMtd.setAccessible(true);
                                dataMtd.invoke(dataManager, true);
                            } catch (Exception e) {
                                // Ignored when the method is not available
                            }
                        }
                    }
                });
                alertDialog.show();
            }
            else{

                // This branch and the Wi-Fi branch below run the same code. An empty list backs
                // the PlanAdapter, and PlansCallback receives this activity, that adapter and a
                // new Gson.
                List planList = new ArrayList();
                PlanAdapter adapter = new PlanAdapter(planList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                NetworkManager networkManager = NetworkManager.getInstance(this);
                Gson gson = new Gson();
                networkManager.getPlans(new PlansCallback(this,adapter,gson));


            }
        }else{

            // Reached whenever Wi-Fi is switched on, without checking that it is connected.
            List planList = new ArrayList();
            PlanAdapter adapter = new PlanAdapter(planList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            networkManager.getPlans(new PlansCallback(this,adapter,gson));
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
             // finish drops this screen, so it is not returned to from MainLayoutone.
             public void handleOnBackPressed() {
                Intent intent = new Intent(PlansActivity.this,  MainLayoutone.class);
                startActivity(intent);
                finish();
            }
        });
    }}
