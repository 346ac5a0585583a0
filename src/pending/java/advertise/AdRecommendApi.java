package advertise;

import kv0.f_2;
import kv0.t_2;

import app.annotation2.k_2;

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
    @k_2
    NetworkResultHandler<AdInfo> getAdRecommend(@t_2("type") @k_2 String type, @t_2("id") @k_2 String id);

}
