/*
 * Looks up the square user-type API service from the repository manager and returns its
 * integer-result handler for the caller to request, as SquareViewModel does.
 */
package app.square

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class SquareUserTypePresenter : RepositoryPresenter() {

    fun fetchSquareUserType(): NetworkResultHandler<Int> =
        mRepositoryManager.getService(MarbleApiService.SquareUserTypeApi::class.java).getSquareUserType()
}
