/*
 * Applies the same constraints as ConstrainBottomLambda, ending with the bottom edge 2 dp above
 * the reference's top. Equality of instances follows the reference, as in any data class.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.dp

@Suppress("KotlinFunctionalExpressionCanBeReplacedWithCallableReference")
data class ConstrainEndLambda(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    override fun invoke(scope: ConstrainScope) = scope.run {
        // Centering runs first, and its bottom link is then replaced by the one below; the top
        // stays linked to the reference's top.
        centerVerticallyTo(reference)
        bottom.linkTo(reference.top, margin = 2.dp.dp)
    }
}
