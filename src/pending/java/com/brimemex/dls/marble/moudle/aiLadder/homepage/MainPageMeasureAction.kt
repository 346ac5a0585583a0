package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Holds one measurer, so each semantics invocation passes the same instance to s2_2.m.
 */
internal class MainPageMeasureAction(private val measurer: p1_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        s2_2.m(it, measurer)
    }
}
