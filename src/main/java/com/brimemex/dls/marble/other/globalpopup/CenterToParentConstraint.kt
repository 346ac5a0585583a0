/*
 * Supplies a reusable constraint block that centers a composable on its ConstraintLayout parent.
 */
package com.brimemex.dls.marble.other.globalpopup

import androidx.constraintlayout.compose.ConstrainScope

object CenterToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scCp: ConstrainScope) {
        scCp.apply {
            // 在父容器中居中
            centerTo(parent)
        }
    }
}
