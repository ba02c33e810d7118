/*
 * onCreate binds the layout and fills the option list. It hands the list to OptionListAdapter with
 * a MainLayoutHolder listener and gives each tile a listener that opens its screen. The location
 * dialog appears only while no choice is stored and fine location is not granted. The version
 * check runs on every creation, through NetworkManager with a VersionCheckCallback.
 */
package com.norbelor.ndmaalert.Main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.databinding.ActivityHomelayoutoneBinding;
import com.norbelor.ndmaalert.model.OptionList;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.util.ArrayList;

import adapters.OptionListAdapter;
import app.maps.LocationPermissionDeniedListener;
import app.maps.LocationPermissionGrantedListener;
import app.maps.LocationProgressActivity;
import app.maps.MainLayoutHolder;
import app.maps.MainLayoutInsetListener;
import app.maps.VersionCheckCallback;

/**
 * The home screen: the tiles of the main screens, the list of further options, the one-time
 * location permission dialog and the check for a newer app version.
 */
public class MainLayoutone extends LocationProgressActivity {
    public final ArrayList<OptionList> options = new ArrayList<>();
    /**
     * The private "User" preferences file, read here for the stored location choice.
     */
    public SharedPreferences preferences;
    public ActivityHomelayoutoneBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_homelayoutone);
        // The binding takes the first child of contentLayout instead of inflating its own view, so
        // it must come after setContentView.
        binding = ActivityHomelayoutoneBinding.bind(contentLayout.getChildAt(0));
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new MainLayoutInsetListener());
        preferences = getSharedPreferences("User", MODE_PRIVATE);

        // The adapter routes a tap by these exact labels; any other label opens the public
        // service messages.
        options.add(new OptionList("Safety\nGuideLines", R.drawable.ic_guidelines));
        // Each label includes its line break, for example "DM\nPlans", and that full string is
        // what must match.
        options.add(new OptionList("Best\nPractices", R.drawable.ic_practices));
        options.add(new OptionList("DM\nPlans", R.drawable.ic_plans));
        options.add(new OptionList("Public Service\nMessages", R.drawable.ic_psm));
        OptionListAdapter adapter = new OptionListAdapter(this, options);
        // Set before the adapter is attached to the list, so no row can be tapped before the
        // listener exists.
        adapter.listener = new MainLayoutHolder(this);
        binding.datarecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.datarecycler.setAdapter(adapter);

        // Each tile opens its screen without finishing this one, so back returns to the home
        // screen.
        binding.earthquakealert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainLayoutone.this, EarthquakeActivity.class));
            }
        });

        binding.contact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainLayoutone.this, ContactActivity.class));
            }
        });

        binding.ngo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainLayoutone.this, Ngo.class));
            }
        });

        binding.relief.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainLayoutone.this, NearbyShalterMapsActivity.class));
            }
        });

        binding.alert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainLayoutone.this, MapsActivity.class));
            }
        });

        binding.projection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainLayoutone.this, ProjectionActivity.class));
            }
        });

        binding.globalwatch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainLayoutone.this, GlobalwatchActivity.class));
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plain text with the app name and a store link for this package, offered through
                // a chooser titled with the share string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                        + ": https://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser shows the picker every time instead of letting a default app take
                // the text.
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });

        // The dialog is offered once: either button stores the choice under "Locationpermission".
        if (preferences.getString("Locationpermission", null) == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Both conditions must hold: either a stored choice or an already granted fine
            // location permission skips the dialog, so a user who granted it in system settings
            // never sees it.
            new AlertDialog.Builder(this)
                    .setTitle("Location")
                    .setMessage("Allow the app to use your location to show alerts, NGOs and shelters near you?")
                    .setPositiveButton("Allow", new LocationPermissionGrantedListener(this))
                    .setNegativeButton("Deny", new LocationPermissionDeniedListener(this))
                    .show();
        }

        // Runs on each creation of this screen; the callback receives this activity and a Gson
        // instance for the reply.
        NetworkManager.getInstance(this).getLatestVersion(new VersionCheckCallback(this, new Gson()));
    }
}
