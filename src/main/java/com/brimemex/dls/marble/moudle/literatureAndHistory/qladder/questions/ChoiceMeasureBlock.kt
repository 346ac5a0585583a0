/*
 * Places a constraint layout's children: when invoked with a placement scope, it runs the
 * measurer's performLayout on the measurables that ChoiceMeasurePolicy measured just before
 * building this block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

 class ChoiceMeasureBlock(
     val measurer: Measurer,
     val measurables : List<Measurable>
) : Function1<Placeable.PlacementScope, Unit>{
     override fun invoke(scope: Placeable.PlacementScope): Unit {
        with(measurer) { scope.performLayout(measurables) }
         return Unit
     }

}
