/*
 * Handles a tap on the recording button by logging an analytics event and then switching recording
 * off through the view model.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class RecordingButtonClick(private val questionViewModel: ReadQuestionViewModel) : () -> Unit {
    override fun invoke() {
        // The event carries the current question's ladder ID, knowledge point ID and process name,
        // each converted to a string, and it is logged before recording is turned off.
        AnalysisApi.trackItem(
            "",
            "recordingButton",
            "ladderID",
            questionViewModel.currentQuestion().ladderId.toString(),
            "knowledgePointID",
            questionViewModel.currentQuestion().knowledgePointId.toString(),
            "processName",
            questionViewModel.currentQuestion().processName.toString()
        )
        questionViewModel.setRecording(false)
    }
}
