/*
 * Constraint block that centres a composable horizontally in its parent and anchors its bottom
 * edge 23 dp above the parent's bottom edge.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object StartIndentConstraintAction : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                centerHorizontallyTo(parent)
                bottom.linkTo(parent.bottom, 23.dp)
            }
        }
    }
