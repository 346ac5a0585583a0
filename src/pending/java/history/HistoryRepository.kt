/*
 * Fetches one page of ongoing history items through the Retrofit HistoryApi service and returns it
 * as an RxJava Observable.
 */
package history

import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.brimemex.dls.marble.common.integration.RetrofitManager
import history.api.HistoryNetwork
import history.model.HistoryResponse
import io.reactivex.Observable as Observable2

class HistoryRepository {

    fun getHistoryOnGoingList(
        isNetWork: Boolean,
        ts: Long,
        page: Int,
        pageSize: Int
    ): Observable2<HistoryResponse> {
        // The error-resume transform runs first, then the data is unwrapped, and the scheduler
        // setup is applied last.
        return RetrofitManager.getInstance().getService(HistoryNetwork.HistoryApi::class.java)
            .getHistoryOnGoingList(isNetWork, ts, page, pageSize)
            .compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.create())
            .compose(SchedulersTransformer.create())
    }
}
