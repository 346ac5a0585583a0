/*
 * Constraint block that centers an element vertically on the given anchor and places it just
 * before the anchor's start.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.brimemex.dls.marble.compose.support.getScreenScale

class ImageConstraint(private val anchorRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.centerVerticallyTo(anchorRef)
        // The gap scales with the screen: 9 × scale, e.g. 18 dp at scale 2.
        scope.end.linkTo(anchorRef.start, (9 * getScreenScale()).dp)
    }
}
