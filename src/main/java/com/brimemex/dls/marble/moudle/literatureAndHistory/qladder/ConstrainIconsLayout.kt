/*
 * Holds a reusable constraint block for Compose ConstraintLayout that pins an element to its
 * parent's bottom-start corner. The margins are 18.dp at the bottom and 22.dp at the start, each
 * multiplied by getScreenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.brimemex.dls.marble.compose.support.getScreenScale

object ConstrainIconsLayout : (ConstrainScope) -> Unit {
    private fun constrain(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom, 18.dp * getScreenScale())

            start.linkTo(parent.start, 22.dp * getScreenScale())

        }
    }


    override fun invoke(constrainAs: ConstrainScope) {
        constrain(constrainAs)
    }
}
