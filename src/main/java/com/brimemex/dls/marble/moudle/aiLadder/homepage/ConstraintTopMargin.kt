/*
 * Places an element vertically centered on ref, starting a wide scaled gap past ref's end.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstraintTopMargin(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    private fun constrainTopMargin(scope: ConstrainScope) =
        with(scope) {
              centerVerticallyTo(ref)
              // The gap is 69.dp times the scale; a scale of 1.2 gives 82.8.dp, and a scale of 1
              // keeps 69.dp.
              start.linkTo(
                  ref.end,
                  69.dp * getScreenScale(),
              )
        }

    override fun invoke(scope: ConstrainScope) {
        constrainTopMargin(scope)
    }
}
