/*
 * A constrain block that pins an item's start 13 dp inside chainRef's start and its top 39 dp
 * below doubleRef's top. Both margins are scaled by screenScale, so the item sits at a fixed
 * offset rather than being centered.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

internal class QItemBelowStartConstraints(
    private val chainRef: ConstrainedLayoutReference,
    private val doubleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(chainRef.start, 13.dp * screenScale)
            top.linkTo(doubleRef.top, 39.dp * screenScale)
        }
    }
}
