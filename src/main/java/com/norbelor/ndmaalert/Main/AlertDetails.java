/*
 * Shows one alert on a detail screen. The alert arrives as a serialized Alert under the "item"
 * extra, and the screen fills in its title, texts, a priority chip, dates, optional media, an
 * optional audio player and a map marker. The media view is chosen by the image URL's extension
 * and placed right below the chip row. Any audio player goes right below that media, or below the
 * chips when there is no media URL. The audio HandlerThread and the executor are shared with the
 * lifecycle methods and the two back handlers, which pause, release or stop them. The back
 * handlers open a map screen chosen by the "alerts" extra.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Layout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.chip.Chip;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.Alert;
import com.norbelor.ndmaalert.model.AudioPlayerView;
import com.norbelor.ndmaalert.model.ZoomableRelativeLayout;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.maps.AlertDetailsRequestDispatcher;
import app.maps.AlertDetailsUiDispatcher;
import app.maps.AlertDetailsVideoDispatcher;
import app.maps.SystemBarsInsetsListener;

public class AlertDetails extends AppCompatActivity {
    /**
     * Image or media URL taken from the alert; the delayed runnable also reads it to decide
     * whether the screen shows audio only.
     */
    public String imageUrl;
    public LinearLayout mainLayout;
    public WebView gifView;
    public ImageView imageView;
    public VideoView videoView;
    /**
     * Set equal to imageUrl when that is non-empty. It is sent as the "url" extra to the
     * full-screen GIF and image screens and parsed as the video URI.
     */
    public String mediaUrl;
    /**
     * Stays null until an audio layout has been inserted and looked up by id.
     */
    public AudioPlayerView audioPlayer;
    public String audioUrl;
    /**
     * Value of the "alerts" extra. Both back handlers compare it exactly to pick the map screen to
     * open.
     */
    public String alertSource;

    public WifiManager wifiManager;
    /**
     * Started in onCreate, and the media dispatchers are posted to its looper. It is quit in
     * onDestroy, and also on back when the alert has an audio URL.
     */
    public HandlerThread audioThread;
    public Handler audioHandler;
    /**
     * Replaced by a new single-thread executor in every onResume. It is shut down in onStop,
     * onDestroy and the back handlers.
     */
    public ExecutorService executor;
    // Keeps the map callback, and with it the marker's Target, which Picasso holds only weakly.
    public AlertMapReadyCallback mapReadyCallback;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars; the root view's insets listener is set right
        // after to respond to those insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_alert_details);
        View main = findViewById(R.id.rootlayoutdetail);
        ViewCompat.setOnApplyWindowInsetsListener(main, new SystemBarsInsetsListener());

        // The alert is read without a check, so whoever starts this screen must put an Alert under
        // "item".
        final Alert alert = (Alert) getIntent().getSerializableExtra("item");
        TextView toolbartitle = findViewById(R.id.tv_alert_title);
        TextView toolbarText = findViewById(R.id.tv_title);
        toolbartitle.setText(alert.getTitle());
        toolbarText.setText("Alert Details");



        // The thread must be started before getLooper is called. getLooper waits until the looper
        // exists, so the Handler below is bound to the background thread.
        audioThread = new HandlerThread("AudioHandlerThread");
        audioThread.start();

        // Create a Handler to run tasks on the background thread
        audioHandler = new Handler(audioThread.getLooper());


        executor = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        // Kept in a field because onRestart, onResume and both back handlers decide what to do by
        // whether it is null.
        audioUrl = alert.getAudio();


        // Saved for the back handlers; it tells which list screen to return to.
        alertSource = getIntent().getStringExtra("alerts");

        ZoomableRelativeLayout zoomLayout = findViewById(R.id.zoomLayout);

        // Set a touch listener to enable zooming
        zoomLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                zoomLayout.init(AlertDetails.this);
                return false;
            }
        });


        // Checked once below to choose between a connectivity warning and loading the map; the
        // dialog's button also uses it.
        wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);

        TextView tv_details = findViewById(R.id.tv_alert_details);

        TextView tv_category = findViewById(R.id.tv_category);
        TextView tv_impact = findViewById(R.id.tv_impact);
        TextView tv_action = findViewById(R.id.tv_action);
        tv_impact.setText(alert.getImpact());
        tv_action.setText(alert.getAction());
        Chip tv_priority = findViewById(R.id.tv_priority);
        Chip tv_reported = findViewById(R.id.tv_reported);
        Chip tv_updated = findViewById(R.id.tv_updated);
        TextView tv_earlydew = findViewById(R.id.tv_earlydew);
        LinearLayout chiplayout = findViewById(R.id.chiplayout);
        mainLayout = findViewById(R.id.mainLayout);

        // Inter-word justification exists only from API 26 (Android O); older devices keep the
        // default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv_impact.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            tv_action.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            tv_category.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            tv_details.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Priority is a string: "1" gives Low, "2" gives Medium, and any other value, such as "3"
        // or "", falls through to High with a red chip. Every branch uses white text.
        if (alert.getPriority().equalsIgnoreCase("1")) {
            tv_priority.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#406a33")));
            tv_priority.setTextColor(Color.WHITE);
            tv_priority.setText("Low");
        } else if (alert.getPriority().equalsIgnoreCase("2")) {
            tv_priority.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#e5c100")));
            tv_priority.setTextColor(Color.WHITE);
            tv_priority.setText("Medium");
        } else {
            tv_priority.setChipBackgroundColor(ColorStateList.valueOf(Color.RED));
            tv_priority.setTextColor(Color.WHITE);
            tv_priority.setText("High");
        }


        // Each remaining alert string goes straight into its view with no formatting; the two
        // chips show the created and updated values as given.
        tv_earlydew.setText(alert.getDew_ref());
        tv_reported.setText(alert.getCreated());
        tv_updated.setText(alert.getUpdated());
        tv_category.setText(alert.getName());
        tv_details.setText(alert.getDescription());

        imageUrl= alert.getImageUrl();

        // An empty or null URL skips all media here, and the delayed runnable further down may
        // then show audio alone.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            mediaUrl = imageUrl;
            String fileExtension = imageUrl.substring(imageUrl.lastIndexOf("."));

            if (fileExtension.equals(".gif")) {
                gifView = new WebView(this);
                // The GIF WebView fills the width and wraps its content height, unlike the
                // fixed-height video and image views.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 10, 10, 10);
                layoutParams.gravity = Gravity.CENTER;
                gifView.setLayoutParams(layoutParams);
                gifView.getSettings().setJavaScriptEnabled(true);
                gifView.getSettings().setLoadWithOverviewMode(true);
                gifView.getSettings().setUseWideViewPort(true);
                gifView.setInitialScale(100);
                // After every page load, a script hides the page's "footer" element and its first
                // "logo" element if they exist. It also removes the body's margin and padding and
                // sets its width to 100%, so the content spans the view.
                gifView.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        gifView.loadUrl
                                ("javascript:(function() { " + "var footer = document.getElementById('footer');" + "if (footer) " + "footer.style.display='none';" + "var logo = document.getElementsByClassName('logo')[0];" + "if (logo) logo.style.display='none';"+"document.body.style.margin = '0';"+"document.body.style.padding = '0';"+"document.body.style.width = '100%';"+"})()");
                    }
                });
                // Posted to the audio thread's looper instead of running here; the dispatcher is
                // given this activity to work with.
                audioHandler.post(new AlertDetailsUiDispatcher(this));
                // Inserting at chipIndex + 1 puts the media right below the chip row. If the chip
                // row were not a child, indexOfChild returns -1 and the view goes first, at index
                // 0.
                int chipIndex = mainLayout.indexOfChild(chiplayout);
                // Add the gifView right after the chip layout
                mainLayout.addView(gifView, chipIndex + 1);

                gifView.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // Only ACTION_UP is consumed; it opens the full-screen GIF screen with
                        // mediaUrl. Down and move events return false, so they still reach the
                        // WebView.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:

                                Intent intent = new Intent(AlertDetails.this, AlertGifActivity.class);
                                intent.putExtra("url", mediaUrl);

                                startActivity(intent);

                                return true;
                        }
                        return false;
                    }

                });


                //play audio
                if(audioUrl != null){
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with the parent so it gets layout params, but not attached (false),
                    // so it can be inserted at a chosen index.
                    View audioLayout = inflater.inflate(R.layout.audio_file, mainLayout, false);

                    // Find the index of the webview in the parent layout
                    int gifIndex = mainLayout.indexOfChild(gifView);
                    // Add the audioLayout right after the webview in the parent layout
                    mainLayout.addView(audioLayout, gifIndex + 1);

                    // findViewById searches the whole window only after the audio layout has been
                    // added, so the id can be found inside it.
                    audioPlayer = findViewById(R.id.collectorLinearLayout);
                    try {

                        // A failure to set the source is only printed; the player view stays on
                        // screen and the rest of the screen works.
                        audioPlayer.setAudioSource(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } else if (fileExtension.equals(".mp4")) {
                videoView = new VideoView(this);
                // Fixed height of 670 pixels, the same as the image view.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 670);
                layoutParams.setMargins(10, 10, 10, 10);
                layoutParams.gravity = Gravity.CENTER;
                videoView.setLayoutParams(layoutParams);

                // A MediaController anchored to the video gives play, pause and seek controls.
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);

                Uri uri = Uri.parse(mediaUrl);


                // The parsed URI goes, together with the activity, to a dispatcher that runs on
                // the audio thread.
                audioHandler.post(new AlertDetailsVideoDispatcher(this, uri));
                int chipIndex = mainLayout.indexOfChild(chiplayout);

                // Add the videoView right after the chiplayout in the layout
                mainLayout.addView(videoView, chipIndex + 1);

                // Called right after the view is attached; the video source itself is handled by
                // the dispatcher posted above.
                videoView.start(); // Start the video playback

                //play audio
                if(audioUrl != null){

                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View audioLayout = inflater.inflate(R.layout.audio_file, mainLayout, false);

                    // Find the index of the video view in the parent layout
                    int videoIndex = mainLayout.indexOfChild(videoView);
                    // Add the audioLayout right after the video view in the parent layout
                    mainLayout.addView(audioLayout, videoIndex + 1);

                    audioPlayer = findViewById(R.id.collectorLinearLayout);
                    try {

                        audioPlayer.setAudioSource(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (fileExtension.equals(".png") || fileExtension.equals(".jpg")) {

                imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 670);
                layoutParams.setMargins(10, 10, 10, 10);
                imageView.setLayoutParams(layoutParams);
                // FIT_XY stretches the image to fill the 670-pixel box and ignores its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // A request dispatcher run on the audio thread, given this activity.
                audioHandler.post(new AlertDetailsRequestDispatcher(this));
                int chipIndex = mainLayout.indexOfChild(chiplayout);
                mainLayout.addView(imageView, chipIndex + 1);

                // A tap opens the full-screen image screen with the same URL.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AlertDetails.this, AlertImageActivity.class);
                        intent.putExtra("url", mediaUrl);
                        startActivity(intent);
                    }
                });
                //play audio
                if(audioUrl != null){
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View audioLayout = inflater.inflate(R.layout.audio_file, mainLayout, false);
                    // The audio player goes directly below the image, keeping the order chips,
                    // media, audio.
                    int imageIndex = mainLayout.indexOfChild(imageView);
                   mainLayout.addView(audioLayout, imageIndex + 1);


                    audioPlayer = findViewById(R.id.collectorLinearLayout);
                    try {

                        audioPlayer.setAudioSource(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }



        }

        // A Handler made with no arguments binds to the main thread's looper here. The runnable
        // therefore runs on the UI thread 2000 ms later, after onCreate has returned.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run(){

                // A screen already destroyed gets no player, since nothing would release it.
                if (isDestroyed()) return;

                // Without any media, show only the audio player
                if (imageUrl == null || imageUrl.isEmpty()) {
                    // Only a non-null, non-empty audio URL gets a player when there is no media.
                    if ((alert.getAudio()) != null && !alert.getAudio().isEmpty() ) {

                    //play audio
                    try {
                        // The outer catch logs an IllegalStateException from inflating, inserting
                        // or looking up the layout under the "MediaPlayer" tag. Failures inside
                        // setAudioSource are caught by the inner try.
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View audioLayout = inflater.inflate(R.layout.audio_file, mainLayout, false);
                        int chipIndex = mainLayout.indexOfChild(chiplayout);
                       // With no media view, the audio player goes directly below the chip row.
                       mainLayout.addView(audioLayout, chipIndex + 1);

                        audioPlayer = findViewById(R.id.collectorLinearLayout);
                    try {

                        audioPlayer.setAudioSource(audioUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }catch (IllegalStateException e) {
                        // Handle the invalid state of MediaPlayer
                        Log.e("MediaPlayer", "MediaPlayer is in an invalid state", e);
                    }

                }
                }
            }
        }, 2000);

        RelativeLayout backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {

                // The player is released and the thread and executor are stopped only when the
                // alert has an audio URL. onDestroy stops them again if the screen is later
                // destroyed.
                if (audioUrl != null) {
                    // release the audio player
                    if (audioPlayer != null) {
                        audioPlayer.releasePlayer();
                    }
                    audioThread.quitSafely();
                    executor.shutdown();
                }

                // The value names the list the user came from: each known value opens its own map
                // screen, and any other value opens ArchieveMapsActivity. alertSource must be
                // non-null, because equals is called on it.
                if (alertSource.equals("alerts")){

                        Intent intent = new Intent(AlertDetails.this, MapsActivity.class);
                        startActivity(intent);

                }
                else if(alertSource.equals("urdualerts")){
                        Intent intent = new Intent(AlertDetails.this, UrduMapsActivity.class);
                        startActivity(intent);

                }
                else if(alertSource.equals("punjabialerts")) {
                        Intent intent = new Intent(AlertDetails.this, PunjabiMapsActivity.class);
                        startActivity(intent);

                }
                else if(alertSource.equals("balochialerts")){
                        Intent intent = new Intent(AlertDetails.this, BalochiMapsActivity.class);
                        startActivity(intent);

                }
                else if(alertSource.equals("pashtoalerts")){
                        Intent intent = new Intent(AlertDetails.this, PashtoMapsActivity.class);
                        startActivity(intent);

                } else if (alertSource.equals("sindhialerts")) {
                        Intent intent = new Intent(AlertDetails.this, SindhiMapsActivity.class);
                        startActivity(intent);
                }else if (alertSource.equals("archivesindhidalerts")) {
                        Intent intent = new Intent(AlertDetails.this, ArchieveSindhiMapsActivity.class);
                        startActivity(intent);
                }else if (alertSource.equals("archivepashtodalerts")) {
                        Intent intent = new Intent(AlertDetails.this, ArchievePashtoMapsActivity.class);
                        startActivity(intent);
                }else if (alertSource.equals("archiveurdudalerts")) {
                        Intent intent = new Intent(AlertDetails.this, ArchieveUrduMapsActivity.class);
                        startActivity(intent);
                }else if (alertSource.equals("archivebalochidalerts")) {
                        Intent intent = new Intent(AlertDetails.this, ArchievebalochiMapsActivity.class);
                        startActivity(intent);
                }else if (alertSource.equals("archivepunjabidalerts")) {
                        Intent intent = new Intent(AlertDetails.this, ArchievePunjabiMapsActivity.class);
                        startActivity(intent);
                }else {
                    Intent intent = new Intent(AlertDetails.this, ArchieveMapsActivity.class);
                    startActivity(intent);
                }

            }
        });




        // Wi-Fi is checked first. The dialog then appears unless the active network is a connected
        // mobile network. For example, Wi-Fi off with mobile data up loads the map, while Wi-Fi
        // off with no network shows the dialog. The map is requested only in the two branches
        // without the dialog.
        if (!wifiManager.isWifiEnabled()) {

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // setWifiEnabled is tried first. If Wi-Fi still reads as off right
                                // after, the hidden setMobileDataEnabled method is invoked by
                                // reflection, and any exception from that is ignored.
                                wifiManager.setWifiEnabled(true);
                                dialog.dismiss();
                                if (!wifiManager.isWifiEnabled()) {

                                    try {

                                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                                        Method setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                                        setMobileDataEnabledMethod.setAccessible(true);
                                        setMobileDataEnabledMethod.invoke(connectivityManager, true);
                                    } catch (Exception e) {

                                        // mobile data could not be switched on; nothing else to do
                                    }
                                }

                            }
                        });

                alertDialog.show();
            } else {

                // The map fragment comes from the layout. getMapAsync calls back on the main
                // thread once the map is ready, and assigning the callback to the field keeps it
                // reachable.
                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                mapFragment.getMapAsync(mapReadyCallback = new AlertMapReadyCallback(alert));
            }
        } else {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(mapReadyCallback = new AlertMapReadyCallback(alert));
        }

        // Registered with this activity as its lifecycle owner, so it is active only while the
        // screen is started. It replaces the default back action with the same steps as the back
        // button: release, then navigate.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (audioUrl != null) {
                    // release the audio player
                    if (audioPlayer != null) {
                        audioPlayer.releasePlayer();
                    }
                    audioThread.quitSafely();
                    executor.shutdown();
                }

                // Same mapping as the back button, checked in a different order. The values are
                // matched exactly and are all different, so the order does not change the result.
                if (alertSource.equals("alerts")) {
                    Intent intent = new Intent(AlertDetails.this, MapsActivity.class);
                    startActivity(intent);
                } else if (alertSource.equals("urdualerts")) {
                    Intent intent = new Intent(AlertDetails.this, UrduMapsActivity.class);
                    startActivity(intent);
                } else if (alertSource.equals("pashtoalerts")) {
                    Intent intent = new Intent(AlertDetails.this, PashtoMapsActivity.class);
                    startActivity(intent);
                } else if (alertSource.equals("sindhialerts")) {
                    Intent intent = new Intent(AlertDetails.this, SindhiMapsActivity.class);
                    startActivity(intent);
                } else if (alertSource.equals("punjabialerts")) {
                    Intent intent = new Intent(AlertDetails.this, PunjabiMapsActivity.class);
                    startActivity(intent);
                } else if (alertSource.equals("balochialerts")) {
                    Intent intent = new Intent(AlertDetails.this, BalochiMapsActivity.class);
                    startActivity(intent);
                }else if (alertSource.equals("archivesindhidalerts")) {
                    Intent intent = new Intent(AlertDetails.this, ArchieveSindhiMapsActivity.class);
                    startActivity(intent);
                }else if (alertSource.equals("archivepashtodalerts")) {
                    Intent intent = new Intent(AlertDetails.this, ArchievePashtoMapsActivity.class);
                    startActivity(intent);
                }else if (alertSource.equals("archiveurdudalerts")) {
                    Intent intent = new Intent(AlertDetails.this, ArchieveUrduMapsActivity.class);
                    startActivity(intent);
                }else if (alertSource.equals("archivebalochidalerts")) {
                    Intent intent = new Intent(AlertDetails.this, ArchievebalochiMapsActivity.class);
                    startActivity(intent);
                }else if (alertSource.equals("archivepunjabidalerts")) {
                    Intent intent = new Intent(AlertDetails.this, ArchievePunjabiMapsActivity.class);
                    startActivity(intent);
                }else {
                    Intent i = new Intent(AlertDetails.this, ArchieveMapsActivity.class);
                    startActivity(i);
                }
            }
        });


    }

    /**
     * The player, if one was created, is released; the audio thread and executor always stop.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
        }
        // quitSafely lets messages that are already due finish and drops delayed ones, so a
        // dispatcher already posted can complete.
        audioThread.quitSafely();
        // shutdown lets tasks already submitted finish and rejects new ones.
        executor.shutdown();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a playing player is paused; a null or idle one is left as it is.
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pauseAudio();
            }

        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back from the stopped state runs onRestart and then onResume, so the source is
        // set here and again in onResume.
        if (audioUrl != null) {
            try {
                audioPlayer.setAudioSource(audioUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new executor is created on every resume because onStop shuts the previous one down,
        // and a shut-down executor rejects new tasks.
        executor = Executors.newSingleThreadExecutor();
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        if (audioUrl != null) {
            try {
                // Sets the audio source again, since onStop releases the player whenever the
                // screen stops.
                audioPlayer.setAudioSource(audioUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The player is released on every stop, while the audio thread keeps running until
        // onDestroy or a back action.
        if (audioPlayer != null) {
            audioPlayer.releasePlayer();
        }
        executor.shutdown();
    }
}
