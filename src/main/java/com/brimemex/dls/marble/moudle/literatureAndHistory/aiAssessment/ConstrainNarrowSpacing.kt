/*
 * Pins a composable near the parent's top-start corner with scaled margins of 13 dp at the start
 * and 9 dp at the top; a scale of 2 gives 26 dp and 18 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.dp

object ConstrainNarrowSpacing : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, ((13 * getScreenScale())).dp)
        scope.top.linkTo(scope.parent.top, ((9 * getScreenScale())).dp)
    }
}
