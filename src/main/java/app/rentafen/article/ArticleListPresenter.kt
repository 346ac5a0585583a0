/*
 * Loads featured articles for one id in pages of 20 and reports results to a view callback.
 * loadData and refresh always request page 1, using the node query for type 161 and the item query
 * otherwise, while loadMore requests pageIndex + 1. pageIndex holds the last page that returned
 * items, so a first load must succeed with items before loadMore continues from page 2. Both
 * request chains are bound to the view's destroy event, which needs the view to be a
 * LifecycleProvider.
 */
package app.rentafen.article

import app.knowledge.contract.FeaturedArticlesContract
import app.knowledge.featured.FeaturedArticleRepository
import app.netrx.BaseObserver
import app.netrx.RxViewUtils
import app.util.CollectionUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.mvp.BasePresenter
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable

class ArticleListPresenter(
    rootView: FeaturedArticlesContract.ArticleListCallback,
    var id: String,
    var type: Int
) : BasePresenter<FeaturedArticlesContract.FeaturedArticlesSource, FeaturedArticlesContract.ArticleListCallback>(rootView) {
    /**
     * Same object as rootView, assigned in init; it is cast to LifecycleProvider on every request.
     */
    var mView: FeaturedArticlesContract.ArticleListCallback
    /**
     * Zero until a first-page load returns items; a non-refresh load error resets it to 0.
     */
    private var pageIndex = 0

    private val pageSize = 20

    // 161 取节点精选文章，其余类型取条目精选文章
    fun loadData(isRefresh: Boolean) {
        val subscribe: Observable<MultiPage<ItemArticleDTO>>
        // Type 162 and every other type call the same item query, so only 161 differs.
        subscribe = when (type) {
            161 -> model.getNodeFeaturedArticles(id, 1, pageSize)
            162 -> model.getNewItemFeaturedArticles(id, 1, pageSize)
            else -> model.getNewItemFeaturedArticles(id, 1, pageSize)
        }
        val observable = subscribe.compose(RxViewUtils.bindUntilDestroy(mView as LifecycleProvider<*>))
        // The loading indicator appears only for non-refresh loads, at subscription time.
        observable.doOnSubscribe { if (!isRefresh) mView.showLoading() }.subscribe(
            object : BaseObserver<MultiPage<ItemArticleDTO>>() {
                override fun onError(e: NetworkException) {
                    // A failed refresh keeps the current pageIndex, so loadMore continues from
                    // where it was.
                    if (!isRefresh) pageIndex = 0
                    if (isRefresh) {
                        mView.onRefreshError()
                    } else {
                        mView.onLoadError()
                    }
                }

                override fun onNext(result: MultiPage<ItemArticleDTO>) {
                    if (!CollectionUtils.isCollectionEmpty(
                            result.list
                        )
                    ) {
                        // Set to 1 rather than incremented, since this result is always page 1; an
                        // empty page leaves the index as it was.
                        pageIndex = 1
                    }
                    if (isRefresh) {
                        mView.onRefreshSuccess(result.list, pageSize)
                    } else {
                        mView.onLoadSuccess(result.list, pageSize)
                    }
                    mView.setTotalCount(result.totalElements)
                }
            })
    }

    fun loadMore() {
        val subscribe: Observable<MultiPage<ItemArticleDTO>>
        subscribe = when (type) {
            161 -> model.getNodeFeaturedArticles(id, pageIndex + 1, pageSize)
            162 -> model.getNewItemFeaturedArticles(id, pageIndex + 1, pageSize)
            else -> model.getNewItemFeaturedArticles(id, pageIndex + 1, pageSize)
        }
        subscribe.compose(RxViewUtils.bindUntilDestroy(mView as LifecycleProvider<*>))
            .subscribe(object : BaseObserver<MultiPage<ItemArticleDTO>>() {
                override fun onError(e: NetworkException) {
                    mView.onLoadMoreError()
                }

                override fun onNext(result: MultiPage<ItemArticleDTO>) {
                    if (!CollectionUtils.isCollectionEmpty(
                            result.list
                        )
                    ) {
                        // Only non-empty pages advance the index: with pageIndex 1, page 2 is
                        // requested and the index becomes 2 if items arrived, otherwise page 2 is
                        // requested again next time.
                        pageIndex++
                    }
                    mView.onLoadMoreSuccess(result.list, pageSize)
                }
            })
    }

    fun refresh() {
        loadData(true)
    }

    /**
     * model is assigned here, before any load method can read it.
     */
    init {
        mView = rootView
        model = FeaturedArticleRepository()
    }
}
