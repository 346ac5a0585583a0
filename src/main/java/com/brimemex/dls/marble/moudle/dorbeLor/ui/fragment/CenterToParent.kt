/*
 * Constraint lambda that centers the referenced composable on its parent, both horizontally and
 * vertically.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

object CenterToParent : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.centerTo(it.parent)
    }
}
