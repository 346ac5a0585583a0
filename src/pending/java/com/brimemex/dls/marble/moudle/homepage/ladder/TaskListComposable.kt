/*
 * Composable body that draws a DayPlan's first four tasks in one row that fills its space. Each of
 * the four slots holds either a small check icon tinted by the task's status next to the task's
 * type text, or a spacer when the plan has no task at that index, and separators sit between
 * slots. Like the step-name body, it skips its whole group when the low flag bits and the
 * composer's skipping state allow.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.spacer
import com.brimemex.dls.marble.compose.spacerVertical
import app.ladder.DayPlan

private class TaskListComposable(
                    private val plan: DayPlan
            ) : (Composer, Int) -> Unit {
                override fun invoke(composer: Composer, i: Int) {
                    // The body runs unless the low two bits of i equal 2 and the composer is
                    // skipping; otherwise the group is kept as last composed.
                    if ((i and 3) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1666249612,
                                i,
                                -1,
                                "com.brimemex.dls.marble.moudle.homepage.ladder.PointAdapterLand.viewBindData.<anonymous>.<anonymous> (PointAdapterLand.kt:226)"
                            )
                        }
                        // The outer row fills all available space, centres its slots vertically
                        // and pads them 10 dp on each side.
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = Color(0x80ffffff))
                                .padding(horizontal = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Exactly four slots are built whatever the list size, so tasks after
                            // the fourth are never shown.
                            repeat(4) { repeat ->
                                Row(modifier = Modifier.fillMaxHeight().wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
                                    // getOrNull handles both a null tasks list and a short one,
                                    // e.g. with two tasks, slots 2 and 3 get spacers.
                                    val task = plan.tasks?.getOrNull(repeat)
                                    if (task != null) {
                                        // Clipping comes before the background, so the tint is
                                        // circular, and the padding after it insets the check
                                        // inside the tinted circle; status 1 picks one colour
                                        // resource and any other status the other.
                                        Image(
                                            painter = painterResource(R.drawable.land_plan_task_duihao),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .size(13.dp)
                                                .clip(CircleShape)
                                            .background(color = if (task.status == 1) colorResource(R.color.color_2ed158) else colorResource(
                                                    R.color.color_8891A1
                                                ))
                                            .padding(2.dp)
                                        )
                                        2.spacer()
                                        Text(
                                            text = task.typeText(),
                                            color = colorResource(R.color.color_676C77),
                                            fontSize = 10.sp,
                                        )
                                    } else {
                                        // A missing task still takes up its slot through a spacer,
                                        // so the four-slot layout and its separators remain.
                                        56.spacer()
                                    }
                                }
                                // Separators go only between slots: three for four slots, none
                                // after the last.
                                if (repeat < 3) {
                                    spacerVertical()
                                }
                            }
                        }
                        // Closes the trace section opened above, under the same tracing check.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
            }
