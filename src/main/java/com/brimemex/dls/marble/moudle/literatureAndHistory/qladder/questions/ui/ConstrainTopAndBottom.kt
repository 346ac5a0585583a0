/*
 * Centers the constrained composable horizontally in the parent and vertically on the target
 * reference, and can be passed wherever constrainAs expects its ConstrainScope block.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// constrainAs 的约束块：分别相对父布局和参照组件定位
class ConstrainTopAndBottom(private val target: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainAnchors()
    }

    private fun ConstrainScope.constrainAnchors() {
        centerHorizontallyTo(parent)
        // This links both top and bottom to target, so the element's middle lines up with target's
        // middle.
        centerVerticallyTo(target)
    }
}
