/*
 * Wraps the Top-100 category endpoints. Each method fetches the TopnApi service from the inherited
 * repository manager and returns that call's handler for the given id, without processing the
 * result.
 */
package app.top1002

import app.api2.MarbleApiService
import app.model2.QuizProgress
import app.network.callback.NetworkResultHandler
import app.top100model.Top100TimeItem
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.top100.categorylist.model.bean.DetailsDTO

class CategoryTop100Presenter: RepositoryPresenter() {
    
    fun getTop100ByTime(id: Int): NetworkResultHandler<List<Top100TimeItem>> {
        return mRepositoryManager.getService(MarbleApiService.TopnApi::class.java).getCategoryTop100ByTime(id)
    }

    /**
     * Returns DetailsDTO items rather than Top100TimeItem.
     */
    fun getTop100ByRank(id: Int): NetworkResultHandler<List<DetailsDTO>> {
        return mRepositoryManager.getService(MarbleApiService.TopnApi::class.java).getCategoryTop100ByRank(id)
    }

    fun getAnswerDetail(id: Int): NetworkResultHandler<List<QuizProgress>> {
        return mRepositoryManager.getService(MarbleApiService.TopnApi::class.java).getAnswerDetail(id)
    }
}
