/*
 * Measure policy for an inline ConstraintLayout: the Measurer computes a size from the incoming
 * constraints, layout direction, constraint set, children and optimization level. That size is
 * returned together with a MeasureLambda that places the same children. The intrinsic overrides
 * hand this policy to w0_2 functions.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.w0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import androidx.compose.ui.unit.IntSize

class ConstraintMeasurePolicy(
    val contentTracker: MutableState<Unit>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val remeasureRequester: MutableState<Boolean>
) : MeasurePolicy {
    override fun a(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // Reading the states subscribes the measure pass to their changes
        contentTracker.value
        // The Measurer runs between the two state reads, and only the width and height of its
        // result set the layout size.
        val layoutSize = measurer.z(constraints, measureScope.layoutDirection, constraintSet, measurables,
            optimizationLevel)
        remeasureRequester.value
        return androidx.compose.ui.layout.a1_2.s(measureScope, layoutSize.width, layoutSize.height, null,
            MeasureLambda(measurer, measurables), 4, null)
    }

    override fun b(scope: IntrinsicMeasureScope, measurables: List<*>, i: Int): Int {
        // The helper letters do not follow the override letters (b goes to c, c to d, d to a, e to
        // b), so keep this pairing when editing.
        return w0_2.c(this, scope, measurables, i)
    }

    override fun c(scope: IntrinsicMeasureScope, measurables: List<*>, i: Int): Int {
        return w0_2.d(this, scope, measurables, i)
    }

    override fun d(scope: IntrinsicMeasureScope, measurables: List<*>, i: Int): Int {
        return w0_2.a(this, scope, measurables, i)
    }

    override fun e(scope: IntrinsicMeasureScope, measurables: List<*>, i: Int): Int {
        return w0_2.b(this, scope, measurables, i)
    }
}
