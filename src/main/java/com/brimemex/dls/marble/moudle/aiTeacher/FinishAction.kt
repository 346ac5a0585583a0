/*
 * Click handler for finishing: it logs an analytics event tagged with the activity's current step
 * text, then saves the user info through the view model inside the supplied coroutine scope.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FinishAction(
    private val activity: AITeacherPersonalInfoActivity,
    private val scope: CoroutineScope,
    private val viewModel: AITeacherViewModel
): () -> Unit {
    private fun onFinishClick() {
        AnalysisApi.trackItem(activity.text, "finishButton")
        scope.launch {
            val isSuccess = viewModel.saveUserInfo()
            // The screen navigates back only after a successful save; when saving fails, the user
            // stays on the page.
            if (isSuccess) {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun invoke() = onFinishClick()
}
