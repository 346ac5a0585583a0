/*
 * Renders one selectable option as a composable lambda: a full-size Box with the label centred, in
 * one of two colours chosen by selected, at 15.sp and weight 600. invoke forwards the Composer and
 * change flags to renderOptionItem, which either skips the body or draws it inside optional trace
 * events.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import kotlin.jvm.functions.Function2

class OptionItemContent(private val selected: Boolean,  private val label: String) : Function2<Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderOptionItem(composer: Composer?, changed: Int) {
        // When the low two bits of changed are 2 and the composer reports skipping, the previous
        // output is reused and nothing is emitted.
        if ((changed and 3) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are each guarded by isTraceInProgress, so they stay paired
            // whenever tracing is on.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1604159921,
                    changed,
                    -1,
                    "com.brimemex.dls.marble.moudle.homepage.ladder.plan.EditPlanActivity.TaskDialog.OptionItem.<anonymous> (EditPlanActivity.kt:589)"
                )
            }
            Box(Modifier.fillMaxSize()) {
                Text(
                    label,
                    Modifier.align(Alignment.Center),
                    color = Color(if (selected) 0xFFF75252 else 0xFF212937),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W600
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderOptionItem(p1, p2)
    }
}
