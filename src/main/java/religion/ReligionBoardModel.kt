/*
 * Requests a page of additional religion-board cards from ReligionApi with the given board
 * request, using the repository manager inherited from RepositoryPresenter.
 */
package religion

import app.top100.card.BoardRequest
import app.top100.card.Top100BoardMoreCard
import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

class ReligionBoardModel : RepositoryPresenter() {
    fun getReligionBoardMore(param: BoardRequest): NetworkResultHandler<MultiPage<Top100BoardMoreCard>> {
        return mRepositoryManager.getService(MarbleApiService.ReligionApi::class.java).getReligionBoardMore(param)
    }
}
