/*
 * Centers its element horizontally in the parent, 8 dp below the parent's top. The dialog title
 * uses it.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerHorizontallyTo(constrainScope.parent)
        constrainScope.top.linkTo(constrainScope.parent.top, 8.dp)
    }
}
