/*
 * Constraint block that centres a composable both horizontally and vertically in its
 * ConstraintLayout parent.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.constraintlayout.compose.ConstrainScope

object ParentLinkConstraint : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerTo(constrainScope.parent)
    }
}
