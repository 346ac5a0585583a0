/*
 * Passes the event name "questionAnalysis" and the view model's ladder, knowledge point and step
 * ids to AnalysisApi.openMod as string key-value pairs when this suspending block runs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import kotlinx.coroutines.CoroutineScope

class AnalysisLogCoroutine(private val vm: QuestionViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Arguments after the event name alternate key then value, and the ids are read from the
        // view model when invoke runs, not when this object is built.
        AnalysisApi.openMod(
            "questionAnalysis",
            "ladderID", vm.ladderId.toString(),
            "knowledgePointID", vm.pointId.toString(),
            "processName", vm.stepId.toString()
        )
    }

}
