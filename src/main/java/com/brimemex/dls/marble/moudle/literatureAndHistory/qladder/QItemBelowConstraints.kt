/*
 * A constrain block that centers an item horizontally on chainRef and ends it above doubleRef's
 * top, with a gap of 7 dp times screenScale. A screenScale of 2 gives a 14 dp gap.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemBelowConstraints(
    private val chainRef: ConstrainedLayoutReference,
    private val doubleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(chainRef)
            bottom.linkTo(doubleRef.top, 7.dp * screenScale)
        }
    }
}
