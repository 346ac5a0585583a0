/*
 * Supplies a constraint block that pins a box to the parent's bottom edge and centres it
 * horizontally.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.constraintlayout.compose.ConstrainScope

private object CenterConstraintsBlock : (ConstrainScope) -> Unit {
    override fun invoke(boxScope: ConstrainScope) {
        with(boxScope) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
