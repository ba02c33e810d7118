/*
 * Shows archived hazard projections and hides its own archive button. It then checks connectivity
 * and either calls NetworkManager's Urdu archive request with an UrduArchiveProjectionResult
 * callback bound to an empty ProjectionAdapter, or shows a dialog asking for Wi-Fi or mobile data.
 * The back control and system back both return to UrduProjectionActivity, but only system back
 * finishes this activity. This screen creates no notification channel.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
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

import adapters.ProjectionAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.maps.SystemBarsInsetsListener;

public class UrduArchieveProjectionActivity extends AppCompatActivity {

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

        // Looked up as a RelativeLayout under the id img_back. Its listener opens
        // UrduProjectionActivity and leaves this activity on the back stack.
        RelativeLayout backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_title);
        ImageView archiveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleText.setText("Archived Hazard Projections");
        // INVISIBLE hides the button but keeps its space in the layout.
        archiveButton.setVisibility(View.INVISIBLE);
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(UrduArchieveProjectionActivity.this,UrduProjectionActivity.class);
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
                AlertDialog alertDialog = new AlertDialog.Builder(UrduArchieveProjectionActivity.this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Mobile data is tried only if Wi-Fi still reads as off right after this
                        // call. Neither step restarts the archive request.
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

                // The adapter starts empty and is passed, with a Gson instance, to the
                // UrduArchiveProjectionResult callback that handles the request's outcome.
                ArrayList<Projection> projections=new ArrayList<>();
                ProjectionAdapter projectionAdapter = new ProjectionAdapter(projections);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(projectionAdapter);
                NetworkManager networkManager = NetworkManager.getInstance(UrduArchieveProjectionActivity.this);
                Gson gson = new Gson();
                networkManager.getUrduArchieveProjections( new UrduArchiveProjectionResult(UrduArchieveProjectionActivity.this,gson,projectionAdapter));
            }

        }



        else
        {
            // Same setup as the mobile-data branch. It is taken whenever Wi-Fi reports enabled,
            // whether or not Wi-Fi is connected.
            ArrayList<Projection> projections=new ArrayList<>();
            ProjectionAdapter projectionAdapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(projectionAdapter);
            NetworkManager networkManager = NetworkManager.getInstance(UrduArchieveProjectionActivity.this);
            Gson gson = new Gson();
            networkManager.getUrduArchieveProjections(new UrduArchiveProjectionResult(UrduArchieveProjectionActivity.this,gson,projectionAdapter));
        }

        // Replaces the default back handling: it opens UrduProjectionActivity and finishes this
        // activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(UrduArchieveProjectionActivity.this,UrduProjectionActivity.class));
                finish();
            }
        });
    }


    /**
     * Calls the hidden ConnectivityManager.setMobileDataEnabled(true) through reflection. Any
     * exception is caught and dropped, so a failure gives the caller no signal.
     */
    public void mobileDataON(){
        ConnectivityManager dataManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        Method dataMtd = null;
        try {
            dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            dataMtd.setAccessible(true);
            dataMtd.invoke(dataManager, true);
        } catch (Exception e) {

        }
    }

}
