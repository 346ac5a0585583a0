/*
 * Runs as a coroutine that advances a lazy list through the card's user toasts and asks the view
 * model for more. The card's currentUserToastIndex is read and written here, so it follows the
 * list position.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.LazyListState
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ToastScrollLambda(private val card: LadderProductResult.Card, private val listState:LazyListState, private val land: HomePageLadderFragmentLand) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or false visibleState ends the block at once; visibility is checked only here,
        // never inside the loop.
        if (card.visibleState.value != true) return
        delay(10000)
        // Every 10 seconds scroll to the next user toast and refresh the card near the end of the list
        while (true) {
            val currentIndex = card.currentUserToastIndex
            val size = card.userToastBeanList.size
            if (currentIndex + 1 < size) {
                listState.scrollToItem(currentIndex+1)
                card.currentUserToastIndex = currentIndex + 1
            }
            // With 5 toasts, index 3 or 4 triggers the append; at index 4 there is no scroll, so
            // the append repeats on every pass.
            if (currentIndex >= size - 2) {
                land.viewModel.appendPurchasedUserToast(card)
            }
            delay(10000)
        }
    }
}
