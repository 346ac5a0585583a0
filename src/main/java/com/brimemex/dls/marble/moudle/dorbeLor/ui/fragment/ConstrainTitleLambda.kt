/*
 * Places a composable 25 dp in from the reference's start and 43 dp below its top; no end or
 * bottom link is set, so only these two edges fix its position.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.dp

data class ConstrainTitleLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    override fun invoke(scope: ConstrainScope) = scope.run {
        start.linkTo(reference.start, margin = 25.dp.dp)
        top.linkTo(reference.top, margin = 43.dp.dp)
    }
}
