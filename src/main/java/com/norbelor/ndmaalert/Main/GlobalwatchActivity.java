/*
 * Shows the Global Watch list and a language picker. onCreate binds the layout and wires each
 * radio button to save its label under "language" in the "User" preferences and open a screen for
 * that language. It then loads data only if a connection check passes: enabled Wi-Fi is enough,
 * and with Wi-Fi off an active, connected mobile network is required. Otherwise a dialog tries to
 * turn Wi-Fi and then mobile data on. Loading goes through the NetworkManager singleton, whose
 * reply reaches GlobalWatchResultCallback together with the adapter backing the RecyclerView.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.GlobalWatch;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapters.GlobalWatchAdapter;
import app.maps.GlobalwatchInsetListener;
import notification.NotificationChannelFactory;

public class GlobalwatchActivity extends AppCompatActivity {
    /**
     * Both icons are set to INVISIBLE in onCreate right after lookup; the archive icon only gets a
     * click listener on the paths that start a load.
     */
    public ImageView archiveIcon,languageIcon;


    /**
     * Kept as a field because the dialog's OK handler reads and changes Wi-Fi state after onCreate
     * has returned.
     */
    public WifiManager wifiManager;
    public RadioGroup radioGroup;
    public RadioButton englishRadio, urduRadio, pashtoRadio, sindhiRadio;

    public TextView title;
    public Button clear;

    /**
     * Holds the visible label of the last chosen radio button, which is also the value written to
     * preferences.
     */
    public String selectedLanguage;
