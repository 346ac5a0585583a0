/*
 * Holds the follow feed's list state and loads it page by page through FollowApi. refresh fetches
 * page 1 and resets cursor, pageIndex and followTab from the response. loadMore then requests the
 * next page from the follow or recommend feed, depending on followTab. Refreshed lists go to cards
 * and later pages to followCards. Each outcome writes a numeric code to state.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.follow

import androidx.lifecycle.MutableLiveData
import app.api.FollowApi
import app.banner.BannerItem
import app.banner.FollowFeedResponse
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager

class FollowViewModel : BaseViewModel() {
  companion object {
    const val SECTION_FIRST = 1
    const val SECTION_SECOND = 2
    const val SECTION_THIRD = 3
    const val SECTION_OTHER = 4

    const val PAGE_SIZE = 20
  }

  /**
   * Receives only the pages that loadMore fetches; refresh results go to cards.
   */
  var followCards = MutableLiveData<ArrayList<CardBean>>()

  var banner = MutableLiveData<List<BannerItem>>()

  var followState = MutableLiveData<Boolean>()

  /**
   * Chooses which API loadMore calls, and every successful response's isFollow overwrites it.
   */
  var followTab = true

  var state = MutableLiveData<Int>()

  /**
   * Timestamp from the last successful refresh, which loadMore sends unchanged with every page; a
   * failed refresh resets it to 0.
   */
  var cursor = 0L

  var pageIndex = 0

  var cards = MutableLiveData<ArrayList<CardBean>>()

  /**
   * Every position above 2, and also any negative position, maps to SECTION_OTHER.
   */
  fun sectionOf(position: Int): Int {
    return when (position) {
      0 -> SECTION_FIRST
      1 -> SECTION_SECOND
      2 -> SECTION_THIRD
      else -> SECTION_OTHER
    }
  }

  private fun onLoadError(it: NetworkException) {
    state.value = 5
  }

  private fun onLoadSuccess(it: FollowFeedResponse) {
    CardManager.processCards(it.list)
    followTab = it.isFollow
    // An empty page sets state 3 and leaves followCards and pageIndex unchanged, so the next
    // loadMore asks for the same page again.
    if (it.list.isNullOrEmpty()) {
      state.value = 3
    } else {
      state.value = 0
      CardManager.processCards(it.list)
      followCards.value = it.list
      pageIndex += 1
    }
  }

  private fun onRefreshError(isPullDown: Boolean, it: NetworkException) {
    cursor = 0L
    if (isPullDown) {
      state.value = 5
    } else {
      state.value = -1
    }
  }

  private fun onRefreshSuccess(it: FollowFeedResponse) {
    CardManager.processCards(it.list)
    cards.value = it.list
    banner.value = it.banner
    cursor = it.timestamp
    // Page 1 is now loaded, so the next loadMore requests page 2.
    pageIndex = 1
    followTab = it.isFollow
    followState.value = it.isFollow
    state.value = if (it.list.isNullOrEmpty()) {
      2
    } else {
      0
    }
  }

  fun refresh(isPullDown: Boolean) {
    if (!isPullDown) {
      state.value = 1
    }
    cursor = 0L
    // This always calls the follow feed at page 1 with timestamp 0, whatever followTab was; the
    // response's isFollow then picks the API that loadMore uses.
    CoroutineCall.async(FollowApi.getFollowFeedFollow(page = 1, size = PAGE_SIZE, timestamp = 0L).bindTo(
      this), fnException = { onRefreshError(isPullDown, it) }, fnSuccess = {
      onRefreshSuccess(it)
    })
  }

  fun loadMore() {
    val request = if (followTab) {
      FollowApi.getFollowFeedFollow(page = pageIndex + 1, size = PAGE_SIZE, timestamp = cursor)
    } else {
      FollowApi.getFollowFeedRecommend(page = pageIndex + 1, size = PAGE_SIZE, timestamp = cursor)
    }
    CoroutineCall.async(request.bindTo(this), fnException = { onLoadError(it) }) {
      onLoadSuccess(it)
    }
  }
}
