/*
 * Next-step click handler: it logs an analytics event under the current step text, then animates
 * the pager one page forward in the supplied scope.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.pager.PagerState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextStepAction(
    private val activity: AITeacherPersonalInfoActivity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
): () -> Unit {
    private fun onNextStep() {
        AnalysisApi.trackItem(activity.text, "nextStep")
        scope.launch {
            // The target page is computed when the coroutine runs, from whatever page is current
            // at that moment.
            pagerState.animateScrollToPage(pagerState.currentPage.plus(1))
        }
    }

    override fun invoke() = onNextStep()
}
