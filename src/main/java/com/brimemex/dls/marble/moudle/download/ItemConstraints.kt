package com.brimemex.dls.marble.moudle.download

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyItemConstraints(scope)

    fun applyItemConstraints(scope: ConstrainScope) {
        // Anchors come from reference's top and end and from the parent's end, both with a 12.dp
        // offset.
        scope.top.linkTo(reference.top)
        scope.start.linkTo(reference.end, 12.dp)
        scope.end.linkTo(scope.parent.end, 12.dp)
        // Both values come from Dimension and are applied after the anchors.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
