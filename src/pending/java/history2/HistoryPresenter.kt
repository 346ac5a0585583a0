/*
 * Drives a paged history list for a HistoryView through three requests to HistoryRepository: a
 * first load, next-page loads and a refresh. The fields page and timestamp carry paging between
 * calls: a first load or refresh that returns recommendations stores the server timestamp and
 * advances page, and each non-empty next page advances page again. Each request is bound to the
 * view's lifetime with RxViewUtils.bindUntilDestroy, and each response ends in one view callback.
 */
package history2

import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import history.HistoryRepository
import historymodel.HistoryResponse
import historyview.HistoryView

class HistoryPresenter<E> constructor(private val view: HistoryView<E>) {

    private val repository = HistoryRepository()

    // Pagination state
    var timestamp = 0L
    /**
     * Next page number to request; 1 before anything loads and 2 after a successful first load.
     */
    private var page = 1
    /**
     * Sent unchanged with every request.
     */
    val pageSize = 10

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // loadFirstPage
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun loadFirstPage() {
        view.showLoading()
        // Paging is reset before the request, so a first load always asks for page 1 with
        // timestamp 0.
        page = 1
        timestamp = 0

        repository
            .getHistoryOnGoingList(
                refresh = false,
                timestamp = 0,
                page = 1,
                pageSize = pageSize
            )
            .r0(RxViewUtils.bindUntilDestroy(view))
            .b(object : BaseObserver<HistoryResponse>() {
                override fun onNext(result: HistoryResponse) {
                    val recommends = result.recommendList
                    // Success depends only on recommendList: if it is null or empty the view shows
                    // the empty state even when articleList has items.
                    if (!recommends.isNullOrEmpty()) {
                        timestamp = result.timestamp
                        // For example page goes from 1 to 2 here, so the next loadNextPage asks
                        // for page 2 with this timestamp.
                        page++
                        val onGoingList =
                            result.articleList
                        // Recommendations are listed first, followed by the articles.
                        val combined = result.recommendList + onGoingList
                        view.showFirstPage(combined)

                    } else {
                        view.showEmpty()
                    }
                }

                override fun onError(e: NetworkException) {
                    view.onError()
                }
            })
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // loadNextPage
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun loadNextPage() {
        repository
            .getHistoryOnGoingList(
                refresh = false,
                timestamp = timestamp,
                page = page,
                pageSize = pageSize
            ).r0(RxViewUtils.bindUntilDestroy(view))
            .b(object : BaseObserver<HistoryResponse>() {
                override fun onNext(result: HistoryResponse) {
                    val onGoingList = result.articleList
                    // A null or empty page ends with showNoMoreData and leaves page unchanged, so
                    // a later call asks for the same page again.
                    if (!onGoingList.isNullOrEmpty()) {
                        page++
                        view.showNextPage(result.articleList)
                    } else {
                        view.showNoMoreData()
                    }
                }

                override fun onError(e: NetworkException) {
                    // page is not advanced on error, so a retry requests the same page.
                    view.showLoadMoreError()
                }
            })

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // reloadList
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun reloadList() {
        // Only page is reset; timestamp keeps its last value and is sent along with refresh =
        // true.
        page = 1

        repository
            .getHistoryOnGoingList(
                refresh = true,
                timestamp = timestamp,
                page = 1,
                pageSize = pageSize
            ).r0(RxViewUtils.bindUntilDestroy(view))
            .b(object : BaseObserver<HistoryResponse>() {
                override fun onNext(result: HistoryResponse) {
                    val recommends = result.recommendList
                    if (!recommends.isNullOrEmpty()) {
                        timestamp = result.timestamp
                        page++
                        val events = result.articleList
                        val combined = result.recommendList + events
                        // newItemsCount comes straight from the server's updateSize.
                        view.showRefreshedList(
                            updated = combined,
                            newItemsCount = result.updateSize
                        )

                    } else {
                        // Without recommendations, and also on error, the refresh just ends,
                        // leaving page at 1 and the old timestamp.
                        view.finishRefresh()
                    }
                }

                override fun onError(e: NetworkException) {
                    view.finishRefresh()
                }
            })
    }

}
