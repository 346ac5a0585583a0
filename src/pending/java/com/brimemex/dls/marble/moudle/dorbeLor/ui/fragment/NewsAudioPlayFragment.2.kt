package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabClickHandler(
    private val tab: AudioBookResult.Tab,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) {
    fun onTabClick() {
        // Logged before the scroll starts, so the click is recorded even when the scroll never
        // finishes.
        trackItem(
            action = AnalysisApi,
            pageName = "",
            similar = "audioTab",
            itemKey = "tabName",
            itemValue = tab.key
        )
        // animateScrollToPage suspends, so it runs in scope; if that scope ends, the animation is
        // cancelled partway.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}

internal class ConstraintApplier(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerHorizontallyTo(startRef)
            // The gap scales with the screen: a scale of 1.5 gives 12.dp below endRef.
            top.linkTo(endRef.bottom, margin = (8 * getScreenScale()).dp)
        }
    }
}
