/*
 * Holds a constraint block that places an element directly below a given reference, with no top
 * margin, and 30.dp times getScreenScale() in from the parent's start.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * This is a class rather than an object because each target element needs its own reference;
 * invoke only forwards to constrain.
 */
class ConstrainTopToBottom(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    private fun constrain(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start, 30.dp * getScreenScale())
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrain(constrainAs)
    }
}
