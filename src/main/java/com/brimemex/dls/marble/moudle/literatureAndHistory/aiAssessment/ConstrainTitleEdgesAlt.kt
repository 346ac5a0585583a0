/*
 * Centres a composable vertically on anchor by linking its top and bottom to anchor's edges, and
 * pins its end to the parent's end with a margin of 12 dp times getScreenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale
import androidx.compose.ui.unit.dp

class ConstrainTitleEdgesAlt(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.top, 0.dp)
        scope.bottom.linkTo(anchor.bottom, 0.dp)
        scope.end.linkTo(scope.parent.end, ((12 * getScreenScale())).dp)
    }
}
