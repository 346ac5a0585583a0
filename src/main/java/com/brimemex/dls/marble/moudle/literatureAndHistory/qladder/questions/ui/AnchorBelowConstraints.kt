/*
 * Pins a child's top and start to the same edges of the anchor, inset by 9 and 7 dp times
 * screenScale, so it sits in the anchor's top-start corner.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class AnchorBelowConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    fun ConstrainScope.constrainBelowAnchor() {
        top.linkTo(anchor.top, margin = 9.dp * screenScale)
        start.linkTo(anchor.start, margin = 7.dp * screenScale)

    }

    /**
     * Lets an instance serve wherever a (ConstrainScope) -> Unit block is expected.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.constrainBelowAnchor()
    }
}
