/*
 * Renders one comment row of a lazy list as a ConstraintLayout whose size comes from the screen
 * scale, and whose body is built by ConstraintLayoutContent from the TTS manager state, view model
 * and exam report state held by this class.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.question2.ExamReport

class CommentItem(
    val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    val viewModel: DorbeLorViewModel,
    val examReportState: MutableState<ExamReport?>,
) {
    @Composable
    fun renderCommentItem(data: LazyItemScope) {
        // Both sizes are multiplied by the screen scale, so with a scale of 1.5 the row gets 21dp
        // of top padding and a width of 831dp.
        val container = Modifier.padding(top = (14 * getScreenScale()).dp).width((554 * getScreenScale()).dp)

        ConstraintLayout(container) {
            // A new ConstraintLayoutContent is built on each recomposition, and it receives this
            // layout's scope plus the same shared states.
            ConstraintLayoutContent(this, ttsManagerState, viewModel, examReportState).Content()
        }
    }
}
