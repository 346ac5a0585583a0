/*
 * Anchors a composable's top 29 dp below a reference's top while keeping the bottom link to the
 * reference's bottom from vertical centering.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.dp

data class ConstrainCenterVerticalLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    override fun invoke(scope: ConstrainScope) = scope.run {
        centerVerticallyTo(reference)
        // Overrides only the top link that centerVerticallyTo set, so this must run after it; the
        // bottom stays tied to the reference's bottom.
        top.linkTo(reference.top, margin = 29.dp.dp)
    }
}
