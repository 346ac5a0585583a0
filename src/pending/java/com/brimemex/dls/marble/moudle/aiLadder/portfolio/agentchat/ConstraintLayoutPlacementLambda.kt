package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.p1_2

class ConstraintLayoutPlacementLambda(
    private val measurer: p1_2,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Runs during placement with the same measurables list that was passed to the measure call
        // that created this lambda.
        measurer.y(scope, measurables)
    }
}
