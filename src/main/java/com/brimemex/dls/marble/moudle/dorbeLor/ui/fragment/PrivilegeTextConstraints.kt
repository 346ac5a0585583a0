/*
 * Pins an element inside the title's top-start corner using two margins that grow with the screen
 * scale.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class PrivilegeTextConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // At scale 1 the offsets are 23 dp in from the start and 16 dp down.
        constrainAs.start.linkTo(title.start, (23 * getScreenScale()).dp)
        constrainAs.top.linkTo(title.top, (16 * getScreenScale()).dp)
    }
}
