/*
 * Constraint block that centers a child horizontally on otherRef and places its top 56 ×
 * screenScale dp below otherRef's top, so the offset scales with the screen factor.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

internal class PrivilegeHeaderConstraints(private val otherRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.centerHorizontallyTo(otherRef)
        constraints.top.linkTo(otherRef.top, Dp(56 * screenScale))
    }
}
