/*
 * Supplies a constraint block that stretches a box across the parent's full width and from the
 * parent's top down to a given reference.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Unlike CenterConstraintsBlock, the bottom constraint is anchored to reference rather than to parent.
 */
private class ReferenceConstraintsBlock(
    private val reference: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(boxScope: ConstrainScope) {
        with(boxScope) {
            // With fillToConstraints on both axes, the box spans the whole area between its links
            // instead of wrapping its content.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(reference.top)
        }
    }
}
