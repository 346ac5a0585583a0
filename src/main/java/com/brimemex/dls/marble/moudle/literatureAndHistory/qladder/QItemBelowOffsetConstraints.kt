/*
 * A constrain block that centers an item horizontally on chainRef and sets its bottom 5 dp times
 * screenScale above doubleRef's top. A screenScale of 1.5, for example, gives a 7.5 dp gap.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemBelowOffsetConstraints(
    private val chainRef: ConstrainedLayoutReference,
    private val doubleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(chainRef)
            bottom.linkTo(doubleRef.top, 5.dp * screenScale)
        }
    }
}
