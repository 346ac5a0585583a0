package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTitleRow(val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Every constraint points at the single reference and none has a margin, so nothing here
     * scales.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.F().a(reference.o())
        constrainAs.s().a(reference.m())
        constrainAs.n0(Dimension.a.a())
        constrainAs.q().b(reference.k())
        constrainAs.X(Dimension.a.g("585:57"))
    }
}
