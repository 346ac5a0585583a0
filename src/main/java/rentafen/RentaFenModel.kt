/*
 * Supplies paged timeline items for a container tree by sending a featured-articles request for
 * the given id, page number and page size to the time-axis API. The response passes through the
 * error-resume, data-unwrap and scheduler transformers in that order, so callers receive the
 * unwrapped MultiPage on the schedulers that the last transformer sets.
 */
package rentafen

import androidx.compose.runtime.internal.StabilityInferred
import app.api2.MarbleApiService
import app.community.article.FeaturedArticlesRequest
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import container.contract.ContainerTreeContract
import io.reactivex.Observable
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.timeline3.TimelineItem

@StabilityInferred(parameters = 1)
class RentaFenModel : RepositoryPresenter(),
    ContainerTreeContract.TreeDataSource {

    override fun getContainerTrees(
        id: String, pageNum: Int, pageSize: Int
    ): Observable<MultiPage<TimelineItem>> {
        val articleRequest = FeaturedArticlesRequest(id, pageNum, pageSize)
        // The service is fetched from the repository manager on each call, and the order of the
        // transformers decides which one sees the raw response.
        return mRepositoryManager.getService(MarbleApiService.TimeAxisItemApi::class.java)
            .getTimeAxisNodeArticles(articleRequest).compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.getInstance()).compose(SchedulersTransformer.create())
    }

}
