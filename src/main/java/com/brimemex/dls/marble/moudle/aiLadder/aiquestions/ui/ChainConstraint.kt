/*
 * Centers a composable horizontally in its parent while lining up its vertical center with the
 * element that titleRef points to in the same layout.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainConstraint(private val titleRef: ConstrainedLayoutReference): (ConstrainScope)->Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.centerVerticallyTo(titleRef)
    }
}
