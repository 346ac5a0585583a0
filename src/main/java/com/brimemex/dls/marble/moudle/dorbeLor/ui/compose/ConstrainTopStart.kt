/*
 * Constraint block usable as a ConstrainScope lambda that links an element's start and top edges
 * to the parent's, with margins of 14 and 16 dp multiplied by getScreenScale().
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale

object ConstrainTopStart : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        return constrainScope.constrainTopStart()
    }
        fun ConstrainScope.constrainTopStart() {
            // The scale is read each time the block runs. At a scale of 1.5 this gives 21 dp on
            // the start side and 24 dp on top.
            start.linkTo(
                anchor = parent.start,
                margin = Dp(14 * getScreenScale())
            )
            top.linkTo(
                anchor = parent.top, margin = Dp(16 * getScreenScale()))
        }
}
