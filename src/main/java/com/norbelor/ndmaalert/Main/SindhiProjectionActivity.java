/*
 * Shows a list of hazard projections loaded through NetworkManager's Sindhi projection request,
 * together with a language picker that stores the chosen label under "language" in the "User"
 * preferences and opens the screen for that language. onCreate wires everything in one pass, in
 * this order: edge-to-edge layout, view lookup, picker listeners, a notification channel on API 33
 * and above, and then a connectivity check. That check either shows a reconnect dialog or starts
 * the request. The request uses a SindhiProjectionResult callback that is bound to an adapter
 * which begins empty. The back control and system back both lead to MainLayoutone.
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
import notification.NotificationChannelFactory;

public class SindhiProjectionActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read again inside the dialog's OK handler to see whether the request to
     * turn Wi-Fi on took effect.
     */
    public WifiManager wifiManager;
    public ImageView languageButton;
    public RelativeLayout languageLayout;
    /**
     * Holds the six language radio buttons; each button's click handler reads the group's checked
     * id rather than the clicked view.
     */
    public RadioGroup radioGroup;
    /**
     * Private "User" preferences file; the picker writes the chosen language label here under the
     * key "language".
     */
    public SharedPreferences prefs;
    public RadioButton radioEnglish;
    public RadioButton radioUrdu;
    public RadioButton radioPashto;
    public RadioButton radioSindhi;
    public RadioButton radioPunjabi;
    public RadioButton radioBalochi;
    public Button clearButton;
    /**
     * Text of the checked radio button, set just before it is saved; it stays null until the user
     * picks a language.
     */
    public String selectedLanguage;
    public TextView titleText;
    /**
     * Gets a click listener only on the paths that start the projection request; on the
     * reconnect-dialog path it has none.
     */
    public ImageView archiveButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the status and navigation bars, which is why the root view
        // needs the insets listener that follows.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_prjpdf);
        View rootView = findViewById(R.id.rootlayoutprpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener()); // Apply insets listener to the root layout

        RelativeLayout backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.tv_title);
        archiveButton = findViewById(R.id.archieve);
        RecyclerView recyclerView = findViewById(R.id.recycler);


        clearButton=findViewById(R.id.clear);
        radioGroup = findViewById(R.id.groupradio);
        languageLayout = findViewById(R.id.langugaelayout);
        languageButton = findViewById(R.id.language);
        radioEnglish = findViewById(R.id.radia_id1);
        radioUrdu = findViewById(R.id.radia_id2);
        radioPashto = findViewById(R.id.radia_id3);
        radioSindhi = findViewById(R.id.radia_id4);
        radioPunjabi = findViewById(R.id.radia_id5);
        radioBalochi = findViewById(R.id.radia_id6);
        prefs = getSharedPreferences("User", Context.MODE_PRIVATE);
        String savedLanguage = prefs.getString("language", "English");

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageLayout.setVisibility(View.VISIBLE);
                // Opening the picker pre-selects Sindhi, the language whose projections this
                // screen requests.
                radioSindhi.setChecked(true);
            }
        });



        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        // All six language handlers run the same steps and differ only in the screen they start:
        // English opens ProjectionActivity, Urdu UrduProjectionActivity, Pashto
        // PashtoProjectionActivity, Sindhi this activity again, Punjabi PunjabiProjectionActivity
        // and Balochi BalochiProjectionActivity.
        radioEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int checkedId = radioGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing in the group is checked; in that
                // case only a toast appears, and neither the preference nor the screen changes.
                if (checkedId == -1) {
                    Toast.makeText(SindhiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    // Clicking a radio button checks it before its click listener runs, so the
                    // checked id here is the id of the button just clicked.
                    RadioButton radioButton = radioGroup.findViewById(checkedId);
                    selectedLanguage=radioButton.getText().toString();

                    // Save selected language in SharedPreferences
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", selectedLanguage);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the read that follows and the next screen already see the new
                    // value.
                    editor.apply();

                    String storedLanguage = prefs.getString("language", "English");

                    // No finish() follows, so this activity stays on the back stack under the new
                    // screen.
                    startActivity(new Intent(SindhiProjectionActivity.this, ProjectionActivity.class));


                }
            }
        });

        radioUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == -1) {
                    Toast.makeText(SindhiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedId);
                    selectedLanguage=radioButton.getText().toString();

                    // Save selected language in SharedPreferences
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    String storedLanguage = prefs.getString("language", "English");

                    startActivity(new Intent(SindhiProjectionActivity.this, UrduProjectionActivity.class));


                }
            }
        });
        radioPashto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == -1) {
                    Toast.makeText(SindhiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedId);
                    selectedLanguage=radioButton.getText().toString();

                    // Save selected language in SharedPreferences
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    String storedLanguage = prefs.getString("language", "English");

                    startActivity(new Intent(SindhiProjectionActivity.this, PashtoProjectionActivity.class));


                }
            }
        });
        radioSindhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == -1) {
                    Toast.makeText(SindhiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedId);
                    selectedLanguage=radioButton.getText().toString();

                    // Save selected language in SharedPreferences
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    String storedLanguage = prefs.getString("language", "English");

                    // Picking Sindhi starts a fresh copy of this activity on top of the current
                    // one, which runs the whole of onCreate again, including the connectivity
                    // check and the request.
                    startActivity(new Intent(SindhiProjectionActivity.this, SindhiProjectionActivity.class));


                }
            }
        });
        radioPunjabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == -1) {
                    Toast.makeText(SindhiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedId);
                    selectedLanguage=radioButton.getText().toString();

                    // Save selected language in SharedPreferences
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    String storedLanguage = prefs.getString("language", "English");

                    startActivity(new Intent(SindhiProjectionActivity.this, PunjabiProjectionActivity.class));


                }
            }
        });
        radioBalochi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == -1) {
                    Toast.makeText(SindhiProjectionActivity.this, "No answer has been selected,Please select your answer first", Toast.LENGTH_SHORT).show();
                } else {
                    languageLayout.setVisibility(View.INVISIBLE);
                    RadioButton radioButton = radioGroup.findViewById(checkedId);
                    selectedLanguage=radioButton.getText().toString();

                    // Save selected language in SharedPreferences
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", selectedLanguage);
                    editor.apply();

                    String storedLanguage = prefs.getString("language", "English");

                    startActivity(new Intent(SindhiProjectionActivity.this, BalochiProjectionActivity.class));


                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the picker without saving; the radio selection stays as it was.
                languageLayout.setVisibility(View.INVISIBLE);
            }
        });


        // Both request paths below set the layout manager again before attaching the adapter, and
        // the later call replaces this one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleText.setText("Hazard Projections");

        // This block runs only on API 33 (TIRAMISU) and above; on older versions this screen
        // creates no channel.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
        {
            NotificationChannel notificationChannel = NotificationChannelFactory.createChannel();
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the system back handler below, this control does not finish the current
                // activity, so it stays under MainLayoutone.
                Intent intent=new Intent(SindhiProjectionActivity.this,MainLayoutone.class);
                startActivity(intent);
            }
        });



        // The request starts when Wi-Fi is on, or when Wi-Fi is off but the active network is a
        // connected mobile network. If Wi-Fi is off and there is no active network, or the network
        // is disconnected, or it is not mobile, the dialog appears and no request starts.
        if(!wifiManager.isWifiEnabled())
        {
            ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if(networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != ConnectivityManager.TYPE_MOBILE)
            {
                AlertDialog alertDialog = new AlertDialog.Builder(SindhiProjectionActivity.this).create();
                alertDialog.setTitle("WIFI");
                alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,"OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Wi-Fi is tried first, and mobileDataON is used only if Wi-Fi still reads
                        // as off right after the request. Neither step restarts the projection
                        // request, so the list keeps its empty adapter.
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

                // The adapter starts on an empty list. The SindhiProjectionResult callback
                // receives this adapter and a Gson instance along with the request's outcome.
                ArrayList<Projection> projections=new ArrayList<>();
                ProjectionAdapter projectionAdapter = new ProjectionAdapter(projections);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(projectionAdapter);
                NetworkManager networkManager = NetworkManager.getInstance(SindhiProjectionActivity.this);
                Gson gson = new Gson();
                networkManager.getProjectionsSindhi( new SindhiProjectionResult(SindhiProjectionActivity.this,gson,projectionAdapter));

                archiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens SindhiArchieveProjectionActivity without finishing this screen.
                        startActivity(new Intent(SindhiProjectionActivity.this, SindhiArchieveProjectionActivity.class));
                                 }
                });


            }

        }



        else
        {
            // Same setup as the mobile-data branch. This branch is taken whenever Wi-Fi reports
            // enabled, without checking that it is actually connected.
            ArrayList<Projection> projections=new ArrayList<>();
            ProjectionAdapter projectionAdapter = new ProjectionAdapter(projections);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(projectionAdapter);
            NetworkManager networkManager = NetworkManager.getInstance(SindhiProjectionActivity.this);
            Gson gson = new Gson();
            networkManager.getProjectionsSindhi(new SindhiProjectionResult(SindhiProjectionActivity.this,gson,projectionAdapter));

            archiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SindhiProjectionActivity.this, SindhiArchieveProjectionActivity.class));
                               }
            });


        }

        // Registered with enabled set to true, so it replaces the default back behaviour. It opens
        // MainLayoutone and finishes this activity, unlike the back control, which leaves this
        // activity in place.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(SindhiProjectionActivity.this,MainLayoutone.class));
                finish();
            }
        });
    }


    /**
     * Looks up the hidden ConnectivityManager.setMobileDataEnabled(boolean) by reflection, makes
     * it accessible and calls it with true. Any exception, such as the method being absent or the
     * call being refused, is caught and dropped, so the caller gets no sign of whether mobile data
     * changed.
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
