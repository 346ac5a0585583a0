package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * ConstraintSemanticsAction - 语义化属性块
 * 帮助类，用于semantics(...)
 */
internal class ConstraintSemanticsAction(
    private val measurer: p1_2,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Only forwards the receiver and measurer and keeps no state of its own.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s2_2.m(semantics, measurer)
    }
}
