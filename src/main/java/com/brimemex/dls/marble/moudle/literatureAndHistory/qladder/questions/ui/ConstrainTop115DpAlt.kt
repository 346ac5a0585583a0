/*
 * Applies the same constraints as ConstrainTop115Dp: the element is centered horizontally on the
 * reference and its top edge sits 115 dp times screenScale below the reference's top.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainTop115DpAlt(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(reference)
        scope.top.linkTo(reference.top, 115.dp * screenScale)
    }
}
