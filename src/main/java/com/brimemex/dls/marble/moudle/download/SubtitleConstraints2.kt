/*
 * Constraint block that aligns an element's start with the reference's start and places its top
 * 5.dp below the reference's bottom, stacking it under that reference.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SubtitleConstraints2(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applySubtitleConstraints(scope)

    fun applySubtitleConstraints(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.top.linkTo(reference.bottom, 5.dp)
    }
}
