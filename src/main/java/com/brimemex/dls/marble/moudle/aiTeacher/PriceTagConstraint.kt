/*
 * Constraint block that pins an element's bottom and end to an anchor, with margins scaled by
 * getScreenScale.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class PriceTagConstraint(private val anchorRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The negative margin pulls the bottom below the anchor's top, overlapping it by 7.8 ×
        // scale dp.
        scope.bottom.linkTo(anchorRef.top, (-7.8 * getScreenScale()).dp)
        scope.end.linkTo(anchorRef.end, (30 * getScreenScale()).dp)
    }
}
