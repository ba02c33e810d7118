/*
 * Retrofit callback for the ActivityGlobalLens video list. On a successful response with a
 * non-empty data list, it works out the current quarter, sorts the list in place with
 * VideoSeasonComparator and puts a new VideoAdapter holding that list on lensRecycler. An
 * unsuccessful HTTP status does nothing, and an empty or missing list or a failed call is only
 * logged.
 */
package app.maps;

import android.util.Log;

import adapters.VideoAdapter;
import com.norbelor.ndmaalert.Main.ActivityGlobalLens;
import com.norbelor.ndmaalert.model.VideoItem;
import com.norbelor.ndmaalert.network.ApiResponse;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Sorts the loaded videos by how far their season is from the current quarter,
// then shows them in the activity's RecyclerView.
public final class VideoListCallback implements Callback<ApiResponse> {

    public final ActivityGlobalLens activity;

    public VideoListCallback(ActivityGlobalLens activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.isSuccessful()) {
            ApiResponse apiResponse = response.body();
            List<VideoItem> videoList = apiResponse.getData();

            if (videoList != null && !videoList.isEmpty()) {

                // Current quarter of the year, 1 to 4
                int currentSeason = 2;
                // Calendar.MONTH counts from 0, so one is added. For example, August gives 8,
                // which is above 6 and not above 9, so the season becomes 3.
                int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                if (month <= 3) {
                    currentSeason = 1;
                } else if (month > 6) {
                    currentSeason = month <= 9 ? 3 : 4;
                }

                if (videoList.isEmpty()) {
                    Log.e("API_ERROR", "Video list is null or empty");
                } else {
                    // The closest season comes first.
                    Collections.sort(videoList, new VideoSeasonComparator(activity, currentSeason));
                }

                // The adapter's context and items fields are set directly before it is attached,
                // so it shows the sorted list itself.
                VideoAdapter adapter = new VideoAdapter();
                adapter.context = activity;
                adapter.items = videoList;
                activity.lensRecycler.setAdapter(adapter);
                return;
            }
            Log.e("API_ERROR", "Video list is null or empty");
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // Retrofit calls this for network errors and for failures while building the request or
        // handling the response; nothing is shown to the user.
        Log.e("API_ERROR", t.getMessage());
    }
}
