/*
 * Reports the tab on the pager's current page to analytics, reading the page when the lambda runs.
 * Nothing is sent when the tab list is null or shorter than the page index.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.pager.PagerState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult

@Suppress("KotlinFunctionalExpressionCanBeReplacedWithCallableReference")
data class SelectTabTrackingLambda(
    private val tabs: List<AudioBookResult.Tab>?,
    private val pagerState: PagerState,
    private val fragment: NewsAudioPlayFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        tabs?.getOrNull(pagerState.currentPage)?.let {
            // requireActivity throws if the fragment is not attached to an activity when this
            // runs.
            AnalysisApi.showCurrentItem(fragment.requireActivity(), "audioTab", "tabName", it.key)
        }
    }
}
