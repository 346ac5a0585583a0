/*
 * Adapts a placement callback to an untyped Function1: it places the given measurables by running
 * the measurer's performLayout on the received PlacementScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer


class PrivilegeMeasureLambda(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        // Any argument that is not a PlacementScope throws ClassCastException, and the result is
        // always Unit.
        invoke(argument as Placeable.PlacementScope)
        return Unit
    }

    fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables) }
    }
}
