/*
 * Shows the guidelines list. onCreate registers a back handler that returns to MainLayoutone,
 * binds the layout and wires the left icon to ArchivedGuideLineActivity. It then runs the same
 * connection check as the other list screens before fetching through the NetworkManager singleton.
 * GuideLineResultCallback receives the reply together with the Gson instance and the adapter
 * backing the RecyclerView.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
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
import com.norbelor.ndmaalert.model.GuideLines;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapters.GuideLinesAdapter;
import app.maps.SystemBarsInsetsListener;
import notification.NotificationChannelFactory;

public class GuideLineActivity extends AppCompatActivity {
    /**
     * Left header icon; its click listener opens the archived guidelines whether or not a load was
     * started.
     */
    public ImageView imgLeft;
    /**
     * Stored as a field so the dialog's OK handler can use it after onCreate returns.
     */
    public WifiManager wifiManager;
    public TextView tvTitle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing; SystemBarsInsetsListener on the root view is then responsible for
        // keeping content clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_pdf);
        View rootView = findViewById(R.id.rootlayoutpdf);

        // Use custom Java class for insets
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        // Registered before the views are bound; pressing system back starts MainLayoutone and
        // finishes this activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(GuideLineActivity.this,MainLayoutone.class));
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        RelativeLayout imgBack=findViewById(R.id.img_back);
        tvTitle=findViewById(R.id.tv_title);

        imgLeft=findViewById(R.id.img_left);
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        RecyclerView recyclerView=findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tvTitle.setText("GuideLines");
        // The notification channel is created only on API 33 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel serviceChannel = NotificationChannelFactory.createChannel();

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        // Unlike in the Global Watch screen, the archive listener is set before the connection
        // check, so it works on every path.
        imgLeft.setOnClickListener(view -> {
            startActivity(new Intent(GuideLineActivity.this,ArchivedGuideLineActivity.class));
        });



        // With Wi-Fi off, loading needs an active network that is both connected and of mobile
        // type; a null NetworkInfo makes both flags false and leads to the dialog.
        if (!wifiManager.isWifiEnabled()) {
            ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            boolean isConnected = info != null &&
                    info.isConnected();
            boolean isMobile = info != null &&
                    info.getType()== ConnectivityManager.TYPE_MOBILE;
            if (isConnected & isMobile){
                // Empty list handed to the adapter; GuideLineResultCallback fills it when the
                // reply arrives.
                ArrayList<GuideLines> guideLinesModelArrayList = new ArrayList<>();
                GuideLinesAdapter adapter = new GuideLinesAdapter(guideLinesModelArrayList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                NetworkManager networkManager = NetworkManager.getInstance(this);
                Gson gson = new Gson();
                networkManager.getGuideLines(new GuideLineResultCallback(this,gson,adapter));
            }else {
                // On this path nothing is loaded and no adapter is set on the RecyclerView.
                AlertDialog mAlertDialog = new AlertDialog.Builder(GuideLineActivity.this).create();
                mAlertDialog.setTitle("WIFI");
                mAlertDialog.setMessage("Please turn on your mobile data or wifi." +
                        "Service is currently unavailable");
                // Asks for Wi-Fi first; only if it still reads as off does it try mobile data
                // through a reflected ConnectivityManager method, ignoring any exception.
                mAlertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> {
                    wifiManager.setWifiEnabled(true);
                    dialog.dismiss();
                    if (!wifiManager.isWifiEnabled()) {
                        ConnectivityManager dataManager = (ConnectivityManager)
                                getSystemService(Context.CONNECTIVITY_SERVICE);
                        Method dataMtd = null;
                        try {
                            Class[] mobileDataEnabledParamTypes = new Class[1];
                            mobileDataEnabledParamTypes[0] = Boolean.TYPE;
                            dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", mobileDataEnabledParamTypes);
                            dataMtd.setAccessible(true);
                            dataMtd.invoke(dataManager, true);
                        } catch (Exception e) {
                        }
                    }
                });
                mAlertDialog.show();
            }


        } else {
            // Enabled Wi-Fi is taken as enough, and no connectivity check is made before fetching.
            ArrayList<GuideLines> guideLinesModelArrayList = new ArrayList<>();
            GuideLinesAdapter adapter = new GuideLinesAdapter(guideLinesModelArrayList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            networkManager.getGuideLines(new GuideLineResultCallback(this,gson,adapter));
        }




        // The header back control opens MainLayoutone but leaves this activity on the stack.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuideLineActivity.this, MainLayoutone.class);
                startActivity(intent);
            }
        });


    }

}
