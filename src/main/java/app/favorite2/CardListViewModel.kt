/*
 * Pages the favorite card list and deletes favorites, reporting progress through LiveData.
 * loadNextPage and refresh choose the unfiltered or the typed endpoint from filterType, and share
 * the page counter and lastPageReached flag with the load callbacks. Each loaded page passes
 * through CardManager.processCards before it reaches cards. Delete calls only update actionStatus
 * and do not reload the list.
 */
package app.favorite2

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.subscribeResult
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import app.favor.FavorCancelAllRequest
import app.favor.FavorCancelRequest

class CardListViewModel : BaseViewModel() {
    // 收藏列表数据
    val cards = MutableLiveData<MutableList<CardBean>>()
    // 是否还有更多数据
    val hasMore = MutableLiveData<Boolean>()
    // 页面状态 0=loading, 1=success, -1=error, 2=empty
    val pageStatus = MutableLiveData<Int>()
    // 操作状态 0=loading, 1=success, -1=error
    val actionStatus = MutableLiveData<Int>()

    private val favoriteApi = FavoriteApi()
    /**
     * Set once a requested page index reaches totalPages; only refresh clears it, and hasMore
     * reports its negation after each successful load.
     */
    private var lastPageReached = false
    /**
     * loadNextPage increments this before requesting, and a failed load rolls it back so the same
     * page is asked for again.
     */
    private var page = 1
    private val pageSize = 10
    /**
     * When empty, loads use getAllFavorite2; otherwise they use getFavoriteList2 with this type.
     */
    private var filterType = ""

    companion object {
        const val firstPageIndex = 1
        const val defaultPageSize = 10
    }
 // 删除收藏
    fun deleteFavorite(favorite: FavorCancelRequest.Item) {
        // Goes to 0 before the request; the callbacks then set 1 or -1.
        actionStatus.value = 0
        val viewModel = this
        favoriteApi.deleteFavorite2(favorite).bindTo(viewModel).subscribeResult(
            onSuccess = {
                actionStatus.value = 1
            },
            onFailure = {
                if (it.responseCode == 1000) {
                    actionStatus.value = 1
                } else {
                    actionStatus.value = -1
                }
            }
        )
    }
    // 删除收藏列表
    fun cancelFavorite(favoriteCancel: FavorCancelRequest) {
        actionStatus.value = 0
        val viewModel = this
        favoriteApi.deleteFavoriteList2(favoriteCancel).bindTo(viewModel).subscribeResult(
            onSuccess = {
                actionStatus.value = 1
            },
            onFailure = {
                if (it.responseCode == 1000) {
                    actionStatus.value = 1
                } else {
                    actionStatus.value = -1
                }
            }
        )
    }
    //加载收藏列表
    fun loadCards(pageIndex: Int) {
        pageStatus.value = 0
        val viewModel = this
        favoriteApi.getAllFavorite2(pageIndex, pageSize)
            .map { page ->
                if (pageIndex >= page.totalPages) {
                    viewModel.lastPageReached = true
                }
                // Runs inside the map, so cards are processed before onSuccess sees them.
                CardManager.processCards(page.list)
                page.list
            }
            .bindTo(viewModel)
            .subscribeResult(
                onSuccess = { list ->
                    viewModel.pageStatus.value = 1
                    if (pageIndex == firstPageIndex) {
                        // An empty first page sets status 2 and leaves cards as it was.
                        if (!list.isNullOrEmpty()) {
                            viewModel.cards.value = list
                        } else {
                            viewModel.pageStatus.value = 2 // empty
                        }
                    } else {
                        // Appends in place and reassigns the same list so observers are notified;
                        // if cards is still null, nothing is appended.
                        viewModel.cards.value?.addAll(list!!)
                        viewModel.cards.value = viewModel.cards.value
                    }
                    viewModel.hasMore.value = !viewModel.lastPageReached
                },
                onFailure = {
                    if (viewModel.page == pageIndex) {
                        viewModel.page = pageIndex - 1
                    }
                    if (pageIndex == firstPageIndex && viewModel.cards.value?.isEmpty() != false) {
                        viewModel.pageStatus.value = -1 // error
                    }
                }
            )
    }
    // 加载按类型筛选的收藏列表
    private fun loadCardsByType(pageIndex: Int, type: String) {
        // Same flow as loadCards; only the endpoint differs, which also takes the type.
        pageStatus.value = 0
        val viewModel = this
        favoriteApi.getFavoriteList2(pageIndex, pageSize, type)
            .map { page ->
                if (pageIndex >= page.totalPages) {
                    viewModel.lastPageReached = true
                }
                CardManager.processCards(page.list)
                page.list
            }
            .bindTo(viewModel)
            .subscribeResult(
                onSuccess = { list ->
                    viewModel.pageStatus.value = 1
                    if (pageIndex == firstPageIndex) {
                        if (!list.isNullOrEmpty()) {
                            viewModel.cards.value = list
                        } else {
                            viewModel.pageStatus.value = 2 // empty
                        }
                    } else {
                        viewModel.cards.value?.addAll(list!!)
                        viewModel.cards.value = viewModel.cards.value
                    }
                    viewModel.hasMore.value = !viewModel.lastPageReached
                },
                onFailure = {
                    if (viewModel.page == pageIndex) {
                        viewModel.page = pageIndex - 1
                    }
                    if (pageIndex == firstPageIndex && viewModel.cards.value?.isEmpty() != false) {
                        viewModel.pageStatus.value = -1 // error
                    }
                }
            )
    }
    // 加载下一页
    fun loadNextPage() {
        // Moves the counter before the request; the failure path in the load methods undoes this.
        page++
        if (filterType == "") {
            loadCards(page)
        } else {
            loadCardsByType(page, filterType)
        }
    }
    // 刷新，从第一页重新加载
    fun refresh() {
        // Resets the page and the last-page flag before loading, so hasMore can turn true again.
        page = firstPageIndex
        lastPageReached = false
        if (filterType == "") {
            loadCards(page)
        } else {
            loadCardsByType(page, filterType)
        }
    }
    // 设置筛选类型
    fun setFilterType(type: String) {
        // Only stores the type; the list does not change until refresh or loadNextPage runs.
        filterType = type
    }
    // 删除所有收藏
    fun deleteAllFavorites(request: FavorCancelAllRequest) {
        // Uses the same status handling as the single and list deletes, including treating code
        // 1000 as success.
        actionStatus.value = 0
        val viewModel = this
        favoriteApi.deleteAllFavorite2(request).bindTo(viewModel).subscribeResult(
            onSuccess = {
                actionStatus.value = 1
            },
            onFailure = {
                if (it.responseCode == 1000) {
                    actionStatus.value = 1
                } else {
                    actionStatus.value = -1
                }
            }
        )
    }
}
