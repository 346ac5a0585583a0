/*
 * Fetches the list of relation balls through the shared Retrofit manager's DrareTecApi service. It
 * returns the network result handler as is, so any subscribing or error handling is left to the
 * caller.
 */
package app.relation

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.search.suggestion.SearchSuggestionPresenter
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean

class RelationBallProvider : SearchSuggestionPresenter() {
    /**
     * Always passes the fixed argument "cn" to getTypeRelationTop on the DrareTecApi service.
     */
    fun getRelationBall(): NetworkResultHandler<List<DrareTecBean.RelationBall>?> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.DrareTecApi::class.java)
            .getTypeRelationTop("cn")
    }
}
