/*
 * Places an element on the title's vertical centre, with its end inset from the title's end by a
 * scaled margin.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class PrivilegeTitleConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(title)
        // With a scale of 1.5 that inset is 25.5 dp.
        constrainAs.end.linkTo(title.end, (17 * getScreenScale()).dp)
    }
}
