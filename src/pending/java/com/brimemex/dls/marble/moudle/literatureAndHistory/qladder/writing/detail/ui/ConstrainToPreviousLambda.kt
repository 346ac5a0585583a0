package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.k0_2
import screen.ScreenDensity

class ConstrainToPreviousLambda(
    private val previous: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintReference: ConstrainScope): Unit = constraintReference.run {
        // The gap is 23 dp times ScreenDensity.scale(); at a scale of 2 it becomes 46 dp.
        G().linkTo(previous.k(), (23 * ScreenDensity.scale()).dp)
        q().linkTo(x().k())
        F().linkTo(x().o())
        X(k0_2.a.a())
    }
}
