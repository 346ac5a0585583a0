/*
 * A constraint block that places an element under a given reference and spans it between the
 * parent's start and end edges, each inset by 12dp.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class TextPositionBinder(private val item: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start, margin = 12.dp)
            end.linkTo(parent.end, margin = 12.dp)
            // The width stretches to the space between the two inset links, so long text wraps
            // instead of overflowing.
            width = Dimension.fillToConstraints
            // Placed below the referenced item, filling the rest of the parent.
            top.linkTo(item.bottom, margin = 6.dp)
            bottom.linkTo(parent.bottom, margin = 11.dp)
            // The height stays at the content's own size while both vertical links apply, so the
            // element sits between them instead of stretching.
            height = Dimension.wrapContent
        }
    }
}
