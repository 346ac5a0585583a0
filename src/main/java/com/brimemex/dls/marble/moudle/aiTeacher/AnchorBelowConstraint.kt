/*
 * Positions a composable below an anchor reference: its top links to the anchor's bottom with a
 * negative margin, pulling it up over the anchor, and it is centred horizontally on that anchor.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class AnchorBelowConstraint(
    private val anchorRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        val topLink = scope.top
        val bottomLink = anchorRef.bottom
        // The margin scales with the screen; a scale of 1.5 gives -72.dp.
        val bottomMargin = (-48 * getScreenScale()).dp
        topLink.linkTo(bottomLink, bottomMargin)

        scope.centerHorizontallyTo(anchorRef)
    }
}
