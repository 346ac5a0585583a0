/*
 * Pins a composable to the parent's top-start corner with getScreenScale()-scaled margins of 12 dp
 * at the start and 10 dp at the top; a scale of 1.5 gives 18 dp and 15 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.dp

object ConstrainIconSpacing : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, ((12 * getScreenScale())).dp)
        scope.top.linkTo(scope.parent.top, ((10 * getScreenScale())).dp)
    }
}
