/*
 * Waits 100 ms, then scrolls a list to the position saved for the current item and shows the index
 * bar once the scroll is done.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import kotlinx.coroutines.delay

@Suppress("KotlinFunctionalExpressionCanBeReplacedWithCallableReference")
data class ScrollToIndexLambda(
    private val listState: LazyListState,
    private val audioPlayVM: AudioPlayViewModel,
    private val currentIndex: State<Int>,
    private val showIndexBar: MutableState<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(100)
        // The current index selects the item in the view model's snapshot, but the list scrolls to
        // that item's mIndexWhenInserted, not to the current index itself.
        val mIndexWhenInserted = audioPlayVM.itemsSnapshot[currentIndex.value].mIndexWhenInserted
        listState.scrollToItem(mIndexWhenInserted)
        // scrollToItem suspends until the jump finishes, so the bar becomes visible only after the
        // list has moved.
        showIndexBar.value = true
    }
}
