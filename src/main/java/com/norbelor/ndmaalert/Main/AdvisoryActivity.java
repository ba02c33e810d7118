/*
 * Advisory list screen. It draws edge to edge and hides the archive control. On API 33 and up it
 * creates a notification channel. It then decides from Wi-Fi and network state whether to show a
 * connection dialog or to request advisories. Only the no-dialog path builds the adapter and calls
 * NetworkManager.getAdvisories, with an AdvisoryResultHandler holding this activity, a Gson and
 * the adapter. The back image and system back both open ActivityPlansMenu, and only system back
 * finishes this screen.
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

import adapters.AdvisoryAdapter;
import app.maps.SystemBarsInsetsListener;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import notification.NotificationChannelFactory;

public class AdvisoryActivity extends AppCompatActivity {

    public WifiManager wifiManager;
    public ImageView archiveBtn;
    public TextView titleTV;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_pdf);

        View rootLayout = findViewById(R.id.rootlayoutpdf);

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new SystemBarsInsetsListener());

        ImageView backbutton = findViewById(R.id.img_back1);
        titleTV = findViewById(R.id.tv_title);
        archiveBtn = findViewById(R.id.archieve);
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);


        // INVISIBLE hides the archive control but keeps its layout space.
        archiveBtn.setVisibility(View.INVISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleTV.setText("Advisories");
        // The channel is created only on API 33 and later; on earlier versions none is created
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Create channel to show notifications.
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        boolean showDialog = false;
        // With Wi-Fi enabled no dialog is shown, even when there is no connection. With Wi-Fi off,
        // the dialog appears unless the active network is a connected mobile network. For example,
        // Wi-Fi off with no active network shows the dialog.
        if (!wifiManager.isWifiEnabled()) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            showDialog = activeNetworkInfo == null || !activeNetworkInfo.isConnected() ||
                    activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE;
        }
        if (showDialog){


            AlertDialog alertDialog  = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("WIFI");
            alertDialog.setMessage("Please turn on your mobile data or wifi."+"Service is currently unavailable");

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Wi-Fi is asked to turn on first. Only if it still reads as off does
                            // the code try the hidden mobile data setter through reflection. Any
                            // exception from that attempt is ignored.
                            wifiManager.setWifiEnabled(true);
                            dialog.dismiss();
                            if (!wifiManager.isWifiEnabled()) {
                                try {
                                    ConnectivityManager connectivityManager  = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                    Method setMobileDataEnabled = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                    setMobileDataEnabled.setAccessible(true);
                                    setMobileDataEnabled.invoke(connectivityManager,true);

                                }catch(Exception e){
                                }
                            }
                        }
                    });
            // On this path no advisories are requested and the recycler gets no adapter.
            alertDialog.show();

        }else {
            // The adapter starts over an empty raw list and is passed to the result handler along
            // with this activity and a Gson.
            ArrayList advisoryList = new ArrayList<>();
            AdvisoryAdapter advisoryAdapter = new AdvisoryAdapter( advisoryList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(advisoryAdapter);
            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();

            networkManager.getAdvisories(new AdvisoryResultHandler(this,gson,advisoryAdapter));
        }
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the plans menu without finishing this activity.
                startActivity(new Intent(AdvisoryActivity.this,ActivityPlansMenu.class));
            }
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(AdvisoryActivity.this, ActivityPlansMenu.class));
                finish();

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }
}
