/*
 * Stateless constraint object that anchors a child to its parent's top-end corner, with a top
 * margin of 7 × screenScale dp and an end margin of 14 × screenScale dp.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

internal object PrivilegeRowStartConstraintsAlt : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top, Dp(7 * screenScale))
        constraints.end.linkTo(constraints.parent.end, Dp(14 * screenScale))
    }
}
