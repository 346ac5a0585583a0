/*
 * Handles a click on a task's complete button: it records an analytics event for the task, opens
 * the task's link if it has one, and then dismisses the plan dialog.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import app.ladder.DayTask


class CompleteButtonClickAction(
    private val task: DayTask,
    private val dialog: AdvancedPlanDialog): () -> Unit {
    override fun invoke() {
        clickAction()
    }

    private fun clickAction(){
        // The safe call sends a null status as null, not as the text "null".
        AnalysisApi.trackItem(
            "learningTaskSelection", "toCompleteButton",
            "taskType", task.type,
            "status", task.status?.toString()
        )
        // A null link only skips navigation, and the dialog is still dismissed.
        task.linkUrl?.let { handleLink2(it) }
        dialog.dismiss()
    }
}
