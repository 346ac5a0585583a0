/*
 * Places an element on the title's vertical centre, with its end inset from the title's end by a
 * scaled margin.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class PrivilegeIconConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(title)
        // The margin is 17 times the screen scale, for example 34 dp at scale 2.
        constrainAs.end.linkTo(title.end, (17 * getScreenScale()).dp)
    }
}
