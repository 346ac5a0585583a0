package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.constraintlayout.compose.k0_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2

/**
 * Unlike CenterConstraintsBlock, the q() constraint is anchored to reference rather than to x().
 */
private class ReferenceConstraintsBlock(
    private val reference: p_2
): (o_2) -> Unit {
    override fun invoke(boxScope: o_2) {
        with(boxScope) {
            k0_2.let {
                n0(it.a())
                X(it.a())
            }
            F().a(x().o())
            s().a(x().m())
            G().b(x().q())
            q().b(reference.q())
        }
    }
}
