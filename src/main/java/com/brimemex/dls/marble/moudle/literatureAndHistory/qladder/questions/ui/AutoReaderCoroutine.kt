/*
 * Runs a suspending check that brings the scratchcard in line with the note's completion, then may
 * start automatic reading.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard.ScratchcardState
import app.learning.PointNote

internal class AutoReaderCoroutine(
    private val data: PointNote,
    private val state: ScratchcardState,
    private val topTipState: MutableState<Boolean>,
    private val autoReader: MutableState<QuestionAudios>,
) {
    suspend operator fun invoke() {
        // A null noteIsCompleted counts as not completed.
        if (data.noteIsCompleted == true) {
            state.finish()
        }
        // Checked after finish(), so an already completed note can start reading in this same
        // call.
        if (state.completed &&
            topTipState.value &&
            autoReader.value.playState.value == 0
        ) {
            // 开始播放
            autoReader.value.autoRead()
        }
    }
}
