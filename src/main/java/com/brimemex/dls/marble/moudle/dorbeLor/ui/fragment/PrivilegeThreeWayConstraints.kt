/*
 * Centres an element horizontally on the title and vertically between the icon's bottom and the
 * badge's bottom; unlike the other placement blocks it adds no scaled margins.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PrivilegeThreeWayConstraints(
    private val title: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
    private val badge: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(title)
        constrainAs.top.linkTo(icon.bottom)
        constrainAs.bottom.linkTo(badge.bottom)
    }
}
