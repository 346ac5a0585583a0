/*
 * Centers an element horizontally on ref and links its bottom to ref's top, so the element sits
 * above ref.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class ConstraintTopCenter(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    private fun constrainTopCenter(scope: ConstrainScope) =
        with(scope) {
              centerHorizontallyTo(ref)
              // The scale multiplies -0.5 before .dp converts the result, so a scale of 1.2 gives
              // -0.6.dp.
              bottom.linkTo(ref.top, (-0.5 * getScreenScale()).dp)
        }

    override fun invoke(scope: ConstrainScope) {
        constrainTopCenter(scope)
    }
}
