/*
 * Mirrors the start-side text placement into the title's top-end corner, with the same scaled top
 * and side margins.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class PrivilegeTextEndConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(title.top, (16 * getScreenScale()).dp)
        // At scale 2 the end inset is 46 dp.
        constrainAs.end.linkTo(title.end, (23 * getScreenScale()).dp)
    }
}
