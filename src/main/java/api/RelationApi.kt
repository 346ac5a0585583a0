package api

import app.api2.MarbleApiService
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipDetail
import io.reactivex.Observable

/**
 * Relation requests of the relation flower, in Chinese text. The answer is unwrapped and
 * delivered on the main thread.
 */
class RelationApi {
    fun getRelationFlower(id: String): Observable<RelationShipDetail> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.DrareTecApi::class.java)
            .getRelationPetal("cn", id)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }
}
