/*
 * Screen that loads best practices from the network and shows them in a two-column grid. onCreate
 * draws the layout edge to edge and starts the progress indicator. It then requests the data
 * through NetworkManager, and the result callback hides the progress, parses the JSON with Gson
 * and attaches a PracticeAdapter. Both the on-screen back control and system back open
 * NidmOptions, but only system back finishes this activity.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PracticeAdapter;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;
import com.norbelor.ndmaalert.model.APIResultNidmPractice;
import com.norbelor.ndmaalert.model.NidmPractice;
import com.norbelor.ndmaalert.network.IResult;
import com.norbelor.ndmaalert.network.NetworkManager;

import java.util.List;

import app.maps.SystemBarsInsetsListener;
import app.maps.LocationProgressActivity;

public class ActivityBestPractices extends LocationProgressActivity {
    public RecyclerView practiceRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content draws behind the system bars; the insets listener on the root view receives the
        // bar sizes.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_bestpractices);


        View rootLayout = findViewById(R.id.rootlayout);

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new SystemBarsInsetsListener());

        practiceRecycler = findViewById(R.id.recyclerView);
        RelativeLayout backbtn = findViewById(R.id.back);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This does not finish the activity, so it stays on the back stack beneath
                // NidmOptions.
                startActivity(new Intent(ActivityBestPractices.this, NidmOptions.class));
            }
        });

        showProgressBar();

        NetworkManager networkManager = NetworkManager.getInstance(this);
        Gson gson = new Gson();

        networkManager.getBestPractices(new IResult() {
            @Override
            public void notifyResult(String response) {
                // The progress is hidden before the response is checked, so it goes away on empty
                // and null results too.
                hideProgressBar();
                if (response != null && !response.isEmpty()) {
                    APIResultNidmPractice apiResult = gson.fromJson(response, APIResultNidmPractice.class);
                    // A null parse result is logged and leaves the recycler without an adapter.
                    if (apiResult == null) {
                        Log.e("API", "apiResult is null");
                        return;
                    }

                    List<NidmPractice> practiceList = apiResult.getData();
                    // The layout manager is set only once data arrives, so the recycler has none
                    // until then.
                    practiceRecycler.setLayoutManager(new GridLayoutManager(ActivityBestPractices.this, 2));
                    PracticeAdapter practiceAdapter = new PracticeAdapter(ActivityBestPractices.this, practiceList);
                    practiceRecycler.setAdapter(practiceAdapter);

                } else {
                    Log.e("API", "Empty response");
                }
            }

        });

        getOnBackPressedDispatcher().addCallback(
                this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        startActivity(new Intent(ActivityBestPractices.this, NidmOptions.class));
                        finish();
                    }
                }
        );

    }

}
