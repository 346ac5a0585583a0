/*
 * Pins an element to the parent's top-left corner with scaled margins. Being an object, it holds
 * no references, and one instance serves every use.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.screenScale

object ConstrainLabelLayout : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        constrainLabel(scope)
    }

    private fun constrainLabel(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(parent.start, margin = (14 * screenScale).dp)
        top.linkTo(parent.top, margin = (12 * screenScale).dp)
    }
}
