/*
 * Backs the community screen. It requests either the square recommend feed or the circle feed from
 * SquareFeedPresenter and post-processes the cards inside map. Companion handlers then publish
 * banners, circles and cards to LiveData and a numeric code to uiState. Square-feed paging lives
 * in nextPageParam and hasNext: loadSquareFeed resets them, the success handlers store the
 * server's values, and loadMoreSquareFeed reads them, so it continues from the stored cursor only
 * after a successful loadSquareFeed. The handlers sit in the companion, so they receive the view
 * model as a parameter.
 */
package app.community.viewmodel

import androidx.lifecycle.MutableLiveData
import app.banner.BannerItem
import app.livedata.SingleLiveData
import app.prefs.config.AppInitManager
import app.prefs.config.OpenRecommendPref
import app.square2.SquareFeedPresenter
import log.Logger2
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.homepage.square.community.model.bean.CommunityResult

class CommunityViewModel : BaseViewModel() {
    private val pageSize = 20
    private val repository = SquareFeedPresenter()

    /**
     * Holds screen state codes: the companion constants, plus 1, which the load methods set before
     * a non-refresh request.
     */
    val uiState = SingleLiveData<Int>()
    val bannerList = MutableLiveData<ArrayList<BannerItem>>()
    val circleList = MutableLiveData<ArrayList<CircleItem>>()
    val cardList = MutableLiveData<ArrayList<CardBean>>()

    val pagingState = OpenRecommendPref()
    /**
     * 用户是否有创建的版块
     */
    var hasCreatedCircle = false
    /**
     * 用户是否有参加的版块
     */
    var hasJoinedCircle = false
    var feedType = 0
    /**
     * loadSquareFeed clears this to null before its request, and the square success handlers store
     * the result's next value here; the companion can assign it because the private setter is
     * visible inside the class.
     */
    var nextPageParam: String? = null
    private set
    /**
     * Only a square success handler sets this to false, when the result's hasNext is not 1;
     * loadSquareFeed puts it back to true.
     */
    var hasNext = true
    /**
     * Starts the square feed over, so the request always carries a null cursor and the success
     * handler rebuilds paging state. Only a non-refresh load sets uiState to 1 first.
     */
    fun loadSquareFeed(refresh: Boolean) {
        hasNext = true
        clearNextPageParam()
        if (!refresh) uiState.value = 1
        repository.getSquareRecommendFeed(nextPageParam,isLoggedIn()).map {
            prepareSquareFeed(it)
        }.setScope(this).request(
            onError = { onSquareRefreshError(refresh, this@CommunityViewModel, it) },
            onSuccess = { handleSquareSuccess(this@CommunityViewModel, it) }
        )
    }
    /**
     * 加载版块Feed流
     */
    fun loadCommunityFeed(refresh: Boolean) {
        if (!refresh) uiState.value = 1

        // Always asks for page 1 with pageSize 20, and it neither reads nor updates nextPageParam
        // or hasNext.
        repository.getCommunity(1, pageSize).map {
            prepareCommunityResult(it)
        }.setScope(this).request(
            onError = { onCommunityError(refresh, this@CommunityViewModel, it) },
            onSuccess = { onCommunitySuccess(this@CommunityViewModel, it) }
        )
    }

     fun isLoggedIn(): Boolean = AppInitManager.isOpenRecommend()

    /**
     * 加载更多
     */
    fun loadMoreSquareFeed() {
        // With the recommend switch off, no request is made and uiState goes to 0 (STATE_NORMAL).
        if (!AppInitManager.isOpenRecommend()) {
            uiState.value = 0
            return
        }
        if (!hasNext) { showNoMoreState(); return }
        repository.getSquareRecommendFeed(nextPageParam,isLoggedIn()).map {
            prepareSquareLoadMore(it)
        }.setScope(this).request(
            onError = { onLoadMoreError(this@CommunityViewModel, it) },
            onSuccess = { onLoadMoreSuccess(this@CommunityViewModel, it) }
        )
    }

    /**
     * 下拉刷新
     */
    fun refreshSquareFeed() {
        loadSquareFeed(true)
    }

    /**
     * 清除分页参数
     */
    fun clearNextPageParam() {
        nextPageParam = null
    }

    /**
     * 显示没有更多数据
     */
    fun showNoMoreState() {
        uiState.value = STATE_NO_MORE_LIST
    }

