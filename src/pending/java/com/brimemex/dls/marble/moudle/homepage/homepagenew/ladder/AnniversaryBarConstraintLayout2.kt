/*
 * Measures and places a ConstraintLayout's children through a Measurer. The measure method passes
 * the constraints, layout direction, constraint set, measurables and measureOptions to
 * performMeasure, then sizes the layout to the returned width and height and places the children
 * with performLayout. The two observed states are read around the measure call, but their values
 * are never used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.a1_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.v0_2
import androidx.compose.ui.layout.w0_2
import androidx.compose.ui.layout.x0_2
import androidx.compose.ui.layout.z0_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

class AnniversaryBarConstraintLayout2 constructor(
    val firstObservedState: MutableState<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val measureOptions: Int,
    val secondObservedState: MutableState<*>,
) : x0_2 {

    /**
     * The placement lambda holding performLayout is created only after performMeasure has returned
     * size for the same measurables.
     */
    override fun a(measureScope: androidx.compose.ui.layout.b1_2, measurables: List<v0_2>, constraints: Long): z0_2 {
        // Reads register the states for remeasurement
        firstObservedState.value
        val size = measurer.performMeasure(
            constraints,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            measureOptions,
        )
        secondObservedState.value
        return a1_2.s(measureScope, size.width, size.height, null, { placementScope: Placeable.PlacementScope ->
            with(measurer) { placementScope.performLayout(measurables) }
        }, 4, null)
    }

    /**
     * The intrinsic methods b, c, d and e each hand this policy, the scope, the measurables and
     * the extent to one w0_2 function, which is c, d, a and b in that order.
     */
    override fun b(intrinsicScope: androidx.compose.ui.layout.y_2, measurables: List<*>, extent: Int): Int {
        return w0_2.c(this, intrinsicScope, measurables, extent)
    }

    override fun c(intrinsicScope: androidx.compose.ui.layout.y_2, measurables: List<*>, extent: Int): Int {
        return w0_2.d(this, intrinsicScope, measurables, extent)
    }

    override fun d(intrinsicScope: androidx.compose.ui.layout.y_2, measurables: List<*>, extent: Int): Int {
        return w0_2.a(this, intrinsicScope, measurables, extent)
    }

    override fun e(intrinsicScope: androidx.compose.ui.layout.y_2, measurables: List<*>, extent: Int): Int {
        return w0_2.b(this, intrinsicScope, measurables, extent)
    }
}
