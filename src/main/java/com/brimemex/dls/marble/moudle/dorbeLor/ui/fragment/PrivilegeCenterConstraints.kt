/*
 * Constraint block for a ConstraintLayout child that centers it horizontally on sampleRef and
 * vertically on midRef, so each axis follows a different anchor.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PrivilegeCenterConstraints(
    private val sampleRef: ConstrainedLayoutReference,
    private val midRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.centerHorizontallyTo(sampleRef)
        constraints.centerVerticallyTo(midRef)
    }
}
