@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.j1_2
import androidx.compose.ui.layout.l1_2
import androidx.compose.ui.layout.n1_2
import androidx.compose.ui.layout.o1_2
import androidx.compose.ui.layout.p1_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import unit.PackedSize

import java.util.LinkedHashMap

/**
 * Measures all children in one call through the measurer, then places them using what that call
 * stored.
 */
class ConstraintMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val flags: Int,
    private val remeasureTrigger: MutableState<Unit>
) : l1_2 {
    override fun a(measureScope: p1_2, measurables: List<j1_2>, constraints: Long): n1_2 {
        // A fresh map on every pass; s fills it and r reads it, so placement always uses this
        // pass's results.
        val placeableMap = LinkedHashMap<j1_2, h3_2>()
        // Reading the states makes this measurement depend on them
        remeasureRequesterState.value
        val size = measurer.s(
            constraints,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            flags
        )
        // Read after measuring as well, so any change to it makes this measurement run again.
        remeasureTrigger.value
        // The size comes back packed; width and height are split out before the layout is built.
        return o1_2.s(
            measureScope,
            PackedSize.width(size),
            PackedSize.height(size),
            null,
            { placementScope: Placeable.PlacementScope ->
                measurer.r(
                    placementScope,
                    measurables,
                    placeableMap
                )
            },
            4,
            null
        )
    }
}
