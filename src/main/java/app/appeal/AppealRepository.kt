/*
 * Wraps the appeal reason in an AppealRequest and sends it through the appeal API service from the
 * inherited repository manager, returning that call's result handler.
 */
package app.appeal

import app.api2.MarbleApiService
import app.appeal.bean.AppealRequest
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class AppealRepository : RepositoryPresenter() {

    fun submitAppeal(reason: String): NetworkResultHandler<Unit> {
        val request = AppealRequest().also {
            it.reason = reason
        }
        return mRepositoryManager.getService(MarbleApiService.AppealApi::class.java).submitAppeal(request)
    }
}
