package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class PrivilegeTextEndConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Same 16-unit margin as PrivilegeTextConstraints. At scale 1.5 the margins are 24 and
        // 34.5 dp.
        constrainAs.G().linkTo(title.q(), (16 * getScreenScale()).dp)
        constrainAs.s().linkTo(title.m(), (23 * getScreenScale()).dp)
    }
}
