/*
 * Pages the owner's posts into "postContent" cards by page number. loadFirstPage resets to page 1
 * and replaces the list, while loadNextPage appends. pageNumber advances only when a non-empty
 * page arrives, so a failed or empty load leaves it pointing at the same page. loadNextPage reads
 * cards.value with !!, so loadFirstPage must have returned cards first.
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

class PostListViewModel : BaseViewModel() {
    private val service = InsightRepository()

    var cards = MutableLiveData<MutableList<CardBean>>()

    val pageStatus = MutableLiveData<Int>()
    val emptyStatus = MutableLiveData<Int>()

    val pageSize = 20
    var pageNumber = 1

    fun loadFirstPage() {
        pageNumber = 1
        CoroutineCall.async(service
            .getOwnerPost(pageNumber, pageSize)
            .map {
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
                        // With pageSize 20, a first page of 7 cards sets the status to 0 and then
                        // 3, and pageNumber becomes 2.
                        pageStatus.value = 3
                    }
                } else {
                    // An empty first page leaves cards unchanged and pageNumber at 1.
                    pageStatus.value = 2
                }
            })
    }

    /**
     * Unlike the user feed, every bean here is marked as owned with its menu hidden, then
     * serialized into card.info in input order.
     */
    private fun toCards(list: List<PostArticleBean>): MutableList<CardBean> {
        val cards = mutableListOf<CardBean>()
        list.forEach {
            val card = CardBean()
            it.isShowCommentBottom = false
            it.isHideMenu = true
            it.isOwner = true
            card.type = "postContent"
            card.info = JSON.toJSON(it) as JSONObject
            cards.add(card)
        }

        return cards
    }

    fun loadNextPage() {
        CoroutineCall.async(service
            .getOwnerPost(pageNumber, pageSize)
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
                    // re-emit so observers see the appended cards
                    cards.value = cards.value
                    pageNumber++
                } else {
                    // The page number is not advanced, so calling loadNextPage again requests the
                    // same page.
                    pageStatus.value = 3
                }
            })
    }
}
