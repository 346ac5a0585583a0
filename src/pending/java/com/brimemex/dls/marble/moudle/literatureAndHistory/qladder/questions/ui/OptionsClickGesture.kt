/*
 * Handles a press on the options: it waits for the first down, passes a value taken from it to
 * setPressPosition, and logs an optionsClick event whose trailing arguments alternate keys and
 * values for the ladder, knowledge point and process name. It then follows the pointer through x
 * and calls onDragEnd only when that call returns true.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.x
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.k
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2

class OptionsClickGesture(
    private val state: ReadQuestionState,
    private val vm: QuestionViewModel2,
) : suspend AwaitPointerEventScope.() -> Unit {
  override suspend fun invoke(scope: AwaitPointerEventScope) {
    val down = scope.awaitFirstDown()
    state.setPressPosition(down.t())
    AnalysisApi.trackEvent(
        "",
        "optionsClick",
        "ladderID",
        vm.ladderId.toString(),
        "knowledgePointID",
        vm.knowledgePointId.toString(),
        "processName",
        vm.processName.toString())
    // Follow the pressed pointer and report each movement to the state.
    val dragged = scope.x(down.r()) { change: PointerInputChange -> state.dragBy(change.k()) }
    if (dragged) {
      state.onDragEnd()
    }
  }
}
