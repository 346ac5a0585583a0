/*
 * Advances to the next question only when at least one option of the detail is selected, then logs
 * a nextOne event.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

public class NextOneAction(
    private final val detail: QuestionDetail,
    private final val onNext: Function0<Unit>
) : Function0<Unit> {
    private fun checkAndNext() {
        val selected: Int = detail.getOptions().count { it.isSelected }
        if (selected > 0) {
            // onNext runs before the event is logged, the reverse of PreviousOneAction.
            onNext.invoke()
            AnalysisApi.trackItem("", "nextOne")
        }
    }

    public override operator fun invoke() {
        checkAndNext()
    }
}
