package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

/**
 * Semantics block that hands the receiver and measurer to s2_2.m. It keeps no state of its own.
 */
class PlanTypeItemSemantics
    constructor(
        private val measurer: p1_2,
    ) : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(receiver: SemanticsPropertyReceiver) {
            s2_2.m(receiver, measurer)
        }
    }
