/*
 * Shows the Balochi list of hazard projections, plus a language picker that jumps to the
 * projection screen for another language. onCreate binds the views and wires six radio-button
 * handlers. Each handler stores the checked button's label under "language" in the "User"
 * preferences and then starts its own projection activity. On Android 13+ it registers a
 * notification channel, and then it checks connectivity. If Wi-Fi is off and no mobile connection
 * is up, it shows an alert instead of loading. Otherwise it attaches an empty ProjectionAdapter
 * and asks NetworkManager for the Balochi projections, passing a BalochiProjectionResult that
 * holds the adapter and a Gson instance.
 */
package com.norbelor.ndmaalert.Main;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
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
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import adapters.ProjectionAdapter;
import app.maps.SystemBarsInsetsListener;
import notification.NotificationChannelFactory;

public class BalochiProjectionActivity extends AppCompatActivity {
    public static final int           DEFAULT_VALUE = 0;
    /**
     * Panel that holds the language radio group. The language icon shows it, and the clear button
     * or a language choice hides it again.
     */
    public RelativeLayout             languageLayout;
    public ImageView languageIcon;
    /**
     * Six language buttons, each with its own click handler that opens a different activity. The
     * sixth one reopens this Balochi screen.
     */
    public RadioButton radioFirst;
    public RadioButton radioSecond;
    public RadioButton radioThird;
    public RadioButton radioFourth;
    public RadioButton radioFifth;
    public RadioButton radioSixth;
    public Button                     clearButton;
    public RadioGroup                 radioGroup;
    /**
     * Label of the checked radio button, captured just before it is written to preferences under
     * "language".
     */
    public String                     selectedLanguage;
    /**
     * Private "User" preferences file. The only key this screen reads or writes is "language".
     */
    public SharedPreferences          preferences;
    public ImageView archiveIcon;
    public TextView                   titleText;
    /**
     * Kept as a field because the alert's OK handler reads and toggles Wi-Fi after onCreate has
     * returned.
     */
    public WifiManager                wifiManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false lets content draw behind the status and navigation bars.
        // SystemBarsInsetsListener on the root view then applies the bar insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        setContentView(R.layout.activity_prjpdf);
        final View rootView = findViewById(R.id.rootlayoutprpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());
        RelativeLayout backLayout = findViewById(R.id.back);
        titleText = findViewById(R.id.tv_title);
        this.archiveIcon = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        clearButton = findViewById(R.id.clear);
        radioGroup = findViewById(R.id.groupradio);
        languageLayout = findViewById(R.id.langugaelayout);
        languageIcon = findViewById(R.id.language);
        radioFirst = findViewById(R.id.radia_id1);
        radioSecond = findViewById(R.id.radia_id2);
        radioThird = findViewById(R.id.radia_id3);
        radioFourth = findViewById(R.id.radia_id4);
        radioFifth = findViewById(R.id.radia_id5);
        radioSixth = findViewById(R.id.radia_id6);
        preferences = getSharedPreferences("User",MODE_PRIVATE);
        // Falls back to "Balochi" when no language has been saved yet.
        final String savedLanguage = preferences.getString("language", "Balochi");
        languageIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                languageLayout.setVisibility(View.VISIBLE);
                // Pre-checks the button whose handler reopens this Balochi screen, so the picker
                // opens on the current language.
                radioSixth.setChecked(true);

            }
        });

        RadioCheckedListener listener = new RadioCheckedListener();
        radioGroup.setOnCheckedChangeListener(listener);
        radioFirst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The group reports -1 when no button is checked. The handler reads the group's
                // checked id rather than the clicked view v.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    // no radio buttons are checked
                    Toast.makeText(BalochiProjectionActivity.this,"No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                }
                else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    // Looks the button up by the group's checked id, so the saved text is the
                    // label of whichever button is checked.
                    RadioButton radioButton = radioGroup.findViewById(selectedId);
                    selectedLanguage = radioButton.getText().toString();
                    final SharedPreferences.Editor editor = preferences.edit();
                    // apply() writes to disk in the background, but the in-memory value changes at
                    // once. The next getString and the activity started below already see the new
                    // language.
                    editor.putString("language", selectedLanguage);
                    editor.apply();
                    final String storedLanguage = preferences.getString("language", "English");
                    // The first button leads to ProjectionActivity.
                    startActivity(new Intent(BalochiProjectionActivity.this, ProjectionActivity.class));

                }
            }
        });
        // Same flow as the first button; only the target differs, here UrduProjectionActivity.
        radioSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(BalochiProjectionActivity.this,"No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                }
                else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(selectedId);
                    selectedLanguage = radioButton.getText().toString();
                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();
                    final String storedLanguage = preferences.getString("language", "English");
                    startActivity(new Intent(BalochiProjectionActivity.this, UrduProjectionActivity.class));
                }
            }
        });
        // Same flow, with PashtoProjectionActivity as the target.
        radioThird.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(BalochiProjectionActivity.this,"No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                }
                else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(selectedId);
                    selectedLanguage = radioButton.getText().toString();
                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();
                    final String storedLanguage = preferences.getString("language", "English");
                    startActivity(new Intent(BalochiProjectionActivity.this, PashtoProjectionActivity.class));
                }
            }
        });
        // Same flow, with SindhiProjectionActivity as the target.
        radioFourth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(BalochiProjectionActivity.this,"No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                }
                else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(selectedId);
                    selectedLanguage = radioButton.getText().toString();
                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();
                    final String storedLanguage = preferences.getString("language", "English");
                    startActivity(new Intent(BalochiProjectionActivity.this, SindhiProjectionActivity.class));
                }
            }
        });
        // Same flow, with PunjabiProjectionActivity as the target.
        radioFifth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(BalochiProjectionActivity.this,"No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                }
                else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(selectedId);
                    selectedLanguage = radioButton.getText().toString();
                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();
                    final String storedLanguage = preferences.getString("language", "English");
                    startActivity(new Intent(BalochiProjectionActivity.this, PunjabiProjectionActivity.class));
                }
            }
        });
        // Same flow, but it starts a new BalochiProjectionActivity. This instance is not finished,
        // so it stays below the new one on the back stack.
        radioSixth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int selectedId = radioGroup.getCheckedRadioButtonId();
                if (selectedId == -1) {
                    Toast.makeText(BalochiProjectionActivity.this,"No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                }
                else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(selectedId);
                    selectedLanguage = radioButton.getText().toString();
                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();
                    final String storedLanguage = preferences.getString("language", "English");
                    startActivity(new Intent(BalochiProjectionActivity.this, BalochiProjectionActivity.class));
                }
            }
        });

        // Only hides the panel. The checked button and the saved preference are left unchanged.
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                languageLayout.setVisibility(View.INVISIBLE);

            }
        });

        // The loading branches set a LinearLayoutManager again before attaching the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleText.setText("Hazard Projections");

        // Ensure notification channel is available on Android 13+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Registering a channel whose id already exists does not reset the user's settings for
            // it, so this runs on every onCreate.
            NotificationChannel channel = NotificationChannelFactory.createChannel();

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back bar starts MainLayoutone without finishing this activity, unlike the
                // back-press callback.
                startActivity(new Intent   (BalochiProjectionActivity.this, MainLayoutone.class));


            }
        });


        // The alert appears only when Wi-Fi is off and the active network is absent, disconnected
        // or not mobile. For example, Wi-Fi on takes the outer else, and Wi-Fi off with mobile
        // data connected takes the inner else; both load projections.
        if (!wifiManager.isWifiEnabled()) {
            ConnectivityManager             cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // OK first tries to switch Wi-Fi on. If Wi-Fi still reports off, it tries
                        // the mobile-data toggle below, and any exception there is dropped.
                        // Nothing is loaded from this handler, so the list stays without an
                        // adapter until the screen is opened again.
                        wifiManager.setWifiEnabled(true);
                        dialog.dismiss();
                        if (!wifiManager.isWifiEnabled()) {
                            ConnectivityManager dataManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                            Method dataMtd = null;
                            try {
                                dataMtd = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);

                                dataMtd.setAccessible(true);
                                dataMtd.invoke(dataManager, true);

                            } catch (Exception e) {
                            }
                        }
                    }
                });
                // On this path no adapter is attached and the archive icon gets no listener.
                alertDialog.show();
            } else {
                // The adapter starts over an empty list. BalochiProjectionResult receives the
                // adapter and Gson so it can handle the response when the request completes.
                final List<Projection> projections = new ArrayList<>();
                ProjectionAdapter adapter = new ProjectionAdapter(projections);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);

                // NetworkManager is obtained through getInstance with this activity as the
                // context.
                NetworkManager networkManager = NetworkManager.getInstance(this);
                final Gson gson = new Gson();
                networkManager.getProjectionsbalochi(new BalochiProjectionResult(this, gson, adapter));
                // The archive listener is attached only on the loading paths. When the alert path
                // runs, tapping the archive icon does nothing.
                archiveIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        startActivity(new Intent(BalochiProjectionActivity.this, BalochiArchieveProjectionActivity.class));
                    }
                });

            }
        } else {


            // Wi-Fi is on here. The setup mirrors the mobile-data branch: an empty adapter, the
            // Balochi request, and the archive link.
            final List<Projection> projections = new ArrayList<>();
           ProjectionAdapter adapter = new ProjectionAdapter(projections);
           recyclerView.setLayoutManager(new LinearLayoutManager(this));
          recyclerView.setAdapter(adapter);

            NetworkManager networkManager = NetworkManager.getInstance(this);
            final Gson gson = new Gson();
            networkManager.getProjectionsbalochi(new BalochiProjectionResult(this, gson, adapter));
            archiveIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(BalochiProjectionActivity.this, BalochiArchieveProjectionActivity.class));
                }
            });




        }


        // Back press opens MainLayoutone and finishes this instance, so returning from there does
        // not come back to this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                {
                                        startActivity(new Intent(BalochiProjectionActivity.this, MainLayoutone.class));
                    finish();
                }

            }
        });



    }
}
