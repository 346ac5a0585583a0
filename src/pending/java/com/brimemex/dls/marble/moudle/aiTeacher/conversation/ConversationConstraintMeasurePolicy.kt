@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.a1_2
import androidx.compose.ui.layout.w0_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.unit.IntSize

/**
 * Measure policy for the constraint layout. It reads start and end around the measurer call, so a
 * change to either state re-runs measuring.
 */
class ConversationConstraintMeasurePolicy(
    private val start: MutableState<Any?>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val bits: Int,
    private val end: MutableState<Any?>,
) : MeasurePolicy {
    override fun a(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // Reading these states makes the measure pass observe them
        start.value
        val layoutSize = measurer.performMeasure(constraints, measureScope.layoutDirection, constraintSet, measurables, bits)
        // end is read after the measurer call so that its changes are observed too.
        end.value
        return a1_2.s(measureScope, layoutSize.width, layoutSize.height, null, { layoutScope: Placeable.PlacementScope ->
            with(measurer) { layoutScope.performLayout(measurables) }
        }, 4, null)
    }

    /**
     * All four intrinsic queries pass this policy and their arguments unchanged to the w0_2
     * helpers.
     */
    override fun b(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return w0_2.c(this, measureScope, measurables, height)
    }

    override fun c(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return w0_2.d(this, measureScope, measurables, height)

    }

    override fun d(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return w0_2.a(this, measureScope, measurables, height)

    }

    override fun e(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return w0_2.b(this, measureScope, measurables, height)
    }

}
