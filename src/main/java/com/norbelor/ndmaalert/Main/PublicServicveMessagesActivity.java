/*
 * Lists public service message videos in a RecyclerView and opens a tapped item's link in an
 * external viewer. onCreate wires the header buttons and then, if a network is usable, asks
 * DynamicLinkNetwork for a response. The callback for that response builds the adapter and starts
 * two fetches against one endpoint: one fills videoList for display, the other fills linkList with
 * the URLs opened on tap. The two lists are matched by index, so a tap on row i opens linkList
 * entry i. When no network is usable, a dialog is shown and nothing is fetched.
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
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PsmVideoAdapter;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;
import app.maps.PublicMessagesUrlCallback;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Video;
import com.norbelor.ndmaalert.model.VideoLinkFetcher;
import com.norbelor.ndmaalert.model.VideoUrlFetcher;
import com.norbelor.ndmaalert.network.DynamicLinkNetwork;
import com.norbelor.ndmaalert.network.LoadDataCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import notification.NotificationChannelFactory;

public class PublicServicveMessagesActivity extends LocationProgressActivity {
    public WifiManager wifiManager;
    public ImageView archiveButton;
    /**
     * videoList backs the adapter, and linkList is looked up by row position. Separate fetchers
     * fill them asynchronously, so their lengths can differ for a while.
     */
    public ArrayList<Video> videoList,linkList;
    public PsmVideoAdapter adapter;
    public String url;
    public String apiUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_public_service_message);
        View rootView = findViewById(R.id.rootlayoutpsm);
        ViewCompat.setOnApplyWindowInsetsListener(rootView,  new SystemBarsInsetsListener());
        RelativeLayout backLayout = findViewById(R.id.img_back);
        this.wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        TextView titleText = findViewById(R.id.tv_title);
        this.archiveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleText.setText("Public Service Messages");

        /**
         * Initializing the notification channel for API 33
         */
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every onCreate leaves no duplicates.
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        this.archiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PublicServicveMessagesActivity.this, ArchivedPublicServicveMessagesActivity.class));
            }
        });


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainLayoutone on top without finishing this screen, unlike the system back
                // handler below, which also finishes it.
                startActivity(new Intent(PublicServicveMessagesActivity.this, MainLayoutone.class));
            }
        });

        // Loading is skipped when neither wifi nor mobile data is available; the back handler is still registered
        loading: {
            // If wifi is switched on, the dialog is skipped even when wifi is not connected.
            // Otherwise the active network must be a connected mobile one. For example, with wifi
            // off and a connected mobile network, the type is TYPE_MOBILE and loading goes on;
            // with wifi off and no active network, the result is null and the dialog is shown.
            if (!this.wifiManager.isWifiEnabled()) {
                NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("WIFI");
                    alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                    // Loading has already been skipped, so pressing this button fetches nothing
                    // even if a connection comes up; the screen has to be opened again.
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            wifiManager.isWifiEnabled();
                            dialogInterface.dismiss();
                            if (!wifiManager.isWifiEnabled()) {
                                // Try to turn on mobile data through the hidden ConnectivityManager method
                                try {
                                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                    Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                                    method.setAccessible(true);
                                    // Any exception from the method lookup or the call is caught
                                    // and ignored, so the dialog simply closes with no further
                                    // message.
                                    method.invoke(connectivityManager, Boolean.TRUE);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                    alertDialog.show();
                    break loading;
                }
            }
            videoList = new ArrayList<>();
            linkList = new ArrayList<>();
            // Runs once DynamicLinkNetwork returns. The endpoint fetched below is the fixed apiUrl
            // set here. webappUrl is only logged.
            LoadDataCallback loadDataCallback = new LoadDataCallback() {
                @Override
                public void onResult(String websiteUrl, String webappUrl) {
                    Log.d("url", webappUrl);
                    apiUrl = "https://www.ndma.gov.pk/api/AllPsm";
                    Log.d("APIIIIurl", apiUrl);
                    recyclerView.setLayoutManager(new LinearLayoutManager(PublicServicveMessagesActivity.this));
                    // This replaces the list created before the request. The adapter built below
                    // receives this new list, and the URL fetcher's listener adds to whatever the
                    // field holds when it fires.
                    videoList = new ArrayList<>();
                    new VideoUrlFetcher(new VideoUrlFetcher.OnVideoUrlsFetchedListener() {
                        @Override
                        public void onVideoUrlsFetchFailed() {
                            Toast.makeText(PublicServicveMessagesActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onVideoUrlsFetched(List<String> list) {
                            // Each returned URL becomes one row; an empty list adds nothing and
                            // the view stays empty.
                            for (String url : list) {
                                videoList.add(new Video(url));
                            }
                            // adapter is assigned only after execute is called below. The fetched
                            // result must therefore not be delivered before that assignment, or
                            // notifyDataSetChanged has no adapter to act on.
                            adapter.notifyDataSetChanged();
                        }
                    }).execute(apiUrl);
                    adapter = new PsmVideoAdapter(videoList);
                    recyclerView.setAdapter(adapter);

                    // This fetch runs against the same apiUrl, independently of the URL fetch. Its
                    // results are never displayed; they are kept only for the tap handler.
                    new VideoLinkFetcher(new VideoLinkFetcher.OnVideoLinkFetchedListener() {
                        @Override
                        public void onVideoLinkFetchFailed() {
                            Toast.makeText(PublicServicveMessagesActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onVideoLinkFetched(List<String> list) {
                            for (String url : list) {
                                linkList.add(new Video(url));
                            }
                        }
                    }).execute(apiUrl);

                    adapter.listener = new PsmVideoAdapter.OnVideoClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Until onVideoLinkFetched has filled linkList up to this position, or
                            // when the link fetch failed, the tap does nothing.
                            if (position >= linkList.size()) return;
                            Video video = linkList.get(position);
                            // The link goes to any app that handles ACTION_VIEW for that URI; if
                            // no such app is installed, startActivity throws
                            // ActivityNotFoundException.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.getVideoUrl())));
                            Log.i("Video", "Video Playing....");
                        }
                    };
                }
            };
            // All list setup waits in loadDataCallback, which is passed through the
            // PublicMessagesUrlCallback wrapper, so nothing is listed before onResult runs.
            DynamicLinkNetwork.getInstance(this).getUrl(new PublicMessagesUrlCallback(this, new Gson(), loadDataCallback));
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Starting MainLayoutone and then finishing removes this list from the back stack.
                startActivity(new Intent(PublicServicveMessagesActivity.this, MainLayoutone.class));
                finish();
            }
        });
    }


}
