package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.p1_2
import androidx.constraintlayout.compose.s2_2

class WsEntranceConstraintLayout4(private val measurer: p1_2) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Passes the receiver and measurer straight to s2_2.m. This class keeps no state of its own.
     */
    override fun invoke(theme: SemanticsPropertyReceiver) {
        s2_2.m(theme, measurer)
    }
}
