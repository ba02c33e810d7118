/*
 * Lists archived Punjabi hazard projections in a RecyclerView, reusing the pdf screen layout with
 * its archive button hidden. onCreate first checks connectivity. When a network is usable, it
 * attaches a ProjectionAdapter over an empty list and requests the Punjabi archive from
 * NetworkManager, passing PunjabiArchieveProjectionResultCallback the adapter and a Gson instance.
 * Both back paths lead to PunjabiProjectionActivity.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ProjectionAdapter;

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

public class PunjabiArchieveProjectionActivity extends AppCompatActivity {
    public WifiManager wifiManager;
    public TextView titleTextView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);
        View rootView = findViewById(R.id.rootlayoutpdf);

        ViewCompat.setOnApplyWindowInsetsListener(rootView,  new SystemBarsInsetsListener());
        RelativeLayout backLayout = findViewById(R.id.img_back);
        this.titleTextView = findViewById(R.id.tv_title);
        ImageView archieveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.titleTextView.setText("Archived Hazard Projections");
        // INVISIBLE hides the button and stops it receiving taps, but keeps its space in the
        // layout.
        archieveButton.setVisibility(View.INVISIBLE);
        this.wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Punjabi list on top without finishing this screen; the system back
                // handler below finishes it as well.
                startActivity(new Intent(PunjabiArchieveProjectionActivity.this, PunjabiProjectionActivity.class));
            }
        });


        // Loading is skipped when neither wifi nor mobile data is available; the back handler is still registered
        loading: {
            // If wifi is switched on, this check passes even when wifi is not connected. With wifi
            // off, only a connected network of type TYPE_MOBILE lets loading go on; every other
            // case shows the dialog.
            if (!this.wifiManager.isWifiEnabled()) {
                NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("WIFI");
                    alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Asks the system to switch wifi on and then checks it at once. If
                            // wifi still reads as off, mobile data is tried through reflection,
                            // and any exception there is ignored.
                            wifiManager.setWifiEnabled(true);
                            dialogInterface.dismiss();
                            if (!wifiManager.isWifiEnabled()) {
                                // Try to turn on mobile data through the hidden ConnectivityManager method
                                try {
                                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                    Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                                    method.setAccessible(true);
                                    method.invoke(connectivityManager, true);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                    alertDialog.show();
                    break loading;
                }
            }
            // The adapter starts empty and is attached before the request, so the list shows
            // nothing until projections are added to this list or adapter.
            ArrayList<Projection> projections = new ArrayList<>();
            ProjectionAdapter archivepunjabiProjectionAdapter = new ProjectionAdapter(projections);
            // Replaces the LinearLayoutManager set earlier in onCreate with a new one of the same
            // kind, so the list looks the same either way.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(archivepunjabiProjectionAdapter);
            NetworkManager.getInstance(this).getpunjabiArchieveProjections(new PunjabiArchieveProjectionResultCallback(this, new Gson(), archivepunjabiProjectionAdapter));
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(PunjabiArchieveProjectionActivity.this, PunjabiProjectionActivity.class));
                finish();
            }
        });
    }


}
