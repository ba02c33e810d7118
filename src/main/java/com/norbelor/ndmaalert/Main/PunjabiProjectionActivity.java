/*
 * Shows the Punjabi list of hazard projections and lets the user switch to another language's
 * projection screen. onCreate sets up the header, a language picker panel of six radio buttons and
 * the back handling, then checks connectivity once. When offline it shows a dialog that tries to
 * turn on wifi or mobile data. When online it attaches an empty ProjectionAdapter and asks
 * NetworkManager for the Punjabi projections through PunjabiProjectionCallback. Each valid picker
 * choice saves the checked button's text under "language" in the "User" preferences, then starts
 * the activity for that choice.
 */
package com.norbelor.ndmaalert.Main;

import android.annotation.SuppressLint;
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
import com.norbelor.ndmaalert.model.Projection;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import adapters.ProjectionAdapter;
import app.maps.SystemBarsInsetsListener;
import notification.NotificationChannelFactory;

public class PunjabiProjectionActivity extends AppCompatActivity {
    /**
     * Six language choices; each click handler below stores the checked label and opens one target
     * activity, with radio5 reopening this same screen.
     */
    public RadioButton radio1, radio2, radio3, radio4, radio5, radio6;
    /**
     * Text of the most recently chosen radio button, the same value that is written to
     * preferences.
     */
    public String selection;
    public RadioGroup radioGroup;
    /**
     * langbtn opens the picker panel; archieve leads to the archived Punjabi projections, but only
     * after an online start.
     */
    public ImageView langbtn,archieve;
    /**
     * Picker panel: langbtn shows it, and close or any valid choice hides it.
     */
    public RelativeLayout langLayout;
    public Button close;

    /**
     * Read once in onCreate to test whether wifi is enabled, and used again by the offline
     * dialog's OK button.
     */
    public WifiManager wifiManager;


    /**
     * The private "User" preferences file, where the chosen language text is kept under the key
     * "language".
     */
    public SharedPreferences preferences;

    public TextView textview_title;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the system bars, so the root view gets an insets listener;
        // setContentView must come first so findViewById can find that root.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_prjpdf);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlayoutprpdf),new SystemBarsInsetsListener());

