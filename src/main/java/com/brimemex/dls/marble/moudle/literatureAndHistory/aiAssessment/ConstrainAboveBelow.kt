/*
 * Constraint block that places a composable between two references, with its top on above's bottom
 * and its bottom on below's top, both with zero margin.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class ConstrainAboveBelow(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(above.bottom, 0.dp)
        scope.bottom.linkTo(below.top, 0.dp)
        // Height wraps the content instead of stretching to fill the gap between the anchors.
        scope.height = Dimension.wrapContent
    }
}
