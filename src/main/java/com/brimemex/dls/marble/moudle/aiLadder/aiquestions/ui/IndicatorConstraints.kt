/*
 * Supplies a constrainAs block that places an indicator beside an anchor, centered on it
 * vertically.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp
import screen.ScreenDensity

/**
 * 指示器约束
 * 垂直居中对齐锚点 + 起始边连接到锚点末端（负边距）
 */
class IndicatorConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerVerticallyTo(anchor)
            // The negative margin, scaled by ScreenDensity.dpFactor, pulls the start edge back
            // past the anchor's end, so the indicator overlaps the anchor slightly.
            start.linkTo(anchor.end, margin = (-4 * ScreenDensity.dpFactor).dp)
        }
    }
}
