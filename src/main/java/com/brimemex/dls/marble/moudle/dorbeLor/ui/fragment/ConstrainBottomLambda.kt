/*
 * Applies a fixed set of ConstraintLayout constraints, anchored to one reference, to whatever
 * composable receives this lambda in its constrainAs block. As a data class, two instances built
 * from the same reference compare equal.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.dp

data class ConstrainBottomLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    override fun invoke(scope: ConstrainScope) = scope.run {
        // centerVerticallyTo links top to the reference's top and bottom to its bottom; the next
        // line then replaces only the bottom link, so swapping them would undo it.
        centerVerticallyTo(reference)
        bottom.linkTo(reference.top, margin = 2.dp.dp)
    }
}
