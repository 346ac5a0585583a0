/*
 * Loads a circle's post feed page by page and publishes it through single-event live data.
 * refreshPosts fetches the first page with an empty cursor, replaces cards, emits the whole list
 * on cardListLiveData and reports progress through pageStatus. loadMore continues from
 * nextPageParam, appends to cards and emits only the new page on appendedCardListLiveData. Both
 * store the server's cursor and end flag in nextPageParam and hasMore, and they mark each
 * PostArticleBean to hide its circle and give it a feedType. With the initial empty cursor,
 * loadMore requests the same first page that refreshPosts would.
 */
package app.community.viewmodel2

import circle.CirclePresenter
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import app.livedata.SingleLiveData
import community.post.CommunityPostPresenter

class CirclePostListViewModel(val sortType: String, private val circleId: String = ""): BaseViewModel() {
    private val repository = CirclePresenter()
    val circleIdValue = circleId
    private val cardCache = CommunityPostPresenter()
    val pageStatus = SingleLiveData<Int>()

    val refreshing = SingleLiveData<Boolean>()
    val loadingFinished = SingleLiveData<Boolean>()
    val showEmpty = SingleLiveData<Boolean>()
    val footerVisible = SingleLiveData<Boolean>()
    val cardListLiveData = SingleLiveData<List<CardBean>>()
    val appendedCardListLiveData = SingleLiveData<List<CardBean>>()
    var cards = mutableListOf<CardBean>()
    val pageSize = 20
    private val defaultSortType = "NEW_PUBLISH"
    var page = 1
    var nextPageParam = ""
    var hasMore = true
    /**
     * Returns 1 when circleUserRole is 1 or 2 and sortType is not "LABELED", 2 for those roles
     * under "LABELED", and 0 for any other role; for example role 2 with "NEW_PUBLISH" gives 1.
     */
    fun computeFeedType(bean: PostArticleBean): Int =
        if ((bean.circleUserRole == 1 || bean.circleUserRole == 2) && (sortType != "LABELED")) 1 else if (bean.circleUserRole == 1 || bean.circleUserRole == 2) 2 else 0


    fun loadMore() {
        // After the last page has been reported, no request is made, but loadingFinished still
        // fires so observers stop waiting.
        if (!hasMore) {
            loadingFinished.value = true
            return
        }
        // An empty or non-numeric circleId becomes 0 instead of failing.
        val circleId = circleId.toLongOrNull() ?: 0L
        repository.circlePostList(sortType, circleId, nextPageParam, pageSize)
            .async(error = {
                loadingFinished.value = true
                AHToastUtils.showPlainToast(it.message)
            }, complete = { page ->
                CardManager.processCards(page.list)
                hasMore = !page.isEnd
                nextPageParam = page.nextPageParam
                page.list?.let { lst ->
                    lst.forEach {
                        val cardInfo = it.infoObj
                        if (cardInfo is PostArticleBean) {
                            cardInfo.let { bean ->
                                bean.isNotShowCircle = true
                                bean.feedType = computeFeedType(bean)
                            }
                        }
                    }
                    // cards keeps the running total while only the new page is emitted; a null
                    // list leaves both unchanged, yet page is still advanced below.
                    cards.addAll(lst)
                    appendedCardListLiveData.setValue(lst)
                }
                loadingFinished.value = true
                this.page++
            })
    }

    fun refreshPosts(hideRefresh: Boolean = false, isDefaultSort: Boolean = false) {
        page = 1
        if (!hideRefresh) {
            // pageStatus codes used here are 1 while loading unless hideRefresh is set, -1 on
            // error, 2 for an empty result and 0 once loaded.
            pageStatus.value = 1
        }
        // isDefaultSort swaps in "NEW_PUBLISH" for this request only; computeFeedType still checks
        // the constructor's sortType.
        val st = if (isDefaultSort) defaultSortType else sortType
        val circleId = circleId.toLongOrNull() ?: 0L
        repository.circlePostList(st, circleId, "", pageSize)
            .async(error = {
                pageStatus.value = -1
            }, complete = { multiPage ->
                nextPageParam = multiPage.nextPageParam
                hasMore = !multiPage.isEnd
                val list = multiPage.list
                if (list.isNullOrEmpty()) {
                    // An empty first page reports status 2 and leaves cards holding the previous
                    // list, though hasMore and nextPageParam have already been updated.
                    pageStatus.value = 2
                } else {
                    CardManager.processCards(multiPage.list)
                    list.forEach {
                        val cardInfo = it.infoObj
                        if (cardInfo is PostArticleBean) {
                            cardInfo.let { bean ->
                                bean.isNotShowCircle = true
                                bean.feedType = computeFeedType(bean)
                            }
                        }
                    }
                    // Cleared only after a non-empty result, so a refresh that fails or returns
                    // nothing keeps the old cards.
                    cards.clear()
                    cards.addAll(list)
                    // The cards list itself is emitted, so later loadMore appends also change the
                    // list that observers were given.
                    cardListLiveData.setValue(cards)

                    pageStatus.value = 0
                    page++
                }
            })
    }
}
