/*
 * Binds each DayPlan row of a study-plan list: the ladder title, a numbered point name, a status
 * badge, and up to three Compose areas for an advanced tag, step chips and a four-slot task strip.
 * Each area is shown only when its data is present and hidden with GONE otherwise, so recycled
 * rows never keep stale content. The list shows at most two rows unless expanded is true. A row
 * tap always sends a tracking event, then shows a toast, opens AdvancedPlanDialog or follows the
 * plan's link, depending on the plan.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.clearCompoundDrawables
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.setDrawableStart
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.textButton
import app.ladder.DayPlan

/**
 * 知识点
 */
class PointAdapter : PreloadingRecyclerAdapter<DayPlan>(R.layout.item_ladder_point_plan) {

    /**
     * When false, getItemCount reports at most two rows. The value is read only when the
     * RecyclerView asks for the count, so changing it does not by itself redraw the list.
     */
    var expanded = false

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_ZERO = 0
    }

    override fun viewBindData(holder: RecyclerViewHolder, dayPlan: DayPlan, position: Int) {

        holder.setText(R.id.tv_ladder_type, dayPlan.ladderTitle)
        // For example, pointSortNo 3 and pointTitle "Intro" give "知识点3-Intro". A null field is
        // printed as the text "null".
        val pointName = "知识点${dayPlan.pointSortNo}-${dayPlan.pointTitle}"
        holder.setText(R.id.tv_ladder_point, pointName)

        // The safe call skips the badge if the layout has no tv_point_status. Only statuses 0 to 3
        // set the badge.
        holder.itemView.findViewById<TextView>(R.id.tv_point_status)?.let { textView ->
            when (dayPlan.status) {
                0 -> {
                    textView.text = "未完成"
                    textView.background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_f75252)
                    textView.setTextColor(android.graphics.Color.WHITE)
                    // Each branch clears or sets the start drawable because holders are recycled.
                    // Without this, a row that once showed status 3 would keep its icon.
                    textView.clearCompoundDrawables()
                }

                1 -> {
                    textView.text = "已完成"
                    textView.background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_2ed158)
                    textView.setTextColor(ResUtils.getColor(R.color.color_2ed158))
                    textView.clearCompoundDrawables()

                }

                2 -> {
                    textView.text = "开始学习"
                    textView.background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_2891f1)
                    textView.setTextColor(android.graphics.Color.WHITE)
                    textView.clearCompoundDrawables()
                }

                3 -> {
                    textView.text = "完结"
                    textView.background = ResUtils.getDrawable(R.drawable.shape_roundrect_31dp_2ed158)
                    textView.setTextColor(ResUtils.getColor(R.color.color_2ed158))
                    // Only status 3 adds an icon, placed before the text with a 2dp gap.
                    textView.setDrawableStart(R.drawable.icon_all_plan_finish, ResUtils.dpToPx(2f))
                }
            }

        }

        val advancedView = holder.getView<ComposeView>(R.id.compose_advanced)
        // The comparison with true treats a null isAdvanced as not advanced.
        if (dayPlan.isAdvanced == true) {
            advancedView.visibility = View.VISIBLE
            // setContent replaces whatever an earlier binding of this recycled holder composed.
            advancedView.setContent {
                CircularProgressIndicator(modifier= Modifier
                    .size(width = 8.5.dp, height = 14.dp),strokeWidth = 1.dp, color = Color(0xFF2891F1))
                textButton(
                    modifier = Modifier.size(width = 30.dp, height = 14.dp),
                    backgroundColor = Color(0xff2891f1),
                    text = "进阶", textColor = Color.White, fontSize = 11.sp)
            }
        } else {
            advancedView.visibility = View.GONE
        }

        val stepView = holder.getView<ComposeView>(R.id.compose_step)
        // A null or empty stepNames hides the row of chips.
        if (dayPlan.stepNames?.isNotEmpty() == true) {
            stepView.visibility = View.VISIBLE
            stepView.setContent {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Each step name becomes a fixed 32x17dp chip, spaced 6dp apart.
                    dayPlan.stepNames?.forEach { step ->
                        textButton(
                            modifier = Modifier.size(width = 32.dp, height = 17.dp),
                            backgroundColor = Color.White,
                            shape = RoundedCornerShape(4.dp),
                            text = step,
                            textColor = Color(0xFF2ED158),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium)
                    }
                }
            }
        } else {
            stepView.visibility = View.GONE
        }

        // 天梯任务
        val taskListView = holder.getView<ComposeView>(R.id.compose_task)
        val tasks = dayPlan.tasks
        // The strip is hidden when tasks is null or empty, which also makes the direct tasks[0]
        // access below in bounds.
        if (!tasks.isNullOrEmpty()) {
            taskListView.visibility = View.VISIBLE
            taskListView.setContent {
                // A thin divider line sits above the task strip.
                Column(modifier = Modifier.fillMaxSize()) {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(Color(0xFFE9EDEF)))

                    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                        // Create references for the composables to constrain
                        val (MyTaskItem1, MyTaskItem2, MyTaskItem3, MyTaskItem4) = createRefs()
                        // SpreadInside pins the first and last slots to the parent's edges and
                        // spreads the free space between the slots.
                        createHorizontalChain(MyTaskItem1, MyTaskItem2, MyTaskItem3, MyTaskItem4, chainStyle = ChainStyle.SpreadInside)

                        // The first slot is always visible because tasks has at least one entry
                        // here.
                        TaskItem(Modifier.constrainAs(MyTaskItem1) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.alpha(1f), translateTaskType(tasks[0].type), tasks[0].status)

                        // Missing tasks are not removed. They get alpha 0 so the chain keeps all
                        // four slots and the spacing stays the same. For example, with two tasks,
                        // slots 3 and 4 are still laid out with the placeholder label and a gray
                        // tick, but they are invisible. Tasks past the fourth are not shown.
                        TaskItem(Modifier.constrainAs(MyTaskItem2) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.alpha(if (tasks.size > 1) 1f else 0f), translateTaskType(tasks.getOrNull(1)?.type), tasks.getOrNull(1)?.status)

                        TaskItem(Modifier.constrainAs(MyTaskItem3) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.alpha(if (tasks.size > 2) 1f else 0f), translateTaskType(tasks.getOrNull(2)?.type), tasks.getOrNull(2)?.status)

                        TaskItem(Modifier.constrainAs(MyTaskItem4) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.alpha(if (tasks.size > 3) 1f else 0f), translateTaskType(tasks.getOrNull(3)?.type), tasks.getOrNull(3)?.status)
                    }
                }
            }
        } else {
            taskListView.visibility = View.GONE
        }

        // The listener is set again on every bind so it captures this position's dayPlan, not one
        // from an earlier use of the holder.
        holder.itemView.setOnClickListener { view -> onPlanItemClick(dayPlan, holder, view) }
    }

    /**
     * For example, with 5 items and expanded false the count is 2. With 1 item it is 1. With
     * expanded true it is all 5.
     */
    override fun getItemCount(): Int {
        return if (expanded) {
            super.getItemCount()
        } else {
            if (super.getItemCount() > 2) {
                2
            } else {
                super.getItemCount()
            }
        }
    }

    private fun onPlanItemClick(plan: DayPlan, holder: RecyclerViewHolder, view: View) {
        // The tracking event is sent before the link check, so taps on rows without a link are
        // still recorded. Numeric ids are sent as strings, and a null value becomes "null".
        AnalysisApi.trackItem(
            "studyPlanModule",
            "knowledgePoint",
            "planID", plan.planId.toString(),
            "ladderID", plan.ladderId.toString(),
            "knowledgepointID", plan.pointId.toString(),
            "state", plan.status.toString()
        )

        // A null or empty link shows a hint toast and the tap does nothing else.
        if (plan.linkUrl.isNullOrEmpty()) {
            AHToastUtils.showPlainToast("按顺序学习效果更好哦～")
            return
        }

        // Plans whose ladder type is "wenshi" open a dialog with the plan instead of following the
        // link directly.
        if (plan.ladderTypeEnum == "wenshi") {
            AdvancedPlanDialog(holder.context, plan).show()
        } else {
           plan.linkUrl?.handleLink2()
        }
    }

    /**
     * Maps task type codes "1" to "4" to their labels. A null type, which an empty slot passes, or
     * any other code gives the placeholder label.
     */
    private fun translateTaskType(type: String?) = when (type) {
        "1" -> {
            "天梯攀登"
        }
        "2" -> {
            "读写作业"
        }
        "3" -> {
            "题库练习"
        }
        "4" -> {
            "深度测试"
        }
        else -> "四字占位"
    }

    /**
     * Draws one task slot: a 12dp tick followed by the label. The tick is green only when state is
     * exactly 1, and gray for any other value or null.
     */
    @Composable
    private fun TaskItem(modifier: Modifier, text:String, state: Int?) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = if (state == 1) {
                    R.drawable.icon_tick_green2
                } else {
                    R.drawable.icon_tick_gray
                }),
                contentDescription = null,
                modifier = Modifier.width(12.dp).height(12.dp))

            Text(
                text = text,
                modifier = Modifier.padding(start = 2.dp),
                color = Color(0xFF676C77),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal)
        }
    }

}
