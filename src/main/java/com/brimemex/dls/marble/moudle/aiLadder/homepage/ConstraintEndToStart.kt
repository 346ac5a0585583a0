package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstraintEndToStart(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Links end to parent.end, not to ref. The margin is 14.dp scaled, so scale 1.2 gives 16.8.dp.
     */
    private fun constrainEndToStart(scope: ConstrainScope) =
        with(scope) {
              centerVerticallyTo(ref)
              end.linkTo(
                  parent.end,
                  14.dp * getScreenScale(),
              )
        }

    override fun invoke(scope: ConstrainScope) {
        constrainEndToStart(scope)
    }
}
