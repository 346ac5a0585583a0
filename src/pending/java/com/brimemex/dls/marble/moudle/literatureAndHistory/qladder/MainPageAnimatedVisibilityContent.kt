/*
 * Draws the page's horizontal list as AnimatedVisibility content: a full-size LazyRow over the
 * view model's itemList, with each entry drawn by QItem using the shared LazyListState. A drag
 * detector on the row consumes every drag. It turns the horizontal part of each drag into a
 * scrollBy on that same state, run in a coroutine tied to this composition.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxSize

class MainPageAnimatedVisibilityContent(
    private val listState: LazyListState,
    private val viewModel: QLadderViewModel,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val coroutineScope = rememberCoroutineScope()
        val scrollModifier = Modifier
            .fillMaxSize()
            .pointerInput(
                Unit,
                remember(coroutineScope, listState) {
                    val block: suspend PointerInputScope.() -> Unit = {
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            // Scroll the list against the drag direction
                            coroutineScope.launch {
                                // A drag of +30 px to the right becomes scrollBy(-30f), so the
                                // content follows the finger.
                                val newDelta = -dragAmount.x
                                listState.scrollBy(newDelta)
                            }
                        }
                    }
                    block
                }
            )
        LazyRow(
            modifier = scrollModifier,
            state = listState,
            contentPadding = PaddingValues(horizontal = (14 * getScreenScale()).dp),
        ) {
            val data = viewModel.itemList
            items(
                items = data,
                contentType = { item -> item.type },
            ) { item ->
                QItem(item, listState)
            }
        }
    }
}
