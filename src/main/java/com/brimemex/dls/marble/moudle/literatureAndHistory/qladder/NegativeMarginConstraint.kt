/*
 * A stateless singleton that links the item's bottom to the parent's bottom with a margin of minus
 * 10 dp times the screen scale. It sets no other edges.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale

object NegativeMarginConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(
            constrainScope.parent.bottom, Dp(-10 * getScreenScale())
        )
    }
}
