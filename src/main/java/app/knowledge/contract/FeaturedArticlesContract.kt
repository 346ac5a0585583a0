package app.knowledge.contract

import com.brimemex.dls.marble.common.mvp.MvpView
import com.brimemex.dls.marble.common.mvp.Presenter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import io.reactivex.Observable

/** Featured articles of a knowledge item or node: the data source and the paged list screen. */
interface FeaturedArticlesContract {

    interface FeaturedArticlesSource : Presenter {
        fun getNewItemFeaturedArticles(id: String, page: Int, pageSize: Int): Observable<MultiPage<ItemArticleDTO>>

        fun getNodeFeaturedArticles(id: String, page: Int, pageSize: Int): Observable<MultiPage<ItemArticleDTO>>
    }

    /**
     * The list screen. Its paging calls are those of the list base screen; the presenter's results
     * map onto them (first load, pull refresh, next page).
     */
    interface ArticleListCallback : MvpView {
        fun updatePage(newList: List<*>?, PAGE_SIZE: Int)

        fun refreshPage(newList: List<*>?, PAGE_SIZE: Int)

        fun appendPage(newList: List<*>?, PAGE_SIZE: Int)

        fun showLoadMoreFailed()

        fun updateCount(allArticleCount: Int)

        /** The page's own loading view, shown by the first load, gives way before the rows come. */
        fun onLoadSuccess(list: List<ItemArticleDTO>?, pageSize: Int) {
            showContent()
            updatePage(list, pageSize)
        }

        fun onRefreshSuccess(list: List<ItemArticleDTO>?, pageSize: Int) = refreshPage(list, pageSize)

        fun onLoadMoreSuccess(list: List<ItemArticleDTO>?, pageSize: Int) = appendPage(list, pageSize)

        /** The page's loading gives way to the list's own error view, whose retry (onRetry) asks again. */
        fun onLoadError() { showContent(); onShowError() }

        fun onRefreshError() = onLoadError()

        /** The list's own status view shows the error (the list base screen's). */
        fun onShowError()

        fun onLoadMoreError() = showLoadMoreFailed()

        fun setTotalCount(count: Int) = updateCount(count)
    }
}
