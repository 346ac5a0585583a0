package container.contract

import app.timeline3.TimelineItem
import com.brimemex.dls.marble.common.mvp.MvpView
import com.brimemex.dls.marble.common.mvp.Presenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import io.reactivex.Observable

/** The paged list of the time-axis trees in a container: its data source and its list screen. */
interface ContainerTreeContract {

    interface TreeDataSource : Presenter {
        fun getContainerTrees(id: String, pageNum: Int, pageSize: Int): Observable<MultiPage<TimelineItem>>
    }

    /**
     * The list screen. Its paging calls are those of the list base screen; the presenter's results
     * map onto them (first load, pull refresh, next page).
     */
    interface View : MvpView {
        fun updatePage(newList: List<*>?, PAGE_SIZE: Int)

        fun refreshPage(newList: List<*>?, PAGE_SIZE: Int)

        fun appendPage(newList: List<*>?, PAGE_SIZE: Int)

        fun showLoadMoreFailed()

        fun setCount(count: Int)

        fun hideLoading() = showContent()

        fun onLoadMoreData(list: List<TimelineItem>?, pageSize: Int) = updatePage(list, pageSize)

        fun onRefreshData(list: List<TimelineItem>?, pageSize: Int) = refreshPage(list, pageSize)

        fun onNextPageData(list: List<TimelineItem>?, pageSize: Int) = appendPage(list, pageSize)

        fun onLoadMoreError() = showError()

        fun onRefreshError() = showError()

        fun onNextPageError() = showLoadMoreFailed()

        fun setTotalCount(count: Int) = setCount(count)
    }
}
