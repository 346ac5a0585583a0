/*
 * Constraint block that links both horizontal edges to the parent with zero margin, which centres
 * the composable horizontally, and places it below above with a gap of 12 dp times
 * getScreenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.dp

class ConstrainIconToTitle(private val above: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.end.linkTo(scope.parent.end, 0.dp)
        scope.top.linkTo(above.bottom, ((12 * getScreenScale())).dp)
    }
}
