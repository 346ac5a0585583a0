/*
 * Centres an element on both axes in its parent without setting its size.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainMatchParent {
    fun matchParentConstraints(constrainAs: ConstrainScope) {
        constrainAs.centerTo(constrainAs.parent)
    }
}
