/*
 * Composes the same title, description and tick-icon children as PlanTypeItemContent, but it takes
 * no constraint-set snapshots. It reads scope.X() before emitting anything and again after the
 * children. Only when the two values differ does it schedule onHelpersChanged to run once this
 * composition commits.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.t2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import androidx.compose.foundation.layout.size

class PlanTypeItemHelpers(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val itemType: Int,
    private val planType: t2_2,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Captured before b0() and the children, so the final comparison covers everything this
        // pass does to the scope.
        val helpersHash = scope.X()
        scope.b0()
        val refs = scope.createRefs()
        val titleRef = refs.a()
        val descriptionRef = refs.i()
        val tickRef = refs.j()
        // Same choice as in PlanTypeItemContent: the wording depends on whether itemType is 1, 2
        // or any other value, and the first colour is used only when itemType equals the selected
        // mode.
        Text(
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
        Text(
            text = when (itemType) {
                1 -> "完成蓄力、攀登、腾跃、达己4个环节"
                2 -> "1天学习1个知识点环节，如完成蓄力，适合低龄段孩子"
                else -> "1天学习2个知识点环节，如完成蓄力、攀登"
            },
            modifier = with(scope) {
                Modifier.constrainAs(
                    descriptionRef, remember(titleRef) {
                        // Remembered per titleRef, so the same binder object is reused until the
                        // title reference changes.
                        TextPositionBinder(titleRef)
                    }
                )
            },
            color = Color(0xFF676C77),
            fontSize = 14.sp,
            fontWeight = FontWeight.c.m(),
            lineHeight = 20.sp,
        )
        // The tick appears only for the selected item, matching the title colour test.
        if (itemType == CustomPlanActivity.PlanTypeDialog.currentSelectedMode(planType)) {
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.icon_tag_red_tick),
                contentDescription = null,
                modifier = with(scope) {
                    Modifier.size(20.dp).constrainAs(tickRef, TickIconConstraints)
                }
            )
        }
        // The helpers changed during this composition
        if (helpersHash != scope.X()) {
            SideEffect(onHelpersChanged)
        }
    }
}
