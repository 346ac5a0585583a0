/*
 * Previous-step click handler: it logs an analytics event under the current step text, then
 * animates the pager one page back in the supplied scope.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.pager.PagerState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviousStepAction(
    private val activity: AITeacherPersonalInfoActivity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
): () -> Unit {
    private fun onPreviousStep() {
        AnalysisApi.trackItem(activity.text, "previousStep")
        scope.launch {
            // The target is currentPage minus one, read when the coroutine runs; for example, from
            // page 2 it scrolls to page 1.
            pagerState.animateScrollToPage(pagerState.currentPage.minus(1))
        }
    }

    override fun invoke() = onPreviousStep()
}
