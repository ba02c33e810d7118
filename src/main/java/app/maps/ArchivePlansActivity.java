package app.maps;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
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

import adapters.PlanAdapter;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.Main.MainLayoutone;
import com.norbelor.ndmaalert.Main.PlansActivity;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import notification.NotificationChannelFactory;

/**
 * Archive screen built on the PDF layout. It lists plans unless neither wifi nor a mobile
 * connection is available.
 */
public final class ArchivePlansActivity extends AppCompatActivity {
    public WifiManager wifiManager;
    public TextView tv_title;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // -- Let the layout draw behind the status/nav bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_pdf);

        // -- Pad the root layout by the window insets so content isn't cut off by the system bars.
        View rootlayoutpdf = findViewById(R.id.rootlayoutpdf);
        ViewCompat.setOnApplyWindowInsetsListener(rootlayoutpdf, new PdfInsetListener());

        ImageView img_back = findViewById(R.id.img_back1);
        ImageView archieve = findViewById(R.id.archieve);
        tv_title = findViewById(R.id.tv_title);
        // Must be set before the connectivity check below reads it.
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        // -- Create the notification channel on API 33+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(NotificationManager.class).createNotificationChannel(NotificationChannelFactory.createChannel());
        }

        // -- Hide the archive icon — this screen already is the archive.
        archieve.setVisibility(View.INVISIBLE);

        RecyclerView rv = findViewById(R.id.recycler);
        rv.setLayoutManager(new LinearLayoutManager(this));

        tv_title.setText("Archive Plans");

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PlansActivity without finishing, so this screen stays in the back stack.
                startActivity(new Intent(ArchivePlansActivity.this, PlansActivity.class));
            }
        });

        // -- With wifi off and no mobile data connection, offer to turn them on instead of loading the plans.
        label_l1:
        {
            if (!wifiManager.isWifiEnabled()) {
                NetworkInfo activeNetInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // With wifi off, loading goes ahead only over a connected network of type
                // TYPE_MOBILE. With wifi on, this check is skipped even if wifi is not
                // connected.
                if (activeNetInfo == null || !activeNetInfo.isConnected() || activeNetInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("WIFI");
                    alertDialog.setMessage("Please turn on your mobile data or wifi.Service is currently unavailable");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ArchivePlansActivity activity = ArchivePlansActivity.this;
                            activity.wifiManager.setWifiEnabled(true);
                            dialog.dismiss();
                            // Checked again right away. If wifi is still off, mobile data is tried
                            // instead.
                            if (!activity.wifiManager.isWifiEnabled()) {
                                // -- Wifi could not be turned on: try to switch mobile data on through the hidden API.
                                try {
                                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
                                    Method method = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                                    method.setAccessible(true);
                                    // Any failure here is ignored. Neither branch loads the plans
                                    // afterwards.
                                    method.invoke(connectivityManager, true);
                                } catch (Exception exception) {
                                }
                            }
                        }
                    });
                    alertDialog.show();
                    // Leaves the block without loading plans. The back handler below is still
                    // registered.
                    break label_l1;
                }
            }

            // -- Load the plan list into an initially empty adapter.
            PlanAdapter adapter = new PlanAdapter(new ArrayList<>());
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
            // The parser fills this adapter when the result arrives.
            NetworkManager.getInstance(this).getPlans(new PlansResultCallback(this, new Gson(), adapter));
        }

        // System Back opens MainLayoutone and finishes this screen. img_back instead opens
        // PlansActivity and keeps this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                ArchivePlansActivity activity = ArchivePlansActivity.this;
                activity.startActivity(new Intent(activity, MainLayoutone.class));
                activity.finish();
            }
        });
    }
}
