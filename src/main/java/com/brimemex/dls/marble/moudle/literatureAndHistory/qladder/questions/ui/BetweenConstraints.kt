/*
 * Stretches a child to fill the space right of leftAnchor inside containerAnchor. Its top, bottom
 * and end follow the container with 9 dp insets, and its start follows leftAnchor's end with 7 dp,
 * all times screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.screenScale

internal class BetweenConstraints(
    private val containerAnchor: ConstrainedLayoutReference,
    private val leftAnchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    fun ConstrainScope.constrainBetweenAnchors() {
        top.linkTo(containerAnchor.top, margin = 9.dp * screenScale)
        start.linkTo(leftAnchor.end, margin = 7.dp * screenScale)
        bottom.linkTo(containerAnchor.bottom, margin = 9.dp * screenScale)
        end.linkTo(containerAnchor.end, margin = 9.dp * screenScale)
        // With fillToConstraints the size comes from the four links, so the child grows or shrinks
        // with the gap between the anchors.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) {
        scope.constrainBetweenAnchors()
    }
}
