/*
 * Pins an element's top to the parent's top; the margin is 0.dp times the scale, which stays zero
 * at any scale.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale

object ConstraintStartEnd :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) =
        with(scope) {
              top.linkTo(parent.top, 0.dp * getScreenScale())
        }
}
