/*
 * Draws the home page's horizontal row of learning steps, driven by one list state that both the
 * row and each item receive. Horizontal drags on the row are consumed and turned into scroll calls
 * on that state. When an item reports a result, a star-reward fragment is shown over the activity,
 * and after a delay the view model reloads the home page. Being an extension on
 * AnimatedVisibilityScope, content() must be called inside an animated-visibility block.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.dpToPx
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.aiLadder.ui.AIItem
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.ObtainStarFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import teen.fragment.FragmentHelper

class MainPageContent(
    private val listState: LazyListState,
    private val viewModel: AILadderHomePageViewModel,
    private val activity: AILadderHomePageActivity
) {
    @Composable
    fun AnimatedVisibilityScope.content() {
        val scope = rememberCoroutineScope()

        // Keyed on Unit, the drag detector is installed once and is not restarted on
        // recomposition.
        val modifier = Modifier.fillMaxWidth().pointerInput(Unit) {
            detectDragGestures(
                onDrag = { change, dragAmount ->
                    change.consume()
                    scope.launch {
                        // The drag delta is negated, so a 30px rightward drag calls scrollBy(-30f)
                        // and moves the row back toward its start.
                        listState.scrollBy(-dragAmount.x)
                    }
                }
            )
        }

        // Side padding scales with the screen factor, e.g. 14dp at scale 1.0 or 21dp at scale 1.5.
        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(horizontal = (14 * getScreenScale()).dp),
            reverseLayout = false,
        ) {
            val nodes = viewModel.nodes
            items(
                items = nodes,
                contentType = ItemTypeSelector,
            ) { item ->
                AIItem(item = item, listState = listState) { result ->
                    // 播放获得星星的动画
                    val obtainStarFragment = ObtainStarFragment.create(
                        result.addStarNum,
                        activity.offset.x.toInt(),
                        activity.offset.y.toInt(),
                        dpToPx((14 * getScreenScale()).dp).toInt(),
                        dpToPx((13 * getScreenScale()).dp).toInt(),
                        true
                    )
                    // The fragment's position comes from the activity's offset, truncated to whole
                    // pixels, and the two scaled dp sizes are converted to pixels.
                    FragmentHelper.showFragment(activity, obtainStarFragment)

                    scope.launch {
                        // This runs on the remembered composition scope, so if the content leaves
                        // composition within 1200ms, the refresh is cancelled.
                        delay(1200)
                        // 刷新页面
                        viewModel.refreshHomePage()
                    }
                }
            }
        }
    }

}
