/*
 * Constraint block that applies nothing, leaving the scope untouched.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope

object NoOpConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) { }
}
