/*
 * Turns a user's posts into "article" cards and publishes them through the shared cards list. Two
 * paging schemes write to that list. refresh and loadPage page by number through getUserArticle
 * for userId. loadPangXin and loadMore page through getOwnerArticle with the cursor kept in
 * nextPageParam. toCards copies hideMenu and showOwner onto each bean, so both must be set before
 * loading, and userId must be set before refresh or loadPage.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class CardFeedViewModel : BaseViewModel() {
    private val service = InsightRepository()

    /**
     * Cursor for getOwnerArticle. null requests the first page, and each response supplies the
     * value for the next loadMore.
     */
    var nextPageParam: String? = null

    var cards = MutableLiveData<MutableList<CardBean>>()
    val pageStatus = MutableLiveData<Int>()
    val busy = MutableLiveData<Boolean>()

    private val pageSize = 20
    private var pageNumber = 1

    /**
     * Sent with every getUserArticle request made by refresh and loadPage.
     */
    var userId = ""

    fun refresh() {
        pageNumber = 1
        CoroutineCall.async(service
            .getUserArticle(userId, pageNumber, pageSize)
            .map {
                // Converting inside map means onSuccess receives finished cards: 20 beans give 20
                // cards in the same order.
                val cards = toCards(it.list)
                CardManager.processCards(cards)
                cards
            },

            onError = {
                pageStatus.value = -1
            },

            onSuccess = {
                if (it.isNotEmpty()) {
                    pageStatus.value = 0
                    cards.value = it
                    pageNumber++

                    // a short page means there is nothing more to load
                    if (it.size < pageSize) {
                        // With pageSize 20, a first page of 12 cards sets the status to 0, then to
                        // 3, and pageNumber becomes 2.
                        pageStatus.value = 3
                    }
                } else {
                    pageStatus.value = 2
                }
            })
    }

    /**
     * Read only when toCards runs, so changing these does not alter cards that are already built.
     */
    var hideMenu = false
    var showOwner = false

    /**
     * Sets each bean's flags before serializing it with fastjson, so the flags end up inside
     * card.info. An empty input list gives an empty result.
     */
    fun toCards(list: List<PostArticleBean>): MutableList<CardBean> {
        val cards = mutableListOf<CardBean>()
        list.forEach {
            val card = CardBean()
            it.isShowCommentBottom = false
            it.isHideMenu = hideMenu
            it.isOwner = showOwner
            card.type = "article"
            card.info = JSON.toJSON(it) as JSONObject
            cards.add(card)
        }

        return cards
    }

    /**
     * Appends the page that follows the stored cursor and then saves the cursor returned with it.
     */
    fun loadMore() {
        CoroutineCall.async(service
            .getOwnerArticle(nextPageParam, pageSize),

            onError = {
                pageStatus.value = 4
            },

            onSuccess = {
                val list = it.list
                val cards = toCards(list)
                CardManager.processCards(cards)
                if (cards.isNotEmpty()) {
                    // Needs a non-null list from an earlier loadPangXin or refresh that returned
                    // cards.
                    this@CardFeedViewModel.cards.value!!.addAll(cards)
                    // re-emit so observers see the appended cards
                    this@CardFeedViewModel.cards.value = this@CardFeedViewModel.cards.value
                } else {
                    pageStatus.value = 3
                }

                if (it.hasNext != 1) {
                    // Any hasNext other than 1 sets status 3 even when cards were just appended.
                    // The cursor is updated in either case.
                    pageStatus.value = 3
                }

                nextPageParam = it.nextPageParam
            })
    }

    /**
     * Restarts cursor paging from the first page and replaces the cards. An empty result keeps the
     * old cards and sets status 3.
     */
    fun loadPangXin() {
        nextPageParam = null
        CoroutineCall.async(service
            .getOwnerArticle(nextPageParam, pageSize),

            onError = {
                pageStatus.value = 4
            },

            onSuccess = {
                val list = it.list
                val cards = toCards(list)
                CardManager.processCards(cards)
                if (cards.isNotEmpty()) {
                    this@CardFeedViewModel.cards.value = cards
                } else {
                    pageStatus.value = 3
                }

                if (it.hasNext != 1) {
                    pageStatus.value = 3
                }

                nextPageParam = it.nextPageParam
            })
    }

    /**
     * Continues numbered paging from pageNumber without the short-page check that refresh makes.
     * An empty page keeps pageNumber, so the same page is asked for again.
     */
    fun loadPage() {
        CoroutineCall.async(service
            .getUserArticle(userId, pageNumber, pageSize)
                .map {
                    val cards = toCards(it.list)
                    CardManager.processCards(cards)
                    cards
                },

            onError = {
                pageStatus.value = 4
            },

            onSuccess = {
                if (it.isNotEmpty()) {
                    cards.value!!.addAll(it)
                    cards.value = cards.value
                    pageNumber++
                } else {
                    pageStatus.value = 3
                }
            })
    }
}
