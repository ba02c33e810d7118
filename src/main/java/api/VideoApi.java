/*
 * Retrofit turns this interface into a client; each getVideoList call returns a new Call, to be
 * executed or enqueued once.
 */
package api;

import com.norbelor.ndmaalert.network.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The disaster lens video list, relative to the base URL ActivityGlobalLens gives Retrofit.
 */
public interface VideoApi {

    @GET("api/AllLens")
    Call<ApiResponse> getVideoList();
}
