/*
 * Loads pages of TimelineItem for one container through RentaFenModel and passes them to the
 * contract view. requestPage always fetches page 1 and chooses the refresh or load-more callbacks
 * from isRefresh. loadNextPage fetches page pageIndex + 1 and moves pageIndex forward only when
 * that page has items. Both streams are bound to the view's lifecycle, so the view must be a
 * LifecycleProvider or the cast fails. pageIndex is shared between the two paths: a non-empty
 * first page sets it to 1, and a failed first page resets it to 0.
 */
package container.tree

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.mvp.BasePresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.trello.rxlifecycle3.LifecycleProvider
import rentafen.RentaFenModel
import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import app.timeline3.TimelineItem
import container.contract.ContainerTreeContract
import app.util.CollectionUtils

class ContainerTreePresenter(
    id: String,
    rootView: ContainerTreeContract.View
) : BasePresenter<ContainerTreeContract.TreeDataSource, ContainerTreeContract.View>(rootView) {

    init {
        model = RentaFenModel()
    }

    private val pageSize = 20

    private var pageIndex = 0
    private var containerId: String = id

    fun requestPage(isRefresh: Boolean) {
        // Inside run, hideLoading and the lifecycle cast refer to the view itself.
        view.run {
            // The page is hard-coded to 1, so both refresh and load-more requests through this
            // path restart from the first page.
            model.getContainerTrees(containerId, 1, pageSize)
                .compose(RxViewUtils.bindUntilDestroy(this as LifecycleProvider<*>))
                .doOnSubscribe {
                    // For a request that is not a refresh, the loading indicator is hidden as soon
                    // as the stream subscribes.
                    if (!isRefresh) {
                        hideLoading()
                    }
                }
                .subscribe(object : BaseObserver<MultiPage<TimelineItem>>() {
                    override fun onError(e: NetworkException) {
                        pageIndex = 0
                        if (isRefresh) {
                            view.onRefreshError()
                        } else {
                            view.onLoadMoreError()
                        }
                    }

                    override fun onNext(result: MultiPage<TimelineItem>) {
                        if (!CollectionUtils.isCollectionEmpty(result.list)) {
                            // An empty first page leaves pageIndex unchanged, so it keeps the
                            // value from earlier loads.
                            pageIndex = 1
                        }
                        if (isRefresh) {
                            view.onRefreshData(result.list, pageSize)
                        } else {
                            view.onLoadMoreData(result.list, pageSize)
                        }
                        // The total element count is sent after the list callback, on refresh and
                        // load-more alike.
                        view.setTotalCount(result.totalElements)

                    }
                })
        }
    }

    fun loadNextPage() {
        view.run {
            // With pageIndex at 1, this requests page 2.
            model.getContainerTrees(containerId, pageIndex + 1, pageSize)
                .compose(RxViewUtils.bindUntilDestroy(this as LifecycleProvider<*>))
                .subscribe(object : BaseObserver<MultiPage<TimelineItem>>() {
                    override fun onError(e: NetworkException) {
                        // A failure does not change pageIndex, so the next call requests the same
                        // page again.
                        view.onNextPageError()
                    }

                    override fun onNext(result: MultiPage<TimelineItem>) {
                        if (!CollectionUtils.isCollectionEmpty(result.list)) {
                            // Only a non-empty page advances the index. After an empty page, the
                            // next call asks for the same page number.
                            pageIndex++
                        }
                        view.onNextPageData(result.list, pageSize)
                    }
                })
        }
    }


    fun refresh() {
        requestPage(true)
    }


}
