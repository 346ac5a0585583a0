/*
 * Constraint block that stacks a composable directly under a given reference with no margin, while
 * centring it horizontally in the parent wherever the reference sits.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReferencedAnchorConstraintAction(
        private val ref: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                top.linkTo(ref.bottom)
                centerHorizontallyTo(parent)
            }
        }
    }
