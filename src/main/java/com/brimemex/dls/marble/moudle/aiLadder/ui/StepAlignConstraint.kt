/*
 * Centers an item horizontally on ref and places its bottom above other's top, with a 7 dp gap
 * multiplied by screenScale so the spacing follows the screen scale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class StepAlignConstraint(
    private val ref: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        centerHorizontallyTo(ref)
        bottom.linkTo(other.top, 7.dp * screenScale)
    }
}
