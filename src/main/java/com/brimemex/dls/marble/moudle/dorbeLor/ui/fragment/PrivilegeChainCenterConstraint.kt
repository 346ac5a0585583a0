/*
 * Stateless constraint block that places the element at the center of its parent on both axes.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

/** Centers the element in its parent. */
internal object PrivilegeChainCenterConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) = applyConstraints(constrainScope)

    /**
     * It does the same as invoke and can be called directly.
     */
    fun applyConstraints(constrainScope: ConstrainScope) = with(constrainScope) {
        centerTo(parent)
    }
}
