/*
 * Constrains an element to sit horizontally centred on the title, a scaled gap below the icon.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.getScreenScale

class PrivilegeBadgeConstraints(
    private val title: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(title)
        // The gap scales with the screen: a scale of 1.5 gives 27 dp.
        constrainAs.top.linkTo(icon.bottom, (18 * getScreenScale()).dp)
    }
}
