/*
 * Constraint block for a wrap-content child kept within sampleRef's horizontal span, below midRef
 * and above sampleRef's bottom.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale
import androidx.compose.ui.unit.Dp

internal class PrivilegeTextConstraints(
    private val sampleRef: ConstrainedLayoutReference,
    private val midRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.start.linkTo(sampleRef.start)
        constraints.end.linkTo(sampleRef.end)
        constraints.width = Dimension.wrapContent
        // With both top and bottom linked and a wrap-content height, the layout centers the child
        // between midRef's bottom plus 18 × screenScale dp and sampleRef's bottom minus 80 ×
        // screenScale dp.
        constraints.top.linkTo(midRef.bottom, Dp(18 * screenScale))
        constraints.bottom.linkTo(sampleRef.bottom, Dp(80 * screenScale))
        constraints.height = Dimension.wrapContent
    }
}
