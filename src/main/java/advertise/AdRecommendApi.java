/*
 * Declares one Retrofit GET call that sends type and id as query parameters and returns the AdInfo
 * result wrapped in a NetworkResultHandler.
 */
package advertise;

import retrofit2.http.GET;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;

import app.network.callback.NetworkResultHandler;

import admodel.AdInfo;

/**
 * 广告接口
 *
 */
public interface AdRecommendApi {

    @GET("api/m/advertise/v2/n/get")
    @NotNull
    NetworkResultHandler<AdInfo> getAdRecommend(@Query("type") @NotNull String type, @Query("id") @NotNull String id);

}
