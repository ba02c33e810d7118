/*
 * Shows the infrastructure advisories list on the shared activity_pdf layout. onCreate binds the
 * views and creates the notification channel on API 33 and above. It loads data only if Wi-Fi is
 * enabled, or if Wi-Fi is off and a connected mobile network is active; otherwise a dialog tries
 * to turn Wi-Fi and then mobile data on. Advisories are fetched through the NetworkManager
 * singleton and handed to ApiResultParser, which gets the adapter and Gson. The header back
 * control and system back both lead to ActivityPlansMenu.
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
import android.widget.TextView;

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

import adapters.IapdAdapter;
import app.maps.ApiResultParser;
import app.maps.SystemBarsInsetsListener;
import notification.NotificationChannelFactory;

public class IapdActivity extends AppCompatActivity {

     /**
      * Set to INVISIBLE right after lookup and given no click listener in this activity.
      */
     public ImageView archiveIcon;
     public TextView tvName;
     /**
      * Kept as a field so the dialog's OK handler can toggle Wi-Fi after onCreate returns.
      */
     public WifiManager wifiManager;

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // Edge-to-edge drawing; the root view's SystemBarsInsetsListener keeps content clear of
          // the system bars.
          WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

          setContentView(R.layout.activity_pdf);
          View rootView = findViewById(R.id.rootlayoutpdf);

          // Use custom Java class for insets
          ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
          // The back control here is the ImageView with id img_back1, while GuideLineActivity uses
          // img_back on this same layout.
          ImageView imgBack = findViewById(R.id.img_back1);
          tvName = findViewById(R.id.tv_title);
          archiveIcon=findViewById(R.id.archieve);
          wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
          archiveIcon.setVisibility(View.INVISIBLE);
          RecyclerView recyclerView=findViewById(R.id.recycler);
          recyclerView.setLayoutManager(new LinearLayoutManager(this));
          tvName.setText("Infrastructure Advisories");

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               NotificationChannel serviceChannel = NotificationChannelFactory.createChannel();

               NotificationManager manager = getSystemService(NotificationManager.class);
               manager.createNotificationChannel(serviceChannel);
          }


          // Example: Wi-Fi off with a connected mobile network loads the list; Wi-Fi off with no
          // active network gives null info, both flags false, and the dialog.
          if (!wifiManager.isWifiEnabled()) {
               ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
               NetworkInfo info = cm.getActiveNetworkInfo();
               boolean isConnected = info != null &&
                       info.isConnected();
               boolean isMobile = info != null &&
                       info.getType()==ConnectivityManager.TYPE_MOBILE;
               if (isConnected & isMobile){
                    // The list is a raw ArrayList, so the compiler checks nothing about its
                    // element type; ApiResultParser fills it through the adapter when the reply
                    // arrives.
                    ArrayList iapdList = new ArrayList<>();
                    IapdAdapter iapdAdapter = new IapdAdapter(iapdList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(iapdAdapter);
                    NetworkManager networkManager = NetworkManager.getInstance(this);
                    Gson gson = new Gson();
                    // ApiResultParser takes the activity, adapter and Gson in that order, unlike
                    // GuideLineResultCallback's activity, Gson, adapter.
                    networkManager.getIapdAdvisories(new ApiResultParser(this,iapdAdapter,gson));
               }else {
                    // On this path no adapter is attached and the list stays empty.
                    AlertDialog mAlertDialog = new AlertDialog.Builder(IapdActivity.this).create();
                    mAlertDialog.setTitle("WIFI");
                    mAlertDialog.setMessage("Please turn on your mobile data or wifi." +
                            "Service is currently unavailable");
                    // Tries Wi-Fi first, then, only if Wi-Fi still reads as off, mobile data
                    // through a reflected non-public method; exceptions are ignored.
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
               // Enabled Wi-Fi alone starts the fetch, with no check that a network is connected.
               ArrayList iapdList = new ArrayList<>();
               IapdAdapter iapdAdapter = new IapdAdapter(iapdList);
               recyclerView.setLayoutManager(new LinearLayoutManager(this));
               recyclerView.setAdapter(iapdAdapter);
               NetworkManager networkManager = NetworkManager.getInstance(this);
               Gson gson = new Gson();
               networkManager.getIapdAdvisories(new ApiResultParser(this,iapdAdapter,gson));
          }

          // Opens ActivityPlansMenu but does not finish this activity, unlike system back.
          imgBack.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    Intent intent = new Intent(IapdActivity.this, ActivityPlansMenu.class);
                    startActivity(intent);
               }
          });

          // System back starts ActivityPlansMenu and finishes this activity, so it does not stay
          // on the stack.
          OnBackPressedCallback callback = new OnBackPressedCallback(true) {
               @Override
               public void handleOnBackPressed() {
                      startActivity(new Intent(IapdActivity.this,ActivityPlansMenu.class));
                      finish();

               }
          };
          getOnBackPressedDispatcher().addCallback(this, callback);
     }


}
