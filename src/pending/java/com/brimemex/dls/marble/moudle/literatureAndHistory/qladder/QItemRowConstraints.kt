package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** constrainAs 约束：四边都连到 [ref]，宽高取同一尺寸 */
internal class QItemRowConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.F().a(ref.o())
        constrainAs.s().a(ref.m())
        constrainAs.G().b(ref.q())
        constrainAs.q().b(ref.k())
        // Both calls get the same Dimension.a() value. Changing one without the other breaks the
        // matched sizing the type comment describes.
        constrainAs.n0(Dimension.a())
        constrainAs.X(Dimension.a())
    }
}
