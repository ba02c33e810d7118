/*
 * Lists archived public service message videos and opens a tapped video's link in another app.
 * After a Wi-Fi or mobile-data check like the other archive screens, DynamicLinkNetwork first
 * supplies a base URL through DynamicLinkUrlCallback. Only when LoadDataCallback.onResult runs
 * does the screen build the archive URL, attach a PsmVideoAdapter and start two fetchers on that
 * same URL: VideoUrlFetcher fills videos, which the list shows, and VideoLinkFetcher fills links,
 * which a tap indexes by row position. The two lists are matched only by position. If connectivity
 * fails, a dialog tries to enable Wi-Fi and mobile data, and nothing is fetched.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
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
import app.maps.DynamicLinkUrlCallback;
import app.maps.LocationProgressActivity;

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

public class ArchivedPublicServicveMessagesActivity extends LocationProgressActivity {

    /**
     * Replaced by a new adapter each time onResult runs. Until then it is null and no adapter is
     * attached to the list.
     */
    public PsmVideoAdapter adapter;

    /**
     * Rows shown in the list. onResult swaps in a new list, and VideoUrlFetcher results are
     * appended to it.
     */
    public ArrayList<Video> videos;
    /**
     * Targets opened on tap, filled by VideoLinkFetcher. Entry i is assumed to belong to row i of
     * videos, so both fetchers must return their entries in the same order.
     */
    public ArrayList<Video> links;

    public String pendingTitle;
    public String pendingUrl;
    /**
     * Built in onResult from the dynamic base URL, and the only URL either fetcher is given.
     */
    public String archiveUrl;
    /**
     * Field so the dialog's click handler can reach it after onCreate has returned.
     */
    public WifiManager wifiManager;


    /**
     * onCreate: When the activity is created to assign the view metadata.
     *
     * @param savedInstanceState  Bundle
     *
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate and before setContentView, so the layout is inflated into an
        // edge-to-edge window whose root insets go to SystemBarsInsetsListener.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_public_service_message);
        var rootView = findViewById(R.id.rootlayoutpsm);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        RelativeLayout backButton = findViewById(R.id.img_back);

        ImageView archieve = findViewById(R.id.archieve);

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        TextView tv_title = findViewById(R.id.tv_title);

        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        tv_title.setText("Archived Public Service Messages");
        // INVISIBLE keeps the icon's place in the header while hiding it and stopping taps on it.
        archieve.setVisibility(View.INVISIBLE);


        // Registered before the connectivity check, so it also works when the dialog path is
        // taken. It starts PublicServicveMessagesActivity without finishing this one, unlike the
        // back callback at the end.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ArchivedPublicServicveMessagesActivity.this, PublicServicveMessagesActivity.class));

            }
        });


        // An enabled Wi-Fi radio alone leads to the fetch in the outer else branch, connected or
        // not.
        if (!wifiManager.isWifiEnabled()) {

            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            // Every case except a connected active mobile network shows the dialog. For example,
            // no active network, or a connected network of another type, both do.
            if (activeNetwork == null || !activeNetwork.isConnected() || activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE) {

                AlertDialog alertDialog = new AlertDialog.Builder(ArchivedPublicServicveMessagesActivity.this)
                        .create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");


                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {

                                wifiManager.isWifiEnabled();

                                dialog.dismiss();

                                // Mobile data is attempted only if Wi-Fi still reads as off once
                                // the dialog is dismissed.
                                if (!wifiManager.isWifiEnabled()) {

                                    try {
                                        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                        // Looks up setMobileDataEnabled on ConnectivityManager by
                                        // reflection and calls it with true. Any exception is
                                        // swallowed, and no message follows.
                                        Method setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                        setMobileDataEnabledMethod.setAccessible(true);
                                        setMobileDataEnabledMethod.invoke(cm, true);
                                    } catch (Exception ignored) {
                                    }

                                }
                            }
                        });

                // Only the dialog is shown here: no base URL is requested, and the list gets no
                // adapter.
                alertDialog.show();

            } else {


                // Placeholders so the fields are non-null before onResult runs. onResult replaces
                // videos but keeps this links list, so links gathered by earlier results stay in
                // it.
                videos = new ArrayList<>();
                links = new ArrayList<>();


                // All list setup waits for this callback; webappUrl is not used here.
                LoadDataCallback callback = new LoadDataCallback() {
                    @Override
                    public void onResult(String publicServiceMsgUrl, String webappUrl) {

                        // The path is appended directly, so only a base that ends in "/" yields a
                        // separate segment: a base ending in ".../" gives ".../api/AllPsm_arc",
                        // while one without the slash runs the two parts together.
                        archiveUrl = publicServiceMsgUrl + "api/AllPsm_arc";

                        recyclerView.setLayoutManager(new LinearLayoutManager(ArchivedPublicServicveMessagesActivity.this));


                        // The adapter is built on this new list, so later appends from
                        // VideoUrlFetcher must go to this same object, which is what the
                        // listener's videos.add does.
                        videos = new ArrayList<>();
                        // you need to have a list of data that you want the recyclerview to display
                        adapter = new PsmVideoAdapter(videos);

                        // On success each returned URL becomes one Video row, and
                        // notifyDataSetChanged redraws the list. On failure a short "Failed" toast
                        // is all that appears, and the list stays empty.
                        new VideoUrlFetcher(new VideoUrlFetcher.OnVideoUrlsFetchedListener() {
                            @Override
                            public void onVideoUrlsFetchFailed() {
                                Toast.makeText(ArchivedPublicServicveMessagesActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onVideoUrlsFetched(List<String> videoUrls) {
                                for (String url : videoUrls) {
                                    Video video = new Video(url);
                                    videos.add(video);
                                }
                                adapter.notifyDataSetChanged();


                            }
                        }).execute(archiveUrl);


                        // Attached right after the fetch is started, whether or not its results
                        // have arrived yet; rows appear once the success listener notifies the
                        // adapter.
                        recyclerView.setAdapter(adapter);


                        // Queries the same archiveUrl as VideoUrlFetcher and appends each result
                        // to links, which the click listener reads. A failure shows a toast and
                        // leaves links short, so taps on the missing rows do nothing.
                        new VideoLinkFetcher(new VideoLinkFetcher.OnVideoLinkFetchedListener() {
                            @Override
                            public void onVideoLinkFetchFailed() {
                                Toast.makeText(ArchivedPublicServicveMessagesActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onVideoLinkFetched(List<String> videoUrls) {

                                for (String url : videoUrls) {

                                    Video video = new Video(url);
                                    links.add(video);


                                }


                            }
                        }).execute(archiveUrl);


                        // A click uses the adapter position as an index into links. Until the link
                        // fetch has returned that row's link, or when it failed, the tap does
                        // nothing.
                        adapter.listener = new PsmVideoAdapter.OnVideoClickListener() {

                            @Override
                            public void onItemClick(int position) {

                                if (position >= links.size()) return;
                                Video selectedVideo = links.get(position);

                                // The stored URL string is parsed as-is and handed to whichever
                                // app handles ACTION_VIEW for it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedVideo.getVideoUrl()));
                                startActivity(intent);


                                Log.i("Video", "Video Playing....");
                            }
                        };

                    }
                };

                // This request starts the chain: DynamicLinkUrlCallback receives this activity, a
                // new Gson and the LoadDataCallback above, and nothing else on the screen loads
                // until that callback's onResult runs.
                DynamicLinkNetwork config = DynamicLinkNetwork.getInstance(this);

                // Create the gson instance for parsing the json
                Gson gson = new Gson();

                // Create the instance for getting the dynamic links
                config.getUrl(new DynamicLinkUrlCallback(this, gson, callback));


            }

        } else {
            // Same chain as the mobile-data branch above, reached whenever the Wi-Fi radio is on.
            videos = new ArrayList<>();
            links = new ArrayList<>();


            LoadDataCallback callback = new LoadDataCallback() {
                @Override
                public void onResult(String publicServiceMsgUrl, String webappUrl) {

                    // Appended without a separator, so the base must already end in "/" for
                    // "api/AllPsm_arc" to form its own path segment.
                    archiveUrl = publicServiceMsgUrl + "api/AllPsm_arc";

                    recyclerView.setLayoutManager(new LinearLayoutManager(ArchivedPublicServicveMessagesActivity.this));


                    videos = new ArrayList<>();
                    // you need to have a list of data that you want the recyclerview to display
                    adapter = new PsmVideoAdapter(videos);

                    // Each fetched URL is added as a row to the videos list the new adapter holds,
                    // then the list is redrawn; a failure only shows a toast.
                    new VideoUrlFetcher(new VideoUrlFetcher.OnVideoUrlsFetchedListener() {
                        @Override
                        public void onVideoUrlsFetchFailed() {
                            Toast.makeText(ArchivedPublicServicveMessagesActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onVideoUrlsFetched(List<String> videoUrls) {
                            for (String url : videoUrls) {
                                Video video = new Video(url);
                                videos.add(video);
                            }
                            adapter.notifyDataSetChanged();


                        }
                    }).execute(archiveUrl);


                    recyclerView.setAdapter(adapter);


                    // Fills links from the same archiveUrl. Tap handling assumes entry i here
                    // matches row i in videos.
                    new VideoLinkFetcher(new VideoLinkFetcher.OnVideoLinkFetchedListener() {
                        @Override
                        public void onVideoLinkFetchFailed() {
                            Toast.makeText(ArchivedPublicServicveMessagesActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onVideoLinkFetched(List<String> videoUrls) {

                            for (String url : videoUrls) {

                                Video video = new Video(url);
                                links.add(video);


                            }


                        }
                    }).execute(archiveUrl);


                    adapter.listener = new PsmVideoAdapter.OnVideoClickListener() {

                        @Override
                        public void onItemClick(int position) {

                            // A click uses the adapter position as an index into links. Until the
                            // link fetch has returned that row's link, or when it failed, the tap
                            // does nothing.
                            if (position >= links.size()) return;
                            Video selectedVideo = links.get(position);

                            // Opens the row's link in whichever app handles ACTION_VIEW for that
                            // URL.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedVideo.getVideoUrl()));
                            startActivity(intent);


                            Log.i("Video", "Video Playing....");
                        }
                    };

                }
            };

            DynamicLinkNetwork config = DynamicLinkNetwork.getInstance(this);

            // Create the gson instance for parsing the json
            Gson gson = new Gson();

            // Create the instance for getting the dynamic links
            config.getUrl(new DynamicLinkUrlCallback(this, gson, callback));

        }


        // Unlike the back button, this also finishes the activity after starting
        // PublicServicveMessagesActivity, so the archive screen leaves the back stack.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent i = new Intent(ArchivedPublicServicveMessagesActivity.this, PublicServicveMessagesActivity.class);
                startActivity(i);
                finish();

            }
        });
    }
}
