/*
 * Centers an element vertically on ref and aligns its start with the start of
 * referenceBeforeActor, offset by a negative scaled margin.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstraintStartToEnd(
    private val ref: ConstrainedLayoutReference,
    private val referenceBeforeActor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    private fun constrainStartToEnd(scope: ConstrainScope) =
        with(scope) {
              centerVerticallyTo(ref)
              // The margin is -13.dp scaled, the negative of the margin in ConstraintBetweenLinks;
              // a scale of 1.2 gives -15.6.dp.
              start.linkTo(
                  referenceBeforeActor.start,
                  (-13).dp * getScreenScale(),
              )
        }

    override fun invoke(scope: ConstrainScope) {
        constrainStartToEnd(scope)
    }
}
