package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.m
import androidx.constraintlayout.compose.p1_2

/**
 * 把测量器写入语义
 */
internal class ConstraintSemanticsBlock(
    private val measurer: p1_2
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Runs each time semantics are built and always writes the same measurer.
     */
    override fun invoke(
        semantics: SemanticsPropertyReceiver
    ) {
        semantics.m(measurer)
    }
}
