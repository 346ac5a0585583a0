/*
 * Overlays a composable on a reference: matching the reference's top and bottom centers it
 * vertically there, and its start aligns with the reference's start.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference


class TopConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {

        // 当前组件的上、下边界分别与引用组件的上、下边界对齐
        scope.top.linkTo(ref.top)
        scope.bottom.linkTo(ref.bottom)

        // 当前组件的起始边界与引用组件的起始边界对齐
        scope.start.linkTo(ref.start)
    }
}
