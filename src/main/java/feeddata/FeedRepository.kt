package feeddata

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.FeedPage

/**
 * Pages of the homepage feed, [page] counted from 1 with [size] cards each; the language is sent
 * as "cn", as the other repositories do.
 */
class FeedRepository : RepositoryPresenter() {

    fun requestFeedList(page: Int, size: Int): NetworkResultHandler<FeedPage> = mRepositoryManager
        .getService(MarbleApiService.HomeApi::class.java)
        .getFeed("cn", page, size)
}
