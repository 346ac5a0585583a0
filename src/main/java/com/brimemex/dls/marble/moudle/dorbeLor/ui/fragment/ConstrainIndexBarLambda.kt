/*
 * Pins all four edges of a composable to one reference and sizes it to its content, so it sits
 * centered between the linked edges. The bottom margin of 48 dp shrinks the vertical span it
 * centers within.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.dp

data class ConstrainIndexBarLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    override fun invoke(scope: ConstrainScope) = scope.run {
        end.linkTo(reference.end)
        start.linkTo(reference.start)
        // With both top and bottom linked, this margin moves the vertical center up by half of 48,
        // that is 24 dp.
        bottom.linkTo(reference.bottom, margin = (48).dp.dp)
        top.linkTo(reference.top)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
