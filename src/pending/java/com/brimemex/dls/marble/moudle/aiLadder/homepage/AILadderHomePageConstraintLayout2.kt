@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.IntrinsicMeasurable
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

class AILadderHomePageConstraintLayout2(
    val stateA: MutableState<Any?>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureInt: Int,
    val stateB: MutableState<Any?>,
) : MeasurePolicy {
    override fun a(
        measureScope: MeasureScope,
        list: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Read and discarded so a change to stateA re-runs this measure; removing the line drops
        // that dependency.
        stateA.value
        val measureResult =
            measurer.performMeasure(constraints, measureScope.layoutDirection, constraintSet, list, remeasureInt)
        // Read after measurer.z, so a change to stateB also triggers remeasure.
        stateB.value
        // Width and height come from the packed measureResult; placement is deferred to the
        // returned lambda with the same list.
        return a1_2.s(
            measureScope,
            measureResult.width,
            measureResult.height,
            null,
            AILadderHomePageConstraintLayout2Placement(measurer, list),
            4,
            null
        )
    }

    /**
     * All four intrinsic queries delegate to w0_2 with this policy.
     */
    override fun b(
        intrinsicScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return w0_2.c(this, intrinsicScope, list, i)
    }

    override fun c(
        intrinsicScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return w0_2.d(this, intrinsicScope, list, i)
    }

    override fun d(
        intrinsicScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return w0_2.a(this, intrinsicScope, list, i)
    }

    override fun e(
        intrinsicScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return w0_2.b(this, intrinsicScope, list, i)
    }
}
