/*
 * Constraint block that pins only a composable's top edge to its parent's top edge and sets no
 * horizontal placement.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope

private object TopAnchorConstraintAction : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                top.linkTo(parent.top)
            }
        }
    }