        RelativeLayout backButton = findViewById(R.id.back);
        textview_title = findViewById(R.id.tv_title);
        archieve = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);


        close = findViewById(R.id.clear);
        radioGroup = findViewById(R.id.groupradio);
        langLayout = findViewById(R.id.langugaelayout);
        langbtn = findViewById(R.id.language);
        radio1 = findViewById(R.id.radia_id1);
        radio2 = findViewById(R.id.radia_id2);
        radio3 = findViewById(R.id.radia_id3);
        radio4 = findViewById(R.id.radia_id4);

        radio5 = findViewById(R.id.radia_id5);
        radio6 = findViewById(R.id.radia_id6);
        preferences = getSharedPreferences("User",MODE_PRIVATE);
        String savedLanguage = preferences.getString("language","Punjabi");


        langbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the picker checks radio5, the choice that leads back to this Punjabi
                // screen, so the group already has a selection.
                langLayout.setVisibility(View.VISIBLE);
                radio5.setChecked(true);
            }
        });

        // The group has its own checked-change listener in addition to the per-button click
        // handlers that follow.
        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when nothing in the group is checked; only in
                // that case is the toast shown, and nothing is saved or opened.
                int checkedradioId = radioGroup.getCheckedRadioButtonId();
                if (checkedradioId == -1) {
                    Toast.makeText(PunjabiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    langLayout.setVisibility(View.INVISIBLE);
                    // The label comes from whichever button the group reports as checked, looked
                    // up by its id, rather than from the clicked field itself.
                    RadioButton radioButton = radioGroup.findViewById(checkedradioId);
                    selection = radioButton.getText().toString();

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selection);
                    editor.apply();
                    String storedLanguage = preferences.getString("language","English");

                    // The new screen is stacked on top, because this activity is not finished
                    // here.
                    Intent intent = new Intent(PunjabiProjectionActivity.this,  ProjectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Same steps as radio1, ending in UrduProjectionActivity; radio3, radio4 and radio6 differ
        // only in opening the Pashto, Sindhi and Balochi screens.
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedradioId = radioGroup.getCheckedRadioButtonId();
                if (checkedradioId == -1) {
                    Toast.makeText(PunjabiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    langLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedradioId);
                    selection = radioButton.getText().toString();

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selection);
                    editor.apply();
                    String storedLanguage = preferences.getString("language","English");

                    Intent intent = new Intent(PunjabiProjectionActivity.this,  UrduProjectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedradioId = radioGroup.getCheckedRadioButtonId();
                if (checkedradioId == -1) {
                    Toast.makeText(PunjabiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    langLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedradioId);
                    selection = radioButton.getText().toString();

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selection);
                    editor.apply();
                    String storedLanguage = preferences.getString("language","English");

                    Intent intent = new Intent(PunjabiProjectionActivity.this,  PashtoProjectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedradioId = radioGroup.getCheckedRadioButtonId();
                if (checkedradioId == -1) {
                    Toast.makeText(PunjabiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    langLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedradioId);
                    selection = radioButton.getText().toString();

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selection);
                    editor.apply();
                    String storedLanguage = preferences.getString("language","English");

                    Intent intent = new Intent(PunjabiProjectionActivity.this,  SindhiProjectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        radio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedradioId = radioGroup.getCheckedRadioButtonId();
                if (checkedradioId == -1) {
                    Toast.makeText(PunjabiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    langLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedradioId);
                    selection = radioButton.getText().toString();

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selection);
                    editor.apply();
                    String storedLanguage = preferences.getString("language","English");

                    // radio5 starts a fresh instance of this same class, which runs onCreate again
                    // and repeats the connectivity check and the Punjabi request.
                    Intent intent = new Intent(PunjabiProjectionActivity.this,  PunjabiProjectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        radio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedradioId = radioGroup.getCheckedRadioButtonId();
                if (checkedradioId == -1) {
                    Toast.makeText(PunjabiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    langLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedradioId);
                    selection = radioButton.getText().toString();

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("language", selection);
                    editor.apply();
                    String storedLanguage = preferences.getString("language","English");

                    Intent intent = new Intent(PunjabiProjectionActivity.this,  BalochiProjectionActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Hides the picker without saving anything or leaving the screen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                langLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Set up RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        textview_title.setText("Hazard Projections");

        // The notification channel is created only on API 33 (TIRAMISU) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationChannel channel = NotificationChannelFactory.createChannel();

            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);


        // Header back starts MainLayoutone without finishing this activity, whereas the system
        // back handler below also calls finish.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PunjabiProjectionActivity.this, MainLayoutone.class);
                startActivity(intent);
            }
        });

        // Without wifi, only a connected mobile network counts as online
        boolean noConnection = false;
        // With wifi enabled this check is skipped, and the screen counts as online even if wifi
        // has no connection. Example: wifi off and an active network that is connected but not of
        // mobile type gives true; wifi off with a connected mobile network gives false.
        if (!wifiManager.isWifiEnabled()) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            noConnection = activeNetworkInfo == null || !activeNetworkInfo.isConnected() || activeNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE;
        }

        if (noConnection) {

            // Offline path: no adapter is attached and no request is sent, so the list stays empty
            // until the screen is opened again.
            final AlertDialog alertDialog = new AlertDialog.Builder(PunjabiProjectionActivity.this).create();
            alertDialog.setTitle("WIFI");
            alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (d, which) -> {
                // OK first asks to enable wifi; the mobile data route is tried only if wifi still
                // reports disabled right afterwards.
                wifiManager.setWifiEnabled(true);
                d.dismiss();
                if (!wifiManager.isWifiEnabled()) {
                    setMobileDataEnabled(PunjabiProjectionActivity.this,true);
                }
            });
            alertDialog.show();
        } else {
            // The adapter starts from an empty list and is attached before the request, so the
            // RecyclerView already has an adapter while the response is pending.
            ArrayList<Projection> projections = new ArrayList<>();
            ProjectionAdapter projectionAdapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(projectionAdapter);


                            NetworkManager networkManager = NetworkManager.getInstance(this);
                    Gson gson = new Gson();

                    // The callback is handed this activity, the Gson instance and the adapter,
                    // which is how the response is connected to the list.
                    networkManager.getProjectionsPunjabi(new PunjabiProjectionCallback(this, gson, projectionAdapter));


            // Set only on the online path, so after an offline start tapping the archive icon does
            // nothing.
            archieve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(PunjabiProjectionActivity.this, PunjabiArchieveProjectionActivity.class);
                    startActivity(intent);
                }
            });


        }
        // Registered with this activity as lifecycle owner and enabled from the start; it replaces
        // the default back behaviour by opening MainLayoutone and finishing this screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(PunjabiProjectionActivity.this, MainLayoutone.class);
                startActivity(intent);

                finish();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    // Hidden platform API reached through reflection; failures are ignored
    private void setMobileDataEnabled(Context context, boolean enabled) {
        // The method is looked up by name with a single boolean parameter; if it is absent or the
        // call is refused, the empty catch absorbs it and the OK handler returns normally.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(connectivityManager, enabled);
        } catch (Exception e) {
        }
    }
}