public SharedPreferences preferences;
    /**
     * Panel holding the radio group; the language icon shows it, and both the clear button and any
     * completed selection hide it again.
     */
    public RelativeLayout languageLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn edge to edge from here on, so keeping views clear of the system bars is
        // left to the inset listener installed on the root view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_prjpdf);
        View rootView = findViewById(R.id.rootlayoutprpdf);

        // Use custom Java class for insets
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new GlobalwatchInsetListener());
        RelativeLayout imgBack = findViewById(R.id.back);
        title=findViewById(R.id.tv_title);
        archiveIcon=findViewById(R.id.archieve);
        archiveIcon.setVisibility(View.INVISIBLE);
        RecyclerView recyclerView=findViewById(R.id.recycler);
        clear=findViewById(R.id.clear);
        radioGroup = findViewById(R.id.groupradio);
        languageLayout = findViewById(R.id.langugaelayout);
        languageIcon=findViewById(R.id.language);
        languageIcon.setVisibility(View.INVISIBLE);
        englishRadio = findViewById(R.id.radia_id1);
        urduRadio = findViewById(R.id.radia_id2);
        pashtoRadio = findViewById(R.id.radia_id3);
        sindhiRadio = findViewById(R.id.radia_id4);
        // The "User" file and "language" key are shared by every selection handler below;
        // "English" is the default used when nothing was saved yet.
        preferences=getSharedPreferences("User", Context.MODE_PRIVATE);
        preferences.getString("language","English");

        // Opening the panel pre-checks English, so the group already has a checked id before the
        // user taps anything.
        languageIcon.setOnClickListener(v -> {
            languageLayout.setVisibility(View.VISIBLE);
            englishRadio.setChecked(true);

        });
        // That group listener only looks up the checked button, so all saving and navigation
        // happens in the per-button click listeners that follow.
        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        // A RadioButton is checked before its click listener runs, so selectedId is normally the
        // tapped button; the -1 branch is for a group with nothing checked. English reopens this
        // same activity.
        englishRadio.setOnClickListener(v -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();

            // find the radiobutton by returned id
            if (selectedId == -1) {
                // no radio buttons are checked
                Toast.makeText(GlobalwatchActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                // The saved value is the button's displayed text, so changing a label in the
                // layout changes what gets stored.
                selectedLanguage = radioButton.getText().toString();

                // apply() writes to disk in the background, but the new value is visible at once
                // to code reading these preferences in this process.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                preferences.getString("language", "English");
                // A new GlobalwatchActivity is started on top; this instance is not finished, so
                // back returns to it.
                Intent intent = new Intent(GlobalwatchActivity.this, GlobalwatchActivity.class);
                startActivity(intent);
            }
        });
        // Same steps as the English handler, except that it opens UrduProjectionActivity.
        urduRadio.setOnClickListener(v -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();

            // find the radiobutton by returned id
            if (selectedId == -1) {
                // no radio buttons are checked
                Toast.makeText(GlobalwatchActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                selectedLanguage = radioButton.getText().toString();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                preferences.getString("language", "English");
                Intent intent = new Intent(GlobalwatchActivity.this, UrduProjectionActivity.class);
                startActivity(intent);
            }
        });

        // Same steps again, ending in PashtoProjectionActivity.
        pashtoRadio.setOnClickListener(v -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();

            // find the radiobutton by returned id
            if (selectedId == -1) {
                // no radio buttons are checked
                Toast.makeText(GlobalwatchActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                selectedLanguage = radioButton.getText().toString();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                preferences.getString("language", "English");
                Intent intent = new Intent(GlobalwatchActivity.this, PashtoProjectionActivity.class);
                startActivity(intent);
            }
        });

        // Same steps again, ending in SindhiProjectionActivity.
        sindhiRadio.setOnClickListener(v -> {
            int selectedId = radioGroup.getCheckedRadioButtonId();

            // find the radiobutton by returned id
            if (selectedId == -1) {
                // no radio buttons are checked
                Toast.makeText(GlobalwatchActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton radioButton = radioGroup.findViewById(selectedId);
                selectedLanguage = radioButton.getText().toString();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                preferences.getString("language", "English");
                Intent intent = new Intent(GlobalwatchActivity.this, SindhiProjectionActivity.class);
                startActivity(intent);
            }
        });

        // Clear only hides the panel; the checked button and any saved language stay as they were.
        clear.setOnClickListener(view -> {
            languageLayout.setVisibility(View.INVISIBLE);
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        title.setText("Global Watch");


        // The notification channel is created only on API 33 (TIRAMISU) and above; on older
        // versions this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel serviceChannel = NotificationChannelFactory.createChannel();

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);


        // The on-screen back control opens MainLayoutone without finishing this activity, unlike
        // the system back callback below.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GlobalwatchActivity.this, MainLayoutone.class);
                startActivity(intent);
            }
        });


        // Example: Wi-Fi off and mobile data connected gives isConnected and isMobile both true,
        // so the list loads. Wi-Fi off with no network gives a null info, both flags false, and
        // the dialog is shown.
        if (!wifiManager.isWifiEnabled()) {
            ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            boolean isConnected = info != null &&
                    info.isConnected();
            boolean isMobile = info != null &&
                    info.getType()==ConnectivityManager.TYPE_MOBILE;
            // Both operands are already computed booleans, so the non-short-circuit & gives the
            // same result as &&.
            if (isConnected & isMobile){
                // The adapter starts with an empty list, and GlobalWatchResultCallback fills it
                // once the network reply arrives.
                ArrayList<GlobalWatch> globalWatchModelArrayList = new ArrayList<>();
                GlobalWatchAdapter adapter = new GlobalWatchAdapter(globalWatchModelArrayList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
                NetworkManager networkManager = NetworkManager.getInstance(this);
                Gson gson = new Gson();
                networkManager.getGlobalWatch(new GlobalWatchResultCallback(this,gson,adapter));
                // The archive icon only becomes clickable to ArchieveProjectionActivity on the
                // paths that start a load.
                archiveIcon.setOnClickListener(view -> {
                    startActivity(new Intent(GlobalwatchActivity.this,ArchieveProjectionActivity.class));
                });

            }else {
                // On this path no adapter is attached, so the RecyclerView stays empty until the
                // activity is opened again.
                AlertDialog mAlertDialog = new AlertDialog.Builder(GlobalwatchActivity.this).create();
                mAlertDialog.setTitle("WIFI");
                mAlertDialog.setMessage("Please turn on your mobile data or wifi." +
                        "Service is currently unavailable");
                // OK first asks for Wi-Fi to be enabled, then dismisses, and only if Wi-Fi still
                // reads as off does it try mobile data.
                mAlertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> {
                    wifiManager.setWifiEnabled(true);
                    dialog.dismiss();
                    if (!wifiManager.isWifiEnabled()) {
                        ConnectivityManager dataManager = (ConnectivityManager)
                                getSystemService(Context.CONNECTIVITY_SERVICE);
                        // Mobile data is switched through a non-public ConnectivityManager method
                        // found by reflection; any exception is caught and ignored, so the dialog
                        // simply closes.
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
            // With Wi-Fi enabled, loading starts without checking that a network is actually
            // connected.
            ArrayList<GlobalWatch> globalWatchModelArrayList = new ArrayList<>();
            GlobalWatchAdapter adapter = new GlobalWatchAdapter(globalWatchModelArrayList);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            NetworkManager networkManager = NetworkManager.getInstance(this);
            Gson gson = new Gson();
            networkManager.getGlobalWatch(new GlobalWatchResultCallback(this,gson,adapter));
            archiveIcon.setOnClickListener(view -> {
                startActivity(new Intent(GlobalwatchActivity.this,ArchieveProjectionActivity.class));
            });

        }


        // System back opens MainLayoutone and finishes this activity, so it leaves no copy of this
        // screen on the stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                    startActivity(new Intent(GlobalwatchActivity.this,MainLayoutone.class));
                    finish();


            }
        };
        // Tied to this activity's lifecycle, so the dispatcher drops the callback once the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }




}
