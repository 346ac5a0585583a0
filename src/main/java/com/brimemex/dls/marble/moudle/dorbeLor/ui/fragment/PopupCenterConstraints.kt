/*
 * Constraint block that centres an element horizontally on one reference and vertically on the
 * button reference, so each axis can follow a different element.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PopupCenterConstraints(private val reference: ConstrainedLayoutReference, private val refButton: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        with(scope){
            centerHorizontallyTo(reference)
            centerVerticallyTo(refButton)
        }
    }
}
