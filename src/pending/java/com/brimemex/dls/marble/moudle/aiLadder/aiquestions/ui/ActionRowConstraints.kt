package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.c3_2
import androidx.constraintlayout.compose.o_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.x0_2

private class ActionRowConstraints(private val reference: p_2) : (o_2) -> Unit {
    override fun invoke(constrainAs: o_2) {
        // All four links use zero margins, placing this element flush against the parent and
        // reference anchors.
        c3_2.a(constrainAs.s(), constrainAs.x().m(), 0.0f, 0.0f, 6, null)
        c3_2.a(constrainAs.F(), reference.m(), 0.0f, 0.0f, 6, null)
        x0_2.b(constrainAs.G(), reference.q(), 0.0f, 0.0f, 6, null)
        x0_2.b(constrainAs.q(), reference.k(), 0.0f, 0.0f, 6, null)
    }
}
