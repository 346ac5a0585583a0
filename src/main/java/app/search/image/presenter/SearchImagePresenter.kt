package app.search.image.presenter

import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import app.search.image.contract.SearchImageContract
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.mvp.BasePresenter
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo
import com.trello.rxlifecycle3.LifecycleProvider
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.SearchImagePresenter as SearchImageModel

/** Loads the image results for [keyword]: the first page replaces the list, later pages are appended. */
class SearchImagePresenter(rootView: SearchImageContract.IView, private val keyword: String) :
    BasePresenter<SearchImageContract.Presenter, SearchImageContract.IView>(rootView) {
    /** The last page that brought images; 0 before the first. */
    private var pageIndex = 0
    private val pageSize = 20

    init {
        model = SearchImageModel()
    }

    /** The first page; the loading view shows unless this is a pull-to-refresh. */
    fun load(isRefresh: Boolean) {
        model.getSearchImage(keyword, 1, pageSize)
            .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>))
            .doOnSubscribe {
                if (!isRefresh) {
                    view.showLoading()
                }
            }
            .subscribe(object : BaseObserver<List<SearchImageInfo>>() {
                override fun onError(e: NetworkException) {
                    pageIndex = 0
                    view.showError()
                }

                override fun onNext(result: List<SearchImageInfo>) {
                    if (result.isEmpty()) {
                        pageIndex = 0
                        view.showEmptyState()
                    } else {
                        pageIndex = 1
                        view.refreshPage(result, pageSize)
                    }
                }
            })
    }

    /** The page after the last one that brought images. */
    fun loadMore() {
        model.getSearchImage(keyword, pageIndex + 1, pageSize)
            .compose(RxViewUtils.bindUntilDestroy(view as LifecycleProvider<*>))
            .subscribe(object : BaseObserver<List<SearchImageInfo>>() {
                override fun onError(e: NetworkException) {
                    view.showLoadMoreFailed()
                }

                override fun onNext(result: List<SearchImageInfo>) {
                    if (result.isNotEmpty()) {
                        pageIndex++
                    }
                    view.appendPage(result, pageSize)
                }
            })
    }
}
