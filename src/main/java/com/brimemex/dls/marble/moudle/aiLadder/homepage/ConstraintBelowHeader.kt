/*
 * Constrains an element to be vertically centered on ref and to start after ref's end, with a gap
 * scaled by the screen factor.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstraintBelowHeader(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    private fun constrainBelowHeader(scope: ConstrainScope) =
        with(scope) {
              centerVerticallyTo(ref)
              // The 11.dp margin is multiplied by getScreenScale(), so a scale of 1.2 gives
              // 13.2.dp.
              start.linkTo(
                  ref.end,
                  11.dp * getScreenScale(),
              )
        }

    override fun invoke(scope: ConstrainScope) {
        constrainBelowHeader(scope)
    }
}
