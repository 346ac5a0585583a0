/*
 * Pins an element to its parent's top and centres it horizontally, with no margins.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainCenter {
    fun applyCenterConstraints(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)
        }
    }
}
