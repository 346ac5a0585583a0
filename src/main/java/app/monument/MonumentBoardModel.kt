/*
 * Fetches a monument board detail by language and id, getting MonumentApi from the repository
 * manager; the view model binds and requests the returned handler.
 */
package app.monument

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import app.monument.board.MonumentBoardDetail

class MonumentBoardModel : RepositoryPresenter() {
    fun getMonumentBoardDetail(language: String, id: String): NetworkResultHandler<MonumentBoardDetail> {
        return mRepositoryManager.getService(MarbleApiService.MonumentApi::class.java)
            .getMonumentBoardDetail(language, id)
    }
}
