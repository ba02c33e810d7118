/*
 * Shows archived guidelines in a list. First it registers a notification channel on Android 13 and
 * later, then checks for Wi-Fi or a connected mobile network. If neither is available, a dialog
 * tries to enable Wi-Fi and then mobile data, and no guidelines are requested. Otherwise a
 * GuideLinesAdapter over an empty list is attached, and NetworkManager fetches archived guidelines
 * through GuideLineArchiveResult. The layout's archive icon is hidden, the title is set here, and
 * back leads to GuideLineActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GuideLinesAdapter;
import app.maps.SystemBarsInsetsListener;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.GuideLines;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import notification.NotificationChannelFactory;

/**
 * Extends AppCompatActivity rather than LocationProgressActivity, so unlike the map archive
 * screens it shows no progress bar while fetching.
 */
public class ArchivedGuideLineActivity extends AppCompatActivity {
    public TextView tv_title;
    /**
     * Field so the dialog's click listener can use it after onCreate has returned.
     */
    public WifiManager wifiManager;

    /**
     * onCreate: When the activity is created to assign the view metadata.
     *
     * @param savedInstanceState Bundle
     *
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView, so the inflated layout already
        // draws edge-to-edge; SystemBarsInsetsListener then receives the root view's insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        View rootView = findViewById(R.id.rootlayoutpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());

        RelativeLayout backButton = findViewById(R.id.img_back);

        ImageView archieve = findViewById(R.id.archieve);
        tv_title = findViewById(R.id.tv_title);
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        // INVISIBLE rather than GONE keeps the icon's space in the header, while the icon can no
        // longer be seen or tapped.
        archieve.setVisibility(View.INVISIBLE);

        final RecyclerView recyclerView = findViewById(R.id.recycler);
        // This layout manager is replaced in both fetch branches, which set a fresh one before
        // attaching the adapter; on the dialog path it is the only one set.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tv_title.setText("GuideLines");


        // Channel registration runs only on API 33 (TIRAMISU) and up, and it runs again on every
        // onCreate of this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            var notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        // An enabled Wi-Fi radio is enough to reach the fetch in the outer else branch, even with
        // no Wi-Fi network connected.
        if (!wifiManager.isWifiEnabled()) {


            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            // The dialog is shown unless the active network is a connected mobile network. With no
            // active network, or a connected network of another type, the condition is true.
            if (activeNetwork == null || !activeNetwork.isConnected() || activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE) {

                AlertDialog alertDialog = new AlertDialog.Builder(ArchivedGuideLineActivity.this)
                        .create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");


                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK ",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {

                                // Tries to enable Wi-Fi first. If it still reads as off after the
                                // dialog is dismissed, mobile data is tried.
                                wifiManager.setWifiEnabled(true);

                                dialog.dismiss();

                                if (!wifiManager.isWifiEnabled()) {
                                    try {
                                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                        // Locates setMobileDataEnabled on ConnectivityManager by
                                        // reflection and invokes it with true. Every exception is
                                        // ignored, so the user sees nothing either way.
                                        Method setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                        setMobileDataEnabledMethod.setAccessible(true);
                                        setMobileDataEnabledMethod.invoke(cm, true);
                                    } catch (Exception ignored) {
                                    }

                                }
                            }
                        });

                // On this path no adapter is attached and no request is made; the list stays
                // empty.
                alertDialog.show();

            } else {
                // The adapter starts on an empty list. GuideLineArchiveResult receives the
                // adapter itself, so fetched guidelines reach the screen only through it.
                final ArrayList<GuideLines> guideLines = new ArrayList<>();


                // you need to have a list of data that you want the recyclerview to display
                GuideLinesAdapter adapter = new GuideLinesAdapter(guideLines);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);


                NetworkManager networkManager = NetworkManager.getInstance(this);
                Gson gson = new Gson();
                // A new Gson is created for each request and passed with this activity to
                // GuideLineArchiveResult.
                networkManager.getArchivedGuideLines(new GuideLineArchiveResult(this, gson, adapter));


            }

        } else {
            // Same steps as the mobile-data branch above, taken whenever the Wi-Fi radio is on.
            final ArrayList<GuideLines> guideLines = new ArrayList<>();

            // you need to have a list of data that you want the recyclerview to display
            GuideLinesAdapter adapter = new GuideLinesAdapter(guideLines);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);


            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            networkManager.getArchivedGuideLines(new GuideLineArchiveResult(this, gson, adapter));

        }


        // Starts GuideLineActivity and keeps this activity on the back stack; only the system back
        // callback below also finishes it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ArchivedGuideLineActivity.this, GuideLineActivity.class));

            }
        });

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent i = new Intent(ArchivedGuideLineActivity.this, GuideLineActivity.class);
                startActivity(i);
                finish();

            }
        });
    }
}