    companion object {
        // uiState 的取值
        private const val STATE_NORMAL = 0
        private const val STATE_EMPTY = 2
        private const val STATE_NO_MORE_LIST = 3
        private const val STATE_ERROR = 4
        private const val STATE_LOAD_MORE_ERROR = 5
        private const val STATE_LIST_ERROR = -1

        /**
         * Runs CardManager.processCards on the list, then flags every PostArticleBean info object
         * so its square and time are hidden. On a null list the forEach is skipped.
         */
        private fun prepareSquareFeed(result: CommunityResult): CommunityResult {
            CardManager.processCards(result.list)
            result.list?.forEach { card ->
                card.getInfoObj()?.let { postArticleBean ->
                    if (postArticleBean is PostArticleBean) {
                        postArticleBean.isNotShowSquare = true
                        postArticleBean.isNotShowTime = true
                    }
                }
            }
            return result
        }

        private fun onSquareRefreshError(
            refresh: Boolean,
            viewModel: CommunityViewModel,
            e: NetworkException
        ) {
            // A refresh failure gives STATE_ERROR (4); a first load gives STATE_LIST_ERROR (-1).
            if (refresh) {
                viewModel.uiState.value = STATE_ERROR
            } else {
                viewModel.uiState.value = STATE_LIST_ERROR
            }
        }

        /**
         * The result counts as empty only when list, banner and circles are all null or empty.
         * Then this returns before paging is touched, leaving nextPageParam null and hasNext true
         * from loadSquareFeed. Otherwise banner and circles are copied into new lists, and cards
         * only when the recommend switch is on, else cardList keeps its old value. uiState then
         * goes to STATE_NORMAL and, if hasNext is not 1 (including null), on to
         * STATE_NO_MORE_LIST.
         */
        private fun handleSquareSuccess(viewModel: CommunityViewModel, result: CommunityResult) {
            // 判断是否有数据
            if (result?.list.isNullOrEmpty() &&
                result?.banner.isNullOrEmpty() &&
                result?.circles.isNullOrEmpty()) {
                viewModel.uiState.value = STATE_EMPTY
                return
            }
            viewModel.hasCreatedCircle = result?.hasCreatedCircle == 1
            viewModel.hasJoinedCircle = result?.hasJoinedCircle == 1
            viewModel.bannerList.value = ArrayList(result?.banner.orEmpty())
            viewModel.circleList.value = ArrayList(result?.circles.orEmpty())
            // 根据配置判断是否需要显示card列表
            if (AppInitManager.isOpenRecommend()) {
                Logger2.debug("YYY-community", "给card 值")
                viewModel.cardList.value = ArrayList(result?.list.orEmpty())
            }
            viewModel.uiState.value = STATE_NORMAL
            // 更新分页信息
            viewModel.nextPageParam = result?.nextPageParam
            viewModel.hasNext = result?.hasNext == 1
            if (!viewModel.hasNext) viewModel.showNoMoreState()
        }

        private fun onCommunityError(
            refresh: Boolean,
            viewModel: CommunityViewModel,
            e: NetworkException
        ) {
            if (refresh) {
                viewModel.uiState.value = STATE_ERROR
            } else {
                viewModel.uiState.value = STATE_LIST_ERROR
            }
        }

        /**
         * Uses the same emptiness check and list handling as handleSquareSuccess, but it sets
         * feedType to 1 and leaves the paging fields untouched.
         */
        private fun onCommunitySuccess(viewModel: CommunityViewModel, result: CommunityResult) {
            // 判断是否有数据
            if (result.list.isNullOrEmpty() && result.banner.isNullOrEmpty() && result.circles.isNullOrEmpty()) {
                viewModel.uiState.value = STATE_EMPTY
                return
            }

            viewModel.hasCreatedCircle = result.hasCreatedCircle == 1
            viewModel.hasJoinedCircle = result.hasJoinedCircle == 1
            viewModel.bannerList.value = ArrayList(result.banner.orEmpty())
            viewModel.circleList.value = ArrayList(result.circles.orEmpty())
            // 根据配置判断是否需要显示card列表
            if (AppInitManager.isOpenRecommend()) {
                Logger2.debug("YYY-community", "给card 值")
                viewModel.cardList.value = ArrayList(result.list.orEmpty())
            }
            viewModel.feedType = 1
            viewModel.uiState.value = STATE_NORMAL
        }

        /**
         * Same card steps as prepareSquareFeed, applied to the circle feed result.
         */
        private fun prepareCommunityResult(result: CommunityResult): CommunityResult {
            CardManager.processCards(result.list)
            result.list?.forEach { card ->
                card.getInfoObj()?.let { postArticleBean ->
                    if (postArticleBean is PostArticleBean) {
                        postArticleBean.isNotShowSquare = true
                        postArticleBean.isNotShowTime = true
                    }
                }
            }
            return result
        }

        /**
         * Same card steps as prepareSquareFeed, applied to each further page.
         */
        private fun prepareSquareLoadMore(result: CommunityResult): CommunityResult {
            CardManager.processCards(result.list)
            result.list?.forEach { card ->
                card.getInfoObj()?.let { postArticleBean ->
                    if (postArticleBean is PostArticleBean) {
                        postArticleBean.isNotShowSquare = true
                        postArticleBean.isNotShowTime = true
                    }
                }
            }
            return result
        }

        private fun onLoadMoreError(viewModel: CommunityViewModel, e: NetworkException) {
            viewModel.uiState.value = STATE_LOAD_MORE_ERROR
        }

        /**
         * An empty or null page means no more data and leaves the cursor as it is. Otherwise the
         * new cards are appended in place to the current list; if cardList has no value yet, the
         * ?. skips the append.
         */
        private fun onLoadMoreSuccess(viewModel: CommunityViewModel, result: CommunityResult) {
            if (!result?.list.isNullOrEmpty()) {
                viewModel.uiState.value = STATE_NORMAL
                viewModel.cardList.value?.addAll(ArrayList(result?.list.orEmpty()))
                // Re-assigning the same list is what notifies observers, since addAll on the
                // contained list alone does not.
                viewModel.cardList.value = viewModel.cardList.value
                // 更新分页信息
                viewModel.nextPageParam = result?.nextPageParam
                viewModel.hasNext = result?.hasNext == 1
                if (!viewModel.hasNext) viewModel.showNoMoreState()
            } else {
                viewModel.uiState.value = STATE_NO_MORE_LIST
            }
        }
    }
}
