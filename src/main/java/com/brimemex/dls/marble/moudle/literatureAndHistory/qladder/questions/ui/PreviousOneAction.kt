/*
 * Going back needs no selection check: each invocation logs a previousOne event and then calls
 * onPrevious.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

public class PreviousOneAction(
    private final val onPrevious: Function0<Unit>
) : Function0<Unit> {
    private fun goPrevious() {
        AnalysisApi.trackItem("", "previousOne")
        onPrevious.invoke()
    }

    public override operator fun invoke() {
        goPrevious()
    }
}
