package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import m3.Dp

class ChainTopConstraint(
    val refChipTextItem: ConstrainedLayoutReference,
    val refChipTextTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * refChipTextItem is used twice and refChipTextTitle once at 5dp; each Dimension call follows
     * an anchor pair.
     */
    override fun invoke(p1: ConstrainScope) {
        p1.F().a(refChipTextItem.o())
        p1.s().a(refChipTextTitle.o(), Dp(5f))
        p1.n0(Dimension.Companion.a())
        p1.G().b(refChipTextItem.k(), Dp(8f))
        p1.X(Dimension.Companion.d())
    }
}
