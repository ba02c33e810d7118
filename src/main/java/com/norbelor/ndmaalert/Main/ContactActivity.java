/*
 * Shows a list of contacts fetched through NetworkManager. onCreate sets up edge-to-edge layout
 * and back navigation, shows the progress bar, then requests contacts. The callback hides the bar,
 * parses the JSON body with Gson into APIResultContact, and attaches a ContactAdapter over its
 * data. An empty or unparsable response is only logged.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.APIResultContact;
import com.norbelor.ndmaalert.model.Contact;
import com.norbelor.ndmaalert.network.IResult;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.util.List;

import adapters.ContactAdapter;
import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;

public class ContactActivity extends LocationProgressActivity {
    public RecyclerView      contactList;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(),false);
        setContentView(R.layout.activity_contact);
        final View rootView = findViewById(R.id.rootlayoutcontact);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsInsetsListener());

        RelativeLayout backLayout = findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                {

                    startActivity(new Intent(ContactActivity.this, MainLayoutone.class));

                }

            }
        });
        contactList = findViewById(R.id.contactRecyclerView);

        // The layout manager is set up front, but no adapter is attached until a response arrives,
        // so the list stays empty until then.
        contactList.setLayoutManager(new LinearLayoutManager(this));



        // The bar is shown before the request. The callback hides it first on every path,
        // including empty or null results.
        showProgressBar();
        NetworkManager networkManager = NetworkManager.getInstance(this);
        final Gson gson = new Gson();
        networkManager.getContact(new IResult()           {
            @Override
            public void notifyResult(String result)  {
                hideProgressBar();
                // Both null and "" go to the logging branch, so the list keeps no adapter.
                if (result != null && !result.isEmpty()) {
                    APIResultContact apiResult = gson.fromJson(result, APIResultContact.class);
                    // Gson's fromJson returns null for a body with no JSON value, such as
                    // whitespace only, so this check guards getData.
                    if (apiResult == null) {
                        Log.e("API", "apiResult is null");
                        return;
                    }
                    List<Contact> list = apiResult.getData();
                    // A new adapter is created over the parsed list each time a result arrives.
                    ContactAdapter adapter = new ContactAdapter(list);
                    contactList.setAdapter(adapter);

                }

                else {
                    Log.e("API", "Empty response");
                }

            }
        });


        // Back press opens MainLayoutone and finishes this activity. The back bar above starts it
        // without finishing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                {
                                        startActivity(new Intent(ContactActivity.this, MainLayoutone.class));
                    finish();
                }

            }
        });



    }
}
