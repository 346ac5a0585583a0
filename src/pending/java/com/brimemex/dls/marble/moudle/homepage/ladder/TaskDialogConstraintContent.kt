/*
 * Draws a task dialog's content inside a ConstraintLayout scope supplied by the caller, then
 * signals a channel after composition. Calling the instance as a composable first updates the
 * shared tracker and composition-source state and resets the scope. It then creates four
 * references and places a background image, a title, a close button, a body panel anchored to the
 * bottom, and a title row pinned above that panel. Dismissal goes to the land adapter, and
 * TaskDialogBody fills the panel using the same adapter and plan.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import app.ladder.DayPlan
import kotlinx.coroutines.channels.Channel

/**
 * Every field is passed in and shared with the caller, and the class keeps no state of its own, so
 * each invocation reads and writes the caller's objects.
 */
class TaskDialogConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val land: PointAdapterLand,
    private val plan: DayPlan
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content, so a source that is already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resets the scope before references are created, so this pass sets up its constraints
        // from scratch rather than adding to the previous pass's.
        scope.reset()

        // subtitleRef anchors the white body panel, and indentRef anchors the title row placed
        // above it.
        val (titleRef, closeIconRef, indentRef, subtitleRef) = scope.createRefs()
        // This image has no constraints, so the layout places it by default; it fills the width
        // and is cropped to fit.
        Image(
            painter = painterResource(id = R.drawable.land_plan_dialog_bg),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Text(
            modifier = scope.run {
                Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            },
            text = "天梯进阶学习计划",
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )

        Image(
            painter = painterResource(id = R.drawable.icon_close_white),
            contentDescription = "",
            modifier = scope.run {
                // Size comes before padding, so 35 - 2 × 8 = 19dp is left for the icon while the
                // whole 35dp box stays clickable.
                Modifier
                    .size(35.dp)
                    .padding(8.dp)
                    .constrainAs(closeIconRef) {
                        // Inside constrainAs, start and end resolve to the ConstrainScope's
                        // anchors, not to the class's start and end flags.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            }.clickable(
                onClick = { land.dismissDialog() }
            )
        )

        // The panel is a fixed 635 × 370dp with only its top corners rounded, pinned to the
        // parent's bottom and centred horizontally.
        ConstraintLayout(
            modifier = scope.run {
                Modifier
                    .width(635.dp)
                    .height(370.dp)
                    .clip(RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp))
                    .background(colorResource(id = R.color.white))
                    .constrainAs(subtitleRef) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    }
            }
        ) {
            TaskDialogBody(land, plan)
        }

        Row(
            modifier = scope.run {
                Modifier
                    .height(25.dp)
                    .wrapContentSize()
                    .constrainAs(indentRef) {
                        // Aligns the row's left edge with the body panel and rests it directly on
                        // the panel's top edge.
                        start.linkTo(subtitleRef.start)
                        bottom.linkTo(subtitleRef.top)
                    }
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(17.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF).copy(alpha = 0.07f))
                        ), // 设置背景色
                        shape = RoundedCornerShape(5.dp) // 设置圆角
                    )
            )
            Spacer(modifier = Modifier.width(3.dp))
            // A null ladderTitle is shown as empty text.
            Text(
                text = plan.ladderTitle ?: "",
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Runs after every successful composition; trySend does not suspend, and a failed send is
        // ignored.
        SideEffect {
            // Both flags must be true, so either one alone sends nothing.
            if (start.value && end.value) {
                channel.trySend(Unit)
            }
        }
    }
}
