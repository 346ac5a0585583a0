/*
 * Click handler that reports the aiTeacher item, then passes the ladder plan's AI teacher link to
 * handleLink2.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import app.learning.LadderPlanInfo

class AiTeacherClick(private val ladderInfo: State<LadderPlanInfo?>) : () -> Unit {
    fun openAiTeacher() {
        AnalysisApi.trackItem("", "aiTeacher")
        // The State is read at click time, and a null plan or link opens nothing.
        ladderInfo.value?.aiTeacherLinkUrl?.let { handleLink2(it) }
    }

    override fun invoke() {
        openAiTeacher()
    }
}
