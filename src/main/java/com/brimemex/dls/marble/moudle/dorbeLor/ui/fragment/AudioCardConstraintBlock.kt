/*
 * Supplies a reusable constraint lambda for ConstraintLayout's constrainAs: when invoked on a
 * ConstrainScope, it links that element's bottom edge to the bottom of the anchor reference given
 * at construction.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AudioCardConstraintBlock(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    // 将当前元素的锚点连接到参照元素的锚点（使用默认边距）
    private fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(anchor.bottom)
    }
}
