/*
 * Constraint block that insets a composable from the parent's start, end and top by 12 dp times
 * getScreenScale() on each side; at a scale of 1.5 each inset is 18 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.dp

object ConstrainWithStartIcon : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, ((12 * getScreenScale())).dp)
        scope.end.linkTo(scope.parent.end, ((12 * getScreenScale())).dp)
        // With both sides linked, the wrapped width sits centred between the insets when the
        // content is narrower than the space.
        scope.width = Dimension.wrapContent
        scope.top.linkTo(scope.parent.top, ((12 * getScreenScale())).dp)
        // The height comes from the constraints rather than from the content.
        scope.height = Dimension.fillToConstraints
    }
}
