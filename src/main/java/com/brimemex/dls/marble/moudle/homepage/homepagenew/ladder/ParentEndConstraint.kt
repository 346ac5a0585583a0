package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.constraintlayout.compose.ConstrainScope

object ParentEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        // A stateless object, so every caller shares one instance; the body matches
        // ParentStartConstraint.
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
