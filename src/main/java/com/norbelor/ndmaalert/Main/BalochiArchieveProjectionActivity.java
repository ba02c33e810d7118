/*
 * Shows a list of archived hazard projections fetched from the network and sends the user back to
 * BalochiProjectionActivity on leaving. onCreate sets up edge-to-edge insets, hides the archive
 * icon and sets the title, then branches on isNetworkAvailable. When offline it shows a dialog
 * whose OK button turns on Wi-Fi and, if Wi-Fi still reads as off, tries setMobileDataEnabled.
 * When online it binds an adapter over an empty list and asks NetworkManager for the archived
 * projections, handing that adapter to the result object. Both the back icon and the back gesture
 * open BalochiProjectionActivity, but only the gesture also finishes this activity.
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

import app.maps.SystemBarsInsetsListener;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class BalochiArchieveProjectionActivity extends AppCompatActivity {

    public TextView titleText;
    public WifiManager wifiManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the system bars from here on, so the inset listener set on the
        // root layout just below is what deals with the status and navigation bar insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlayoutpdf),new SystemBarsInsetsListener());

        RelativeLayout backButton = findViewById(R.id.img_back);

        titleText = findViewById(R.id.tv_title);
        ImageView archiveButton = findViewById(R.id.archieve);
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the rest of the
        // toolbar does not shift.
        archiveButton.setVisibility(View.INVISIBLE);


        RecyclerView recyclerView = findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleText.setText("Archived Hazard Projections");

        // Stored in a field because isNetworkAvailable and the dialog's OK handler both use it; it
        // has to be set before the connectivity check below runs.
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);


        // Opens BalochiProjectionActivity without finishing this one, unlike the back-gesture
        // callback further down, so this screen stays in the back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BalochiArchieveProjectionActivity.this, BalochiProjectionActivity.class);


                // Start the new activity
                startActivity(intent);


            }
        });
        if (!isNetworkAvailable()) {
            AlertDialog alertDialog = new AlertDialog.Builder(BalochiArchieveProjectionActivity.this).create();
            alertDialog.setTitle("WIFI");
            alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Wi-Fi is asked to turn on first, and only if it still reports
                            // disabled straight after does the reflective mobile-data switch run.
                            wifiManager.setWifiEnabled(true);
                            dialog.dismiss();
                            if (!wifiManager.isWifiEnabled()) {
                                setMobileDataEnabled();
                            }
                        }
                    });
            alertDialog.show();
        } else {


            // The adapter starts over an empty list, so the recycler shows no rows unless the
            // result object created below changes the adapter's data.
            ArrayList<Projection> projections = new ArrayList<>();
            ProjectionAdapter adapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);


            NetworkManager networkManager = NetworkManager.getInstance(this);
             Gson gson = new Gson();
            // The request is made only on the online branch, and the result object receives this
            // activity, the Gson instance and the adapter.
            networkManager.getbalochiArchieveProjections(new BalochiArchiveProjectionResult(BalochiArchieveProjectionActivity.this,gson, adapter));

        }
        // Registered on both branches; it starts BalochiProjectionActivity and then finishes this
        // activity, so this screen leaves the back stack.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                startActivity(new Intent(getApplicationContext(), BalochiProjectionActivity.class));

                finish();
            }
        });


    }

    /**
     * True whenever the Wi-Fi radio is enabled, whatever its connection state; with Wi-Fi off it
     * is true only for an active, connected network of mobile type. Example: Wi-Fi off and mobile
     * data connected gives true, while Wi-Fi off with no active network gives null info and so
     * false.
     */
    private boolean isNetworkAvailable() {
        if (!wifiManager.isWifiEnabled()){
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getType()== ConnectivityManager.TYPE_MOBILE;
        }
        return true;
    }

    /**
     * Looks up ConnectivityManager's declared setMobileDataEnabled(boolean) by reflection and
     * calls it with true; an exception from the lookup, the access change or the call makes it
     * return false, otherwise it returns true.
     */
    private boolean setMobileDataEnabled() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            method.setAccessible(true);
            method.invoke(connectivityManager, true);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


}
