/*
 * Gives the view models one entry point to the religion endpoints. Each method looks up
 * ReligionApi through mRepositoryManager and returns the endpoint's NetworkResultHandler without
 * starting it. The caller then chains setScope and async to run the request and receive the
 * result.
 */
package religion.viewmodel

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.top100.card.BoardRequest
import app.top100.card.Top100BoardMoreCard
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.religion.bean.ChannelResp
import app.religion.ReligionIdsRequest
import app.religion.ReligionListResult
import app.religion.ReligionListRequest
import app.religion.ReligionIdsResult

class ReligionRepository : RepositoryPresenter() {

    /**
     * Takes no parameters, so every call asks for the full channel list.
     */
    fun fetchChannels(): NetworkResultHandler<ChannelResp> {
        return mRepositoryManager.getService(MarbleApiService.ReligionApi::class.java).getChannelList()
    }

    fun fetchReligions(request: ReligionListRequest): NetworkResultHandler<ReligionListResult> {
        return mRepositoryManager.getService(MarbleApiService.ReligionApi::class.java).getReligionList(request)
    }

    fun fetchPeriods(request: ReligionIdsRequest): NetworkResultHandler<ReligionIdsResult> {
        return mRepositoryManager.getService(MarbleApiService.ReligionApi::class.java).getPeriodList(request)
    }

    /**
     * Returns a MultiPage, whose list ReligionBoardViewModel publishes as boardItems.
     */
    fun fetchBoardPage(request: BoardRequest): NetworkResultHandler<MultiPage<Top100BoardMoreCard>> {
        return mRepositoryManager.getService(MarbleApiService.ReligionApi::class.java).getReligionBoardMore(request)
    }

}
