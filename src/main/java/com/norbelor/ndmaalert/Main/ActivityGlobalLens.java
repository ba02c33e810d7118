package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activity.BackPressCallback;
import api.VideoApi;
import appcompat.ComponentActivityBase;

import com.google.android.filament.utils.h_2;
import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;

import http.OkHttpClient;

import interceptor.RequestInterceptor;

import java.util.Calendar;
import java.util.WeakHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.maps.VideoListCallback;

import viewcompat.EdgeToEdgeHelper;
import viewcompat.ViewCompatHelper;
import viewcompat.InsetsCompat;

public class ActivityGlobalLens extends ComponentActivityBase {

    public RecyclerView lensRecycler;
    public TextView quarterLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_glens);

        View rootLayout = findViewById(R.id.glenslayout);

        WeakHashMap<View, InsetsCompat> insetsMap = ViewCompatHelper.insetsMap;
        ViewCompatHelper.WindowInsetsApi.setOnApplyWindowInsetsListener(rootLayout, new h_2());


        // Bind views
        lensRecycler = findViewById(R.id.recyclerView);
        // Only the layout manager is attached here; no adapter is set in this method.
        lensRecycler.setLayoutManager(new LinearLayoutManager());
        quarterLabel = findViewById(R.id.quater);

        ImageView backImg = findViewById(R.id.img_back);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("Pakistan Disaster Lens");

        // Calculate current quarter
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. In May, MONTH is 4, month is 5
        // and the quarter is 2.
        int month = calendar.get(Calendar.MONTH) + 1;
        int quarter;
        if (month <= 3) quarter = 1;
        else if (month <= 6) quarter = 2;
        else if (month <= 9) quarter = 3;
        else quarter = 4;
        quarterLabel.setVisibility(View.VISIBLE);
        // Shows, for example, "Q4" from October to December.
        quarterLabel.setText("Q" + (quarter));

        backImg.setOnClickListener(view -> {
            // Leaves this activity on the stack; only the system back handler below finishes it.
            startActivity(new Intent(this, DewListActivity.class));
        });

        // Retrofit setup
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Must be added before the builder is passed to the OkHttpClient constructor.
        clientBuilder.interceptors.add(new RequestInterceptor());
        OkHttpClient client = new OkHttpClient(clientBuilder);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.a();
        // Retrofit issues its calls through this client, so requests pass the interceptor.
        retrofitBuilder.callFactory = client;
        Gson gson = new Gson();
        retrofitBuilder.converterFactories.add(new GsonConverterFactory(gson));
        Retrofit retrofit = retrofitBuilder.build();

        VideoApi apiService = retrofit.create(VideoApi.class);

        // Runs asynchronously, and VideoListCallback receives this activity.
        apiService.getVideoList().enqueue(new VideoListCallback(this));
        BackPressCallback callback = new BackPressCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(ActivityGlobalLens.this, DewListActivity.class));
                finish();

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    /**
     * Case-insensitive substring match on full English month names. Anything unmatched,
     * abbreviations included, gives 4: "March 2024" gives 1, but "Sep" gives 4. A null month
     * throws NullPointerException.
     */
    public static int quarterOf(String month) {
        month = month.toLowerCase();
        if (month.contains("january") || month.contains("february") || month.contains("march")) return 1;
        if (month.contains("april") || month.contains("may") || month.contains("june")) return 2;
        if (month.contains("july") || month.contains("august") || month.contains("september")) return 3;
        return 4;
    }
}
