package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.constraintlayout.compose.o_2

/**
 * Holds no state, so one shared instance serves every use.
 */
private object CenterConstraintsBlock : (o_2) -> Unit {
    override fun invoke(boxScope: o_2) {
        with(boxScope) {
            q().b(x().k())
            s().a(x().m())
            F().a(x().o())
        }
    }
}
