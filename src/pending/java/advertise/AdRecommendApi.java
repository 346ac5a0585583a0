package advertise;

import kv0.f_2;
import kv0.t_2;

import org.jetbrains.annotations.NotNull;

import app.network.callback.NetworkResultHandler;

import admodel.AdInfo;

/**
 * 广告接口
 *
 */
public interface AdRecommendApi {

    /**
     * Fetches a recommended ad for the given type and id.
     */
    @f_2("api/m/advertise/v2/n/get")
    @NotNull
    NetworkResultHandler<AdInfo> getAdRecommend(@t_2("type") @NotNull String type, @t_2("id") @NotNull String id);

}
