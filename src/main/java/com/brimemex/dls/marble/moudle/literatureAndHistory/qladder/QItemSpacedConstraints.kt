/*
 * A constrain block that centers an item horizontally on chainRef and sets its top 28 dp times
 * screenScale below chainRef's top. At a screenScale of 0.5, that is 14 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemSpacedConstraints(
    private val chainRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(chainRef)
            top.linkTo(chainRef.top, 28.dp * screenScale)
        }
    }
}
