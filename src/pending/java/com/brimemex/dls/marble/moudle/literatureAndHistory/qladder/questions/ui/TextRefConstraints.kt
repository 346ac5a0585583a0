package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.x0_2
import kotlin.jvm.internal.Ref
import m3.Dp
import screen.ScreenDensity

/**
 * Reads ref.element on every invocation, so it uses whatever reference the holder contains when
 * the constraints run.
 */
class TextRefConstraints(private val ref: Ref.ObjectRef<ConstrainedLayoutReference>) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // An 18 margin scaled by dpFactor, for example 36 at a factor of 2.0.
            x0_2.b(G(), ref.element.k(), Dp.g(18 * ScreenDensity.dpFactor), 0f, 4, null)
            ConstrainScope.e(this, parent, 0f, 2, null)
        }
    }
}
