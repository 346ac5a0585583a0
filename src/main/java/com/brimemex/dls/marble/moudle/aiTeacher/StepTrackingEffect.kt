/*
 * Disposable effect body that names the current pager step on the activity and opens an analytics
 * module under that name. It then returns a disposer that closes the module named by the
 * activity's text at disposal time.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.openMod

class StepTrackingEffect (
    private val pagerState: PagerState,
    private val activity: AITeacherPersonalInfoActivity,
): (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // With zero pages, activity.text keeps its previous value and no module is opened.
        if (pagerState.pageCount > 0) {
            // Pages 0 to 3 map to firstStep through fourthStep, and every later page shares
            // fifthStep; for example, page 6 becomes fifthStep.
            activity.text = when(pagerState.currentPage) {
                0 -> "firstStep"
                1 -> "secondStep"
                2 -> "thirdStep"
                3 -> "fourthStep"
                else -> "fifthStep"
            }
            AnalysisApi.openMod(activity.text)
        }

        // Closes the tracked step when the effect leaves the composition
        return object : DisposableEffectResult {
            override fun dispose() {
                // This reads activity.text when dispose runs, so it closes whatever name the text
                // holds at that moment.
                if (activity.text.isNotEmpty()) {
                    AnalysisApi.closeMod(activity.text)
                }
            }
        }
    }

}
