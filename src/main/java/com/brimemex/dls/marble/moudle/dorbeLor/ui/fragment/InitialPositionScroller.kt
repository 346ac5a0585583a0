/*
 * Scrolls a lazy list to the current index once, after a non-negative index exists; books with
 * audioType 2 go through ScrollToIndexLambda on the main dispatcher, and all others scroll
 * directly.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InitialPositionScroller(
    private val listState: LazyListState,
    private val currentIndex: State<Int>,
    private val hasProcessedInitialPosition: MutableState<Boolean>,
    private val audioBookResult: State<AudioBookResult?>,
    private val audioPlayVM: AudioPlayViewModel,
    private val showIndexBar: MutableState<Boolean>
) {
    suspend fun run() {
        // With a negative index nothing happens and the flag stays false, so a later call can
        // still scroll.
        if (currentIndex.value >= 0 && !hasProcessedInitialPosition.value) {
            // Set before scrolling, so a repeat call made while this one suspends is skipped.
            hasProcessedInitialPosition.value = true

            val bookResult = audioBookResult.value
            if (bookResult != null && bookResult.audioType == 2) {
                // This coroutine is launched and not awaited, so run returns before this scroll
                // finishes.
                GlobalScope.launch(Dispatchers.Main) {
                    ScrollToIndexLambda(
                        listState = listState,
                        audioPlayVM = audioPlayVM,
                        currentIndex = currentIndex,
                        showIndexBar = showIndexBar
                    ).invoke()
                }
            } else {
                listState.scrollToItem(currentIndex.value)
            }
        }
    }

}
