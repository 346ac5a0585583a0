@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.a1_2
import androidx.compose.ui.layout.w0_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import androidx.compose.ui.unit.IntSize

/**
 * Measure policy for the constraint layout. Measuring and intrinsic sizing both go through the
 * captured measurer and constraintSet.
 */
class PrivilegeMeasurePolicy(
    val contentTracker: MutableState<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val helpersHash: Int,
    val helpersState: MutableState<*>
) : MeasurePolicy {

    /**
     * constraintsPacked is the Compose Constraints value packed into a Long and passed to the
     * measurer unchanged.
     */
    override fun a(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraintsPacked: Long
    ): MeasureResult {
        // keep a read to preserve dependency behavior
        contentTracker.value

        // helpersHash is passed with every measure, so the measurer receives the value captured
        // when this policy was created.
        val result = measurer.z(
            constraintsPacked,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            helpersHash
        )

        // keep a read so relayout can be triggered when helpers cause changes
        helpersState.value

        // The layout size comes from result, and placement is deferred to PrivilegeMeasureLambda
        // with the same measurables.
        return a1_2.s(
            measureScope,
            result.width,
            result.height,
            null,
            PrivilegeMeasureLambda(measurer, measurables),
            4,
            null
        )
    }

    /**
     * The four intrinsic queries all delegate to w0_2 helpers, passing this policy along with the
     * given scope and measurables.
     */
    override fun b(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int = w0_2.c(this, measureScope, measurables, height)

    override fun c(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        width: Int
    ): Int = w0_2.d(this, measureScope, measurables, width)

    override fun d(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int
    ): Int = w0_2.a(this, measureScope, measurables, height)

    override fun e(
        measureScope: IntrinsicMeasureScope,
        measurables: List<*>,
        width: Int
    ): Int = w0_2.b(this, measureScope, measurables, width)
}
