/*
 * Pages through blocked posts under scopeId, optionally narrowed by keyword, as card beans. search
 * resets to page 1 and replaces the list; loadMore fetches the next page with the stored keyword
 * and appends it. Before search has set a list, loadMore's addAll on a null value does nothing.
 * Each batch passes through CardManager.processCards, and post-article entries get
 * isShowCancelBlock set.
 */
package com.brimemex.dls.marble.moudle.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import community.post.CommunityBlockPresenter

class PostSearchViewModel2 : BaseViewModel() {

    var scopeId: String = ""

    val blockPostRepository = CommunityBlockPresenter()

    val pageSize = 20

    /**
     * Next page to fetch.
     */
    var page = 1

    var keyword: String = ""

    var cards = MutableLiveData<MutableList<CardBean>>()

    // -1: error, 0: has data, 2: empty, 3: loading more failed or returned nothing
    val pageStatus = MutableLiveData<Int>()

    /**
     * page advances only on a non-empty result, so an empty or failed load retries the same page
     * next time.
     */
    fun loadMore() {
        blockPostRepository.getBlockPostList(scopeId, page, pageSize, keyword).request(
            onException = {
                pageStatus.value = 3
            },
            onSuccess = { it ->
                if (it.list.isNullOrEmpty()) {
                    pageStatus.value = 3
                } else {
                    page += 1
                }
                CardManager.processCards(it.list)
                it.list.forEach {
                    (it.infoObj as? PostArticleBean)?.let { postArticle ->
                        postArticle.isShowCancelBlock = true
                    }
                }
                cards.value?.addAll(it.list)
                cards.value = cards.value
            }
        )
    }

    fun search(postKeyWord: String = "") {
        keyword = postKeyWord
        page = 1
        blockPostRepository.getBlockPostList(scopeId, page, pageSize, postKeyWord).request(
            onException = {
                pageStatus.value = -1
            },
            onSuccess = {
                if (it.totalElements == 0) {
                    pageStatus.value = 2
                } else {
                    page += 1
                    pageStatus.value = 0
                }
                CardManager.processCards(it.list)
                it.list.forEach { item ->
                    (item.infoObj as? PostArticleBean)?.let { postArticle ->
                        postArticle.isShowCancelBlock = true
                    }
                }
                cards.value = it.list
            }
        )
    }
}
