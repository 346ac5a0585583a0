/*
 * Ends a card's analysis binding: when Compose disposes the effect, the same event object is
 * unbound from the activity.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi

class AnalysisListenerDisposable(val activity: AITeacherHomePageActivity, val event:
    AiTeacherCardAnalysisEvent) : DisposableEffectResult {


    override fun dispose() {
        AnalysisApi.unbindModHolder(activity, event)
    }
}
