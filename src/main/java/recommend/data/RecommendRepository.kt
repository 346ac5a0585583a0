package recommend.data

import app.api2.MarbleApiService
import app.feed3.PagedRequest
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

/** The square's recommended cards, one page at a time. */
class RecommendRepository : RepositoryPresenter() {

    fun getRecommend(page: Int, pageSize: Int): NetworkResultHandler<MultiPage<CardBean>> =
        mRepositoryManager.getService(MarbleApiService.SquareApi::class.java)
            .listRecommend(PagedRequest(page, pageSize))
}
