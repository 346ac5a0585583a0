/*
 * Suspending loop that advances a card's toast list by one item every 10 seconds and asks the view
 * model for more items as the end nears.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.LazyListState
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlinx.coroutines.delay

suspend fun ToastScrollLoop(card: LadderProductResult.Card, listState: LazyListState, fragment: HomePageLadderFragment) {
    // visibleState is checked only once, at the start; after that, the loop ends only when its
    // coroutine is cancelled.
    if (card.visibleState.value != true) return
    delay(10000L)
    while (true) {
        val currentIndex = card.currentUserToastIndex
        val size = card.userToastBeanList.size
        val nextIndex = currentIndex + 1

        if (nextIndex < size) {
            listState.scrollToItem(nextIndex)
            card.currentUserToastIndex = currentIndex + 1
        }
        // More items are requested when the pre-advance index is at least size-2. For example,
        // with size 5, index 3 scrolls to 4 and requests more; index 4 cannot scroll but requests
        // again on each tick.
        if (currentIndex >= size - 2) {
            //最后两条时刷新一页 再容更多数据
            fragment.viewModel.appendPurchasedUserToast(card)
        }
        delay(10000L)
    }
}
