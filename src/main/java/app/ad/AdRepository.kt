/*
 * Fetches a recommended ad for a type and id by delegating to the AdRecommendApi service, which
 * RetrofitManager creates once per repository instance.
 */
package app.ad

import advertise.AdRecommendApi
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import admodel.AdInfo

class AdRepository {

    private val api =
        RetrofitManager.getInstance().getService(AdRecommendApi::class.java)

    fun getAd(
        type: String,
        id: String
    ):
            NetworkResultHandler<AdInfo> {
        return api.getAdRecommend(type, id)
    }

}
