/*
 * Reusable constrainAs block for ConstraintLayout: centers the constrained item horizontally on
 * iconRef and places its top below titleRef's bottom, with a 7 dp gap multiplied by screenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

class ConstrainTitleToIcon(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerHorizontallyTo(iconRef)
            top.linkTo(titleRef.bottom, 7.dp * screenScale())
        }
    }
}
