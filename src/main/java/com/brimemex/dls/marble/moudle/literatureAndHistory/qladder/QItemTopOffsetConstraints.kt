/*
 * A constrain block that anchors an item at chainRef's top-end corner with margins of -7 dp times
 * screenScale on both edges. This moves the item outward past that corner rather than inward.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemTopOffsetConstraints(
    private val chainRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(chainRef.end, -7.dp * screenScale)
            top.linkTo(chainRef.top, -7.dp * screenScale)
        }
    }
}
