/*
 * Puts an element below a referenced element, with a gap scaled by density, and centres it across
 * the parent's width.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity

class TextRefConstraints(private val ref: Ref.ObjectRef<ConstrainedLayoutReference>) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // The reference is taken from the Ref holder each time this block runs, so it can be
            // assigned after construction. The gap is 18 × dpFactor, which gives 27 dp at 1.5.
            top.linkTo(ref.element.bottom, Dp(18 * ScreenDensity.dpFactor))
            centerHorizontallyTo(parent)
        }
    }
}
