/*
 * Screen that shows the disaster lens video list together with a label for the current calendar
 * quarter. onCreate draws edge to edge, binds the list and the label, and computes the quarter
 * from the device clock. It then builds a Retrofit client whose answers arrive on the main thread
 * and enqueues the video list request to a VideoListCallback that gets this activity. The back
 * image and system back both open DewListActivity, and only system back finishes this activity.
 * quarterOf is a separate static helper that maps a month name to its quarter.
 */
package com.norbelor.ndmaalert.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import api.VideoApi;
import app.maps.SystemBarsInsetsListener;

import com.google.gson.Gson;
import com.norbelor.ndmaalert.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Calendar;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.maps.VideoListCallback;

public class ActivityGlobalLens extends AppCompatActivity {

    public RecyclerView lensRecycler;
    public TextView quarterLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_glens);

        View rootLayout = findViewById(R.id.glenslayout);

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new SystemBarsInsetsListener());


        // Bind views
        lensRecycler = findViewById(R.id.recyclerView);
        lensRecycler.setLayoutManager(new LinearLayoutManager(this));
        quarterLabel = findViewById(R.id.quater);

        ImageView backImg = findViewById(R.id.img_back);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText("Pakistan Disaster Lens");

        // Calculate current quarter
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added; for example August is 7, becoming 8, which
        // falls in quarter 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int quarter;
        if (month <= 3) quarter = 1;
        else if (month <= 6) quarter = 2;
        else if (month <= 9) quarter = 3;
        else quarter = 4;
        quarterLabel.setVisibility(View.VISIBLE);
        quarterLabel.setText("Q" + quarter);

        backImg.setOnClickListener(view -> {
            startActivity(new Intent(this, DewListActivity.class));
        });

        // Retrofit setup
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The logging interceptor is added at its default level, which logs nothing until a level
        // is set.
        clientBuilder.interceptors().add(new HttpLoggingInterceptor());
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit requires the base URL to end in a slash for relative endpoint paths to resolve
        // under it.
        retrofitBuilder.baseUrl("https://www.relief-portal.example/");
        retrofitBuilder.client(client);
        // Answers on the main thread, as Retrofit does on a device (off a device it cannot tell it is on Android).
        retrofitBuilder.callbackExecutor(ContextCompat.getMainExecutor(this));
        Gson gson = new Gson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        Retrofit retrofit = retrofitBuilder.build();

        VideoApi apiService = retrofit.create(VideoApi.class);

        // The request runs asynchronously; the callback receives this activity and updates the
        // screen when the answer arrives.
        apiService.getVideoList().enqueue(new VideoListCallback(this));
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(ActivityGlobalLens.this, DewListActivity.class));
                finish();

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    /**
     * Lowercases the input and checks quarters in order by substring, so the first match wins. For
     * example "Release in August" gives 3. Any string with no full month name, such as "Aug" or an
     * empty string, gives 4. A null argument throws NullPointerException.
     */
    public static int quarterOf(String month) {
        month = month.toLowerCase();
        if (month.contains("january") || month.contains("february") || month.contains("march")) return 1;
        if (month.contains("april") || month.contains("may") || month.contains("june")) return 2;
        if (month.contains("july") || month.contains("august") || month.contains("september")) return 3;
        return 4;
    }
}
