/*
 * Renders one pager page by using the page index to pick a category, and draws nothing when the
 * index is past the end of the list. Otherwise it forwards the view model, the activity's param,
 * the lifecycle's current-state flow, the category, the index, and the shared pager state and
 * fling behaviour to CategoryItemViewPager.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import app.learning.TalkingQuestionCategoryItem

class PagerContent(
    private val categories: SnapshotStateList<TalkingQuestionCategoryItem>,
    private val viewModel: QLadderPicWritingViewModel,
    private val activity: QLadderPicWritingActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val pagerState: PagerState,
    private val flingBehavior: TargetedFlingBehavior,
) {
    @Composable
    fun PagerScope.invoke(page: Int) {
        val category = categories.getOrNull(page) ?: return
        CategoryItemViewPager(
            viewModel,
            activity.param,
            lifecycleOwner.lifecycle.currentStateFlow,
            category,
            page,
            pagerState,
            flingBehavior,
        )
    }
}
