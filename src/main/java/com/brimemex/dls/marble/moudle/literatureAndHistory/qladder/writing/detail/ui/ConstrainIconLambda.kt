/*
 * Constraint block that pins an element to its parent's bottom-end corner, with a margin of 23 ×
 * ScreenDensity.scale() dp on both sides; for example, a scale of 2 gives 46.dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.ScreenDensity

object ConstrainIconLambda : (ConstrainScope) -> Unit {
    override fun invoke(constraintReference: ConstrainScope): Unit = constraintReference.run {
        end.linkTo(parent.end, (ScreenDensity.scale() * 23).dp)
        bottom.linkTo(parent.bottom, (23 * ScreenDensity.scale()).dp)
    }
}
