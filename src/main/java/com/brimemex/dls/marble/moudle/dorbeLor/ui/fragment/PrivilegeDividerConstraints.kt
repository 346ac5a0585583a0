/*
 * Constraint block that centers a child horizontally on sampleRef and puts its bottom 26 ×
 * screenScale dp from midRef's bottom, so the gap grows or shrinks with the screen factor.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

internal class PrivilegeDividerConstraints(
    private val sampleRef: ConstrainedLayoutReference,
    private val midRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.centerHorizontallyTo(sampleRef)
        constraints.bottom.linkTo(midRef.bottom, Dp(26 * screenScale))
    }

}
