package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.ScreenDensity

object ConstrainIconLambda : (ConstrainScope) -> Unit {
    override fun invoke(constraintReference: ConstrainScope): Unit = constraintReference.run {
        // Both margins scale together: 23 dp times ScreenDensity.scale(), for example 34.5 dp at
        // 1.5.
        s().linkTo(x().m(), (ScreenDensity.scale() * 23).dp)
        q().linkTo(x().k(), (23 * ScreenDensity.scale()).dp)
    }
}
