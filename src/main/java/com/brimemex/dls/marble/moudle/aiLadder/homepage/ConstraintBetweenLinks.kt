/*
 * Centers an element vertically on ref and aligns its start with the start of referenceAboveTitle,
 * so the vertical and horizontal positions come from two different references.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstraintBetweenLinks(
    private val ref: ConstrainedLayoutReference,
    private val referenceAboveTitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    private fun constrainBetweenLinks(scope: ConstrainScope) =
        with(scope) {
              centerVerticallyTo(ref)
              // A start-to-start link with a scaled 13.dp margin indents the element from
              // referenceAboveTitle; a scale of 1.2 gives 15.6.dp.
              start.linkTo(
                  referenceAboveTitle.start,
                  13.dp * getScreenScale(),
              )
        }

    override fun invoke(scope: ConstrainScope) {
        constrainBetweenLinks(scope)
    }
}
