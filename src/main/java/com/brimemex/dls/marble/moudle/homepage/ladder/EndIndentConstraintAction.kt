/*
 * Constraint block built around another layout reference: it places a composable 48 dp below its
 * parent's top and lines up its start edge with the reference's start edge.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class EndIndentConstraintAction(
        private val ref: ConstrainedLayoutReference
    ) : (ConstrainScope) -> Unit {
        override fun invoke(scope: ConstrainScope) {
            with(scope) {
                top.linkTo(parent.top, 48.dp)
                start.linkTo(ref.start)
            }
        }
    }
