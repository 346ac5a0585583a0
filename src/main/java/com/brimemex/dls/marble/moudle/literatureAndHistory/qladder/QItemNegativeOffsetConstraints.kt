/*
 * A constrain block that links an item's end and top to chainRef's end and top with margins of -7
 * dp times screenScale. The item is offset past the reference's top-end corner instead of being
 * inset from it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemNegativeOffsetConstraints(
    private val chainRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(chainRef.end, -7.dp * screenScale)
            top.linkTo(chainRef.top, -7.dp * screenScale)
        }
    }
}
