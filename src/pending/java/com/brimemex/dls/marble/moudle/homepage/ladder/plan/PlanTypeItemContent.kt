/*
 * Composes one plan-type option inside a constraint layout scope: a title, a description and, for
 * the currently selected mode, a tick icon, each tied to a reference made from the scope. The
 * wording and the title colour depend on itemType and on
 * CustomPlanActivity.PlanTypeDialog.currentSelectedMode(planType). After each composition commits,
 * a snapshot of the scope's container either fills the start and end states or is sent on the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.t2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.layout.size

class PlanTypeItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: e2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val itemType: Int,
    private val planType: t2_2,
) {
    @Composable
    fun Content() {
        contentTracker.value = Unit
        // Only an Unknown source is replaced with Content; any other value already set is left
        // alone.
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }
        scope.b0()
        val refs = scope.createRefs()
        val titleRef = refs.a()
        val descriptionRef = refs.i()
        val tickRef = refs.j()
        // The wording has cases for itemType 1 and 2, and every other value falls to the else
        // branch. The colour takes its first value only when itemType equals the selected mode, as
        // with itemType 2 and mode 2, and its second value otherwise, as with mode 1.
        androidx.compose.material3.Text(
            text = when (itemType) {
                1 -> "1天1个知识点"
                2 -> "1天1个知识点环节"
                else -> "1天2个知识点环节"
            },
            modifier = with(scope) {
                Modifier.constrainAs(titleRef, PlanTypeItemConstraints)
            },
            color = Color(
                if (itemType == CustomPlanActivity.PlanTypeDialog.currentSelectedMode(planType))
                    4294398546
                else
                    4280363319
            ),
            fontSize = 17.sp,
            fontWeight = FontWeight.c.o(),
        )
        androidx.compose.material3.Text(
            text = when (itemType) {
                1 -> "完成蓄力、攀登、腾跃、达己4个环节"
                2 -> "1天学习1个知识点环节，如完成蓄力，适合低龄段孩子"
                else -> "1天学习2个知识点环节，如完成蓄力、攀登"
            },
            modifier = with(scope) {
                Modifier.constrainAs(
                    descriptionRef, remember(titleRef) {
                        // Remembered per titleRef, so recompositions pass the same binder object
                        // until the title reference changes.
                        TextPositionBinder(titleRef)
                    }
                )
            },
            color = Color(0xFF676C77),
            fontSize = 14.sp,
            fontWeight = FontWeight.c.m(),
            lineHeight = 20.sp,
        )
        // This is the same test as the title colour, so the tick shows only on the item coloured
        // as selected.
        if (itemType == CustomPlanActivity.PlanTypeDialog.currentSelectedMode(planType)) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.icon_tag_red_tick),
                contentDescription = null,
                modifier = with(scope) {
                    Modifier.size(20.dp).constrainAs(tickRef, TickIconConstraints)
                }
            )
        }
        // Sends the new constraint set once both the start and end states are filled, otherwise fills them
        val onCommit: () -> Unit = remember(scope, channel) {
            {
                // Wraps a clone of the scope's container, taken at commit time, as a new
                // constraint set.
                val newState = RawConstraintSet(scope.containerObject.clone())
                // On the first commit both states are null, and end ends up holding the very
                // object stored in start. From the next commit on, with both filled, each snapshot
                // goes to the channel.
                if (start.value != null && end.value != null) {
                    // trySend does not suspend, so the commit callback never waits on a receiver.
                    channel.trySend(newState)
                } else {
                    start.value = newState
                    end.value = start.value
                }
            }
        }
        // SideEffect runs onCommit after every composition of this block that commits.
        SideEffect(onCommit)
    }
}
