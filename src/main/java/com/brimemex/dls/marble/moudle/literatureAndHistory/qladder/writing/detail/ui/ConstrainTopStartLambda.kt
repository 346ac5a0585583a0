package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links two anchors of the element to anchors of parent, with no margins.
 */
object ConstrainTopStartLambda : (ConstrainScope) -> Unit {
    override fun invoke(constraintReference: ConstrainScope): Unit = constraintReference.run {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
}
