/*
 * Disposable effect body for one teacher card. Each run creates a new card event, binds it to the
 * activity for analysis, and returns a disposable that later unbinds that same event.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean

class RegisterAnalysisListenerEffect(
    val activity: AITeacherHomePageActivity,
    val bean: AiTeacherHomePageBean.AiTeacherListBean,
    val viewModel: AITeacherViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val event = AiTeacherCardAnalysisEvent(bean, viewModel)
        AnalysisApi.bindModHolder(activity, event)
        return AnalysisListenerDisposable(activity, event)
    }
}
