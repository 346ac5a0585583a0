/*
 * Places an element beyond its parent's top-right corner: its start sits 14 dp past the parent's
 * end and its bottom 7 dp above the parent's top, both margins scaled by screenScale.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

object ConstrainIconAndText : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.end, 14.dp * screenScale)
        scope.bottom.linkTo(scope.parent.top, 7.dp * screenScale)
    }
}
