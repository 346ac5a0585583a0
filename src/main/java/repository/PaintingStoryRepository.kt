package repository

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import article.ArticleItem
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage

/**
 * Pages of the painting channel's stories (its articles); the call is returned unstarted.
 */
class PaintingStoryRepository : RepositoryPresenter() {

    fun loadPaintingStoryList(page: Int, size: Int): NetworkResultHandler<MultiPage<ArticleItem>> {
        return mRepositoryManager.getService(MarbleApiService.PaintingApi::class.java).listArticles("cn", page, size)
    }
}
