/*
 * Centers an element vertically in the parent and insets it 12 dp from the parent's start edge.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            start.linkTo(parent.start, margin = 12.dp)
        }
    }
}
