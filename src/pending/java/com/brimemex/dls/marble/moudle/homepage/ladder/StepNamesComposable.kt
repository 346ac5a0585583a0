/*
 * Composable body that draws a DayPlan's step names as a row of small fixed-size chips spaced 5 dp
 * apart. It is called with a Composer and an int of change flags, and when those flags and the
 * composer allow, it skips its whole group rather than rebuilding the row. Trace start and end
 * markers wrap the body only while a trace is being recorded.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brimemex.dls.marble.compose.support.textButton
import app.ladder.DayPlan

private class StepNamesComposable(
            private val plan: DayPlan
    ) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, i: Int) {
            // The body runs unless the low two bits of i equal 2 and the composer reports
            // skipping; e.g. i = 6 gives 6 and 3 = 2, so with skipping true it jumps to
            // skipToGroupEnd.
            if ((i and 3) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    // The start and end markers are guarded by the same check, so they stay paired
                    // for one pass of the body.
                    traceEventStart(
                        2109027683,
                        i,
                        -1,
                        "com.brimemex.dls.marble.moudle.homepage.ladder.PointAdapterLand.viewBindData.<anonymous> (PointAdapterLand.kt:202)"
                    )
                }
                Row(
                    modifier = Modifier.padding(bottom = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    // A null stepNames list leaves the row empty; each name becomes a 24 by 15 dp
                    // chip with white 9 sp medium-weight text on a fixed ARGB colour.
                    plan.stepNames?.forEach { stepName ->
                        textButton(
                            modifier = Modifier.size(24.dp, 15.dp),
                            textColor = Color.White,
                            shape = RoundedCornerShape(3.dp),
                            text = stepName,
                            backGroundColor = Color(0xff2ed158),
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the row as it was last composed.
                composer.skipToGroupEnd()
            }
        }
    }
