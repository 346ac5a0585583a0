package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope

object ParentStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        // No margin argument here; this body matches ParentEndConstraint exactly.
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
