/*
 * Builds the body of a task plan dialog inside a ConstraintLayout scope supplied by the caller: a
 * header image, a row of task tabs, an action button and a details column for the selected task.
 * invoke has to run as that scope's content, because it resets the scope, creates fresh references
 * and then reports whether the scope's helpers changed. The selection is held in remembered state,
 * so tapping a tab recomposes the button and details for that task, and the button passes that
 * task to land.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.VSpace
import app.ladder.DayPlan

/**
 * Content of the task plan dialog: header card, task tabs, action button and the selected task's details.
 */
class TaskDialogConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val land: PointAdapterLand,
    private val plan: DayPlan,
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker each time this content recomposes invalidates anything that reads
        // contentTracker, so the layout side is told the content was rebuilt.
        contentTracker.value = Unit
        // The helpers hash is captured before reset so it can be compared with the value after all
        // constraints are declared again below.
        val helpersHashCode = scope.helpersHashCode
        // Reset must come before createRefs, otherwise references and constraints from the
        // previous composition would pile up with the new ones.
        scope.reset()
        with(scope) {
            // first task with status 0, else the last task
            val selectedTask = remember {
                // plan.tasks must be non-null and non-empty here, since both the search and last()
                // dereference it directly. The remembered value survives recomposition, so only a
                // tab tap changes it.
                mutableStateOf(plan.tasks!!.firstOrNull {
                    it.status == 0
                } ?: plan.tasks!!.last())
            }

            // The reference names do not match placement: start ends up at the top end, and end is
            // the details column below the tabs.
            val (top, center, start, end) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.land_plan_dialog_top_card_bg),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth().height(43.dp).constrainAs(top) {
                    this.top.linkTo(parent.top)
                },
                contentScale = ContentScale.Crop
            )
            // Tabs share the parent's top-start corner with the 43dp header image and are 35dp
            // tall, so they sit over the top of it.
            Row(modifier = Modifier.wrapContentWidth().height(35.dp).constrainAs(center) {
                this.top.linkTo(parent.top)
                this.start.linkTo(parent.start)
            }) {
               plan.tasks?.forEach {
                   // Each tab is 68dp wide. Tapping it only replaces the selected task, which
                   // recomposes the tabs, the button and the details.
                   Box(modifier = Modifier.width(68.dp).fillMaxHeight()
                       .clickable { selectedTask.value = it }) {
                       // Selection is found with ==, so two tasks that compare equal would both be
                       // highlighted.
                       if (selectedTask.value == it){
                           Image(
                               painter = painterResource(id = R.drawable.land_plan_dialog_card_selected),
                               contentDescription = "",
                               modifier = Modifier.fillMaxSize(),
                           )
                       }
                       Column(
                           modifier = Modifier.width(63.dp).fillMaxHeight(),
                           horizontalAlignment = Alignment.CenterHorizontally
                       ) {
                           // Both branches add 12dp before the label (4dp spacer plus 8dp icon, or
                           // a 12dp spacer), so labels line up whatever the status.
                           when(it.status){
                               1 ->{
                                   VSpace(4)
                                   Image(
                                       painter = painterResource(id = R.drawable.land_plan_dialog_finish_icon),
                                       contentDescription = "",
                                       modifier = Modifier.size(8.dp)
                                   )
                               }
                               else ->{
                                   VSpace(12)
                               }
                           }
                           // The selected tab's label uses the same color as its underline bar and
                           // the action button.
                           Text(text = it.typeText(), color = if (selectedTask.value == it) colorResource(id = R.color.color_2890f1) else colorResource(id = R.color.color_676C77), fontSize=11.sp)
                           VSpace(4)
                           if (selectedTask.value == it){
                               Image(
                                   painter = ColorPainter(colorResource(id = R.color.color_2890f1)),
                                   contentDescription = "",
                                   modifier = Modifier.width(13.dp).height(2.dp).clip(RoundedCornerShape(9.dp))
                               )
                           }
                       }
                   }
               }
            }
            // For status 1 the button is white with a 1dp colored border. For any other status it
            // is filled with that color, and the text colors below swap to match.
            Box(
                modifier = Modifier.width(117.dp).height(35.dp).let {
                    when(selectedTask.value.status){
                        1 -> {
                            it.background(colorResource(id = R.color.white), RoundedCornerShape(25.dp)).border(1.dp, colorResource(
                                id = R.color.color_2890f1
                            ), RoundedCornerShape(25.dp))
                        }
                        else -> {
                            it.background(colorResource(id = R.color.color_2890f1), RoundedCornerShape(25.dp))
                        }
                    }
                } .clickable {
                  // The click reads the selection at tap time, so it always sends the task
                  // currently shown, not the one selected at composition.
                  land.onPointItemClick(selectedTask.value)
                    }.constrainAs(start) {
                        this.top.linkTo(parent.top)
                        this.end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Center
            ){
                // Status 1 gets one label and every other status gets the other, matching the
                // border or filled style chosen above.
                Text(text = when(selectedTask.value.status){
                    1 -> "再次挑战"
                    else -> "去完成"
                }, color = colorResource(id = when(selectedTask.value.status){
                    1 -> R.color.color_2890f1
                    else -> R.color.white
                }), fontSize =14.sp, fontWeight = FontWeight.Bold)
            }
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().clipToBounds().constrainAs(end) {
                    // The details column hangs from the bottom of the 35dp tab row, not the header
                    // image. clipToBounds cuts off anything drawn outside it, such as the tip box
                    // moved upward.
                    this.top.linkTo(center.bottom)
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only status 1 tasks get the finish banner, so the content below shifts down by
                // its height.
                if (selectedTask.value.status == 1) {
                    Image(
                        painter = painterResource(id = R.drawable.land_plan_dialog_finish),
                        contentDescription = ""
                    )
                }
                VSpace(10)
                Row {
                    Image(
                        painter = painterResource(id = R.drawable.land_plan_dialog_msg_icon),
                        contentDescription = "",
                        modifier = Modifier.width(80.dp).height(90.dp)
                    )
                    HSpace(2)
                    // A null tip shows as empty text while keeping the box's fixed 398 by 51dp
                    // size.
                    val tips = selectedTask.value.tips ?: ""
                    // Modifier order matters here. The offset moves the whole box up 10dp, and
                    // drawBehind comes before padding, so the white rounded rectangle fills the
                    // full 398 by 51dp box and the text is inset inside it.
                    Text(
                        text = tips,
                        modifier = Modifier.width(398.dp).height(51.dp).offset(y = (-10).dp)
                            .drawBehind {
                                drawRoundRect(color = Color.White, cornerRadius = CornerRadius(8.dp.toPx()))
                            }
                            .padding(start = 18.dp, top = 8.dp, end = 7.dp, bottom = 8.dp)
                            .align(Alignment.Bottom),
                        color = colorResource(id = R.color.color_212937),
                        fontSize =13.sp,
                        maxLines = 2
                    )
                    HSpace(16)
                }
                VSpace(22)
                Row(modifier = Modifier.width(464.dp)) {
                    Image(
                        painter = painterResource(id = R.drawable.land_plan_dialog_task_des),
                        contentDescription = "",
                        modifier = Modifier.width(71.dp).height(16.dp)
                    )
                }
                VSpace(13)
                // A null requirement becomes empty text, so the shaded 464dp box still shows at
                // its padding height.
                val requirement = selectedTask.value.requirement ?: ""
                Text(
                    text = requirement,
                    modifier = Modifier.width(464.dp).wrapContentHeight()
                        .background(Color(0xFFFFF7EF), RoundedCornerShape(5.dp))
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    color = colorResource(id = R.color.color_212937),
                    fontSize =13.sp
                )
            }
        }
        // The change is only reported through SideEffect, so onHelpersChanged runs after this
        // composition is applied, not during it.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
