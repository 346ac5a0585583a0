/*
 * Centers an element horizontally on the given reference and pins its top edge 18 dp below the
 * reference's top, with the margin multiplied by screenScale, so a scale of 1.5 gives 27 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainTop18Dp(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(reference)
        scope.top.linkTo(reference.top, 18.dp * screenScale)
    }
}
