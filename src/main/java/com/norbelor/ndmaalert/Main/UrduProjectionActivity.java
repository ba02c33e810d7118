/*
 * Hazard projection screen for the Urdu list, with a language picker and an archive link. onCreate
 * binds the views and then wires the picker: the language button shows it with the Urdu option
 * checked, and tapping an option saves that option's label under "language" in the "User"
 * preferences and opens the projection screen for that language. When wifi is switched on, or a
 * connected mobile network is active, an empty ProjectionAdapter is attached and the Urdu
 * projections are requested through NetworkManager, with UrduProjectionResult receiving the reply;
 * otherwise a dialog asks for a network.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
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
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapters.ProjectionAdapter;
import app.maps.SystemBarsInsetsListener;
import notification.NotificationChannelFactory;

public class UrduProjectionActivity extends AppCompatActivity {


    /**
     * Kept as a field because the dialog's OK handler reads it after onCreate has returned.
     */
    public WifiManager wifiManager;
    /**
     * The "User" preferences, where a chosen language is stored under the key "language".
     */
    public SharedPreferences prefs;
    public RadioButton englishRadio, urduRadio,pashtoRadio,sindhiRadio,punjabiRadio,balochiRadio;
    public Button clearButton;
    public RadioGroup languageGroup;
    /**
     * The label of the last option picked, as shown on its RadioButton, which is the value written
     * to preferences.
     */
    public String selectedLanguage;
    /**
     * The picker panel; it is shown by the language button and hidden by the clear button or after
     * a choice.
     */
    public RelativeLayout languageLayout;
    public ImageView languageButton,archiveButton;
    public TextView titleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With decor fitting off, the content draws behind the system bars, and the root view's
        // insets are routed to SystemBarsInsetsListener.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        setContentView(R.layout.activity_prjpdf);
        View rootview = findViewById(R.id.rootlayoutprpdf);
        SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener();
        ViewCompat.setOnApplyWindowInsetsListener(rootview, insetsListener);

        RelativeLayout back=findViewById(R.id.back);
        titleView=findViewById(R.id.tv_title);
        archiveButton=findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        clearButton=findViewById(R.id.clear);
        languageGroup=findViewById(R.id.groupradio);
        languageLayout=findViewById(R.id.langugaelayout);
        languageButton=findViewById(R.id.language);
        englishRadio=findViewById(R.id.radia_id1);
        urduRadio=findViewById(R.id.radia_id2);
        pashtoRadio=findViewById(R.id.radia_id3);
        sindhiRadio=findViewById(R.id.radia_id4);
        punjabiRadio=findViewById(R.id.radia_id5);
        balochiRadio=findViewById(R.id.radia_id6);

        prefs = getSharedPreferences("User", MODE_PRIVATE);
        prefs.getString("language", "English");

        // Opening the picker checks the Urdu option, so the click handlers below find a checked
        // id.
        languageButton.setOnClickListener(view -> {
            languageLayout.setVisibility(View.VISIBLE);
            urduRadio.setChecked(true);
        });

        languageGroup.setOnCheckedChangeListener(new RadioCheckListener());


        // Each option's click handler follows the same steps and differs only in the screen it
        // opens. A RadioButton is checked before its click listener runs, so checkedId normally
        // names the tapped option; -1 means the group has nothing checked, and then only a toast
        // is shown.
        englishRadio.setOnClickListener(view -> {
            int checkedId = languageGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                Toast.makeText(UrduProjectionActivity.this, "No answer has been selected," +
                                "Please select your answer first",
                        Toast.LENGTH_SHORT).show();

            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton rb = languageGroup
                        .findViewById(checkedId);
                // The stored value is the option's displayed text rather than its view id, so
                // changing a label changes what is saved.
                selectedLanguage = rb.getText().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("language", selectedLanguage);
                // apply writes to disk in the background, but the new value is already visible to
                // reads of these preferences in this process.
                editor.apply();
                prefs.getString("language", "English");

                Intent intent = new Intent(UrduProjectionActivity.this, ProjectionActivity.class);
                startActivity(intent);
            }
        });
        urduRadio.setOnClickListener(view -> {
            int checkedId = languageGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                Toast.makeText(UrduProjectionActivity.this, "No answer has been selected," +
                                "Please select your answer first",
                        Toast.LENGTH_SHORT).show();

            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton rb = languageGroup
                        .findViewById(checkedId);
                selectedLanguage = rb.getText().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                prefs.getString("language", "English");

                // Choosing Urdu starts this same activity again rather than staying on the current
                // one.
                Intent intent = new Intent(UrduProjectionActivity.this, UrduProjectionActivity.class);
                startActivity(intent);
            }
        });

        pashtoRadio.setOnClickListener(view -> {
            int checkedId = languageGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                Toast.makeText(UrduProjectionActivity.this, "No answer has been selected," +
                                "Please select your answer first",
                        Toast.LENGTH_SHORT).show();

            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton rb = languageGroup
                        .findViewById(checkedId);
                selectedLanguage = rb.getText().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                prefs.getString("language", "English");

                Intent intent = new Intent(UrduProjectionActivity.this, PashtoProjectionActivity.class);
                startActivity(intent);
            }
        });

        sindhiRadio.setOnClickListener(view -> {
            int checkedId = languageGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                Toast.makeText(UrduProjectionActivity.this, "No answer has been selected," +
                                "Please select your answer first",
                        Toast.LENGTH_SHORT).show();

            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton rb = languageGroup
                        .findViewById(checkedId);
                selectedLanguage = rb.getText().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                prefs.getString("language", "English");

                Intent intent = new Intent(UrduProjectionActivity.this, SindhiProjectionActivity.class);
                startActivity(intent);
            }
        });

        punjabiRadio.setOnClickListener(view -> {
            int checkedId = languageGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                Toast.makeText(UrduProjectionActivity.this, "No answer has been selected," +
                                "Please select your answer first",
                        Toast.LENGTH_SHORT).show();

            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton rb = languageGroup
                        .findViewById(checkedId);
                selectedLanguage = rb.getText().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                prefs.getString("language", "English");

                Intent intent = new Intent(UrduProjectionActivity.this, PunjabiProjectionActivity.class);
                startActivity(intent);
            }
        });

        balochiRadio.setOnClickListener(view -> {
            int checkedId = languageGroup.getCheckedRadioButtonId();
            if (checkedId == -1) {
                Toast.makeText(UrduProjectionActivity.this, "No answer has been selected," +
                                "Please select your answer first",
                        Toast.LENGTH_SHORT).show();

            } else {
                languageLayout.setVisibility(View.INVISIBLE);
                RadioButton rb = languageGroup
                        .findViewById(checkedId);
                selectedLanguage = rb.getText().toString();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("language", selectedLanguage);
                editor.apply();
                prefs.getString("language", "English");

                Intent intent = new Intent(UrduProjectionActivity.this, BalochiProjectionActivity.class);
                startActivity(intent);
            }
        });


        // Clear hides the picker without saving anything or leaving the screen.
        clearButton.setOnClickListener(view -> languageLayout.setVisibility(View.INVISIBLE));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleView.setText("Hazard Projections");

        // The notification channel is registered only on API 33 (TIRAMISU) and later; the channel
        // itself comes from NotificationChannelFactory.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel channel = NotificationChannelFactory.createChannel();
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
            // The header back button opens MainLayoutone without finishing, so this screen stays
            // on the back stack, unlike the system back handler at the end.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UrduProjectionActivity.this, MainLayoutone.class));

                }

            });

        // the projections are only loaded when wifi or mobile data is available
        boolean isConnected = false;
        // Wifi being switched on counts as connected even before it joins a network; otherwise
        // only a connected mobile network counts, so a connected network of any other type leads
        // to the dialog.
        if (wifiManager.isWifiEnabled()) {
            isConnected = true;
        } else {
            final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()
                    && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                isConnected = true;
            } else {
                // With no usable network the dialog is shown and isConnected stays false, so this
                // onCreate requests nothing and attaches no adapter, even if OK later brings a
                // network up.
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi." +
                        "Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK first asks the system to enable wifi and checks the state right away;
                        // only if wifi still reports off does it try mobile data, and any failure
                        // there is ignored.
                        wifiManager.setWifiEnabled(true);
                        dialog.dismiss();
                        if (!wifiManager.isWifiEnabled()) {
                            // fall back to switching on mobile data through the hidden API
                            try {
                                final ConnectivityManager connectionmanager = (ConnectivityManager)
                                        getSystemService(CONNECTIVITY_SERVICE);
                                Method connectionManagerMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                                connectionManagerMethod.setAccessible(true);
                                connectionManagerMethod.invoke(connectionmanager, true);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
                alertDialog.show();
            }
        }
        // The adapter starts with an empty list, so the screen shows no rows until
        // UrduProjectionResult handles the reply.
        if (isConnected) {
            ArrayList<Projection> projections = new ArrayList<>();
            ProjectionAdapter adapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            NetworkManager networkManager = NetworkManager.getInstance(UrduProjectionActivity.this);
            Gson gson = new Gson();
            // A new Gson is built for this screen and handed to the result object together with
            // the adapter it fills.
            networkManager.getProjectionsUrdu(new UrduProjectionResult(this, gson, adapter));

            // The archive button gets its listener only on this path, so without a connection this
            // code leaves it with none.
            archiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UrduProjectionActivity.this, UrduArchieveProjectionActivity.class));
                }
            });
        }
        // Enabled from the start, this replaces the default back behaviour: it opens MainLayoutone
        // and finishes this screen so that it leaves the back stack.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(UrduProjectionActivity.this,MainLayoutone.class));
                finish();
            }
        });
    }

}
