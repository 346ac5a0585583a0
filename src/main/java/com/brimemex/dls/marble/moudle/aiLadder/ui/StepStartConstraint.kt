/*
 * Centers an item horizontally on ref and sets its top 28 dp, multiplied by screenScale, below
 * ref's top, so the offset grows with the screen scale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class StepStartConstraint(
    private val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.applyConstraints()

    fun ConstrainScope.applyConstraints() {
        centerHorizontallyTo(ref)
        top.linkTo(ref.top, (28).dp * screenScale)
    }
}
