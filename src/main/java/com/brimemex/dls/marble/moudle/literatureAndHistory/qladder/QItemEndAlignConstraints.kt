/*
 * A constrain block that centers an item horizontally on chainRef but takes its vertical position
 * from doubleRef. The item's top is placed 38 dp times screenScale below doubleRef's top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemEndAlignConstraints(
    private val chainRef: ConstrainedLayoutReference,
    private val doubleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerHorizontallyTo(chainRef)
            top.linkTo(doubleRef.top, 38.dp * screenScale)
        }
    }
}
