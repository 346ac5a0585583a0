/*
 * Constraint block that centres an element horizontally over the header reference and places it
 * just above, with a 5 screen-scaled dp bottom gap.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class AnchorConstraints(private val header: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(header.start)
        scope.end.linkTo(header.end)
        // The gap scales with screenScale, so a scale of 2 gives 10 dp.
        scope.bottom.linkTo(anchor = header.top, margin = (5 * screenScale).dp)
    }

}
