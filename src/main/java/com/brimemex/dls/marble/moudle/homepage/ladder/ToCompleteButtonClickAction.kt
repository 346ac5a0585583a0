/*
 * Click handler for a completion button that logs an analytics event describing the currently
 * selected task, opens that task's link and then dismisses and drops the dialog held by the
 * adapter.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.logEvent
import app.ladder.DayTask

private class ToCompleteButtonClickAction(
        private val state: MutableState<DayTask>,
        private val land: PointAdapterLand
    ) : () -> Unit {
        override fun invoke() {
            // State is read at click time, so the event carries whichever task was last stored; a
            // null status is passed on as null.
            AnalysisApi.logEvent(
                "learningTaskSelection",
                "toCompleteButton",
                "taskType",
                state.value.type,
                "status",
                state.value.status?.toString()
            )
            // With no link nothing opens, but the dialog below is still dismissed.
            state.value.linkUrl?.handleLink()
            land.dialog?.dismiss()
            // Cleared after dismissal so a later click finds no dialog and skips the dismiss call.
            land.dialog = null
        }
    }
