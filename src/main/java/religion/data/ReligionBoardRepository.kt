package religion.data

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.top100.BillboardDetail
import app.top100.BoardDetailRequest
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

/**
 * Loads the pages of a religion board; the handler is returned unstarted.
 */
class ReligionBoardRepository : RepositoryPresenter() {

    fun getReligionBoardContent(request: BoardDetailRequest): NetworkResultHandler<BillboardDetail> {
        return mRepositoryManager.getService(MarbleApiService.ReligionApi::class.java).getBoardDetail(request)
    }
}
