/*
 * Edits an existing study plan. The screen reads a plan id from the launching intent, asks
 * StudyPlanViewModel for that plan's detail, and fills the page from it. The user can change the
 * study weekdays, start date, task types and plan mode through bottom-sheet dialogs. Each dialog
 * writes into an activity field (selectedWeekDays, startDayMillis, selectedTaskTypes, planMode)
 * and then calls updateSaveEnabled, which compares those fields with the loaded detail to switch
 * the save button on or off. Saving passes the fields to editPlan, and the editLoading result
 * either opens plan management and finishes this screen or shows a failure toast.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import app.ladder2.WeekDayAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog
import com.brimemex.dls.marble.common.dialog.DateWheelDialog
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackPageParams
import com.brimemex.dls.marble.compose.support.itemClickable
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.PlanListBean
import app.binding.EditPlanBinding
import app.binding.DialogCustomPlanLearnWeekDaysBinding
import app.util.BarUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TreeSet

/**
 * 修改计划
 */
class EditPlanActivity : BaseVMActivity<EditPlanBinding, StudyPlanViewModel>() {

    /**
     * Puts the plan id under the "planId" extra, which is the key initDatas reads back; if it is
     * absent there, the id becomes -1.
     */
    companion object {
        @JvmStatic
        fun actionStart(context: Context, id: Long) {
            val intent = Intent(context, EditPlanActivity::class.java).apply {
                putExtra("planId", id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Stays -1 until initDatas reads the intent; reloadData and the save click both reuse this
     * value.
     */
    private var planId: Long = -1
    // studyDays
    private val selectedWeekDays = TreeSet<Int>()
    /**
     * 开始日期(ms)
     */
    private var startDayMillis = 0L
    // taskType
    private val selectedTaskTypes = mutableListOf<String>()

    /**
     * Wires the observers and the save click; the page's content and its selection fields are only
     * filled once planDetail emits.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparentLight(window)

        // Status codes map 1 to loading, -1 to error, 2 to empty and 0 to content; any other value
        // leaves the page state unchanged.
        viewModel.pageStatusLiveData.observe(this, Observer {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        })
        // Every detail emission re-sends the page tracking parameters and rebuilds the UI, which
        // also resets every selection field to the loaded values and discards unsaved edits.
        viewModel.planDetail.observe(this, Observer {
            AnalysisApi.trackPageParams(
                this,
                "planType", it.planType.toString(),
                "ladderType", it.ladderType,
                "ladderID", it.ladderId.toString()
            )
            refreshUI(it!!)
        })

        // Tracks the number of chosen days, the task label text and the mode, then submits the
        // current selections.
        bind.txtReady.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "saveButton",
                "selectResult", selectedWeekDays.size.toString(),
                "planTaskResult", bind.tvTask.text.toString(),
                "planModeResult", planMode.toString()
            )
            // selectedWeekDays is a TreeSet, so toList hands the weekdays over in ascending order
            // without duplicates.
            viewModel.editPlan(
                planId,
                selectedWeekDays.toList(),
                startDayMillis,
                selectedTaskTypes,
                planMode
            )
        }
        // A true value is treated as a successful save: it opens plan management and closes this
        // screen; false only shows a toast and keeps the edits on screen.
        viewModel.editLoading.observe(this, Observer {
            if (it) {
                StudyPlanManageActivity.actionStart(this)
                finish()
            } else {
                AHToastUtils.showPlainToast("计划编辑失败，请稍后重试！")
            }
        })
    }

    /**
     * Loads the detail for the id passed to actionStart; the planDetail observer does the rest.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        planId = intent.getLongExtra("planId", -1)
        viewModel.getPlanDetail(planId)
    }

    /**
     * Rebinds page tracking on every resume, not just on first creation.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.bindOwnerTracking(this, "planEditPage")
    }

    /**
     * Requests the same plan again; a new detail emission repopulates the page through refreshUI.
     */
    override fun reloadData() {
        viewModel.getPlanDetail(planId)
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun createViewModel() = StudyPlanViewModel()

    /**
     * Fills every row from the plan and installs the row click listeners, which capture this
     * plan's day limits; the selection fields are overwritten with the plan's own values.
     */
    fun refreshUI(plan: PlanListBean) {
        bind.imgCover.loadImageWithPlaceholder(plan.ladderCover)
        bind.txtTitle.text = plan.ladderTitle
        // planType 1 shows the smart tag, and any other value shows the custom tag.
        bind.txtTag.text = if (plan.planType == 1) "智能" else "自定义"
        bind.txtSubTitle.text =
            "已学知识点 ${plan.totalLearnedPointNum}/${plan.totalPointNum}\n${plan.learnFrequency}"
        // Days 1 to 6 map to Monday to Saturday and every other value, including 7, shows as
        // Sunday. The label keeps the plan's order, while the set sorts and de-duplicates, so
        // learnDays [3,1,3] gives a label listing Wednesday twice but the set {1,3}.
        bind.tvDays.text = plan.learnDays.joinToString("、") {
            when (it) {
                1 -> "周一"
                2 -> "周二"
                3 -> "周三"
                4 -> "周四"
                5 -> "周五"
                6 -> "周六"
                else -> "周日"
            }
        }.apply {
            selectedWeekDays.clear()
            selectedWeekDays.addAll(plan.learnDays)
        }

        // The dialog limits come from this plan's minLearnDayNum and maxLearnDayNum.
        bind.clLearnWeekDays.setOnClickListener {
            AnalysisApi.trackItem(
                modName = "",
                modItemName = "planDay"
            )
            showWeekDayDialog(plan.minLearnDayNum, plan.maxLearnDayNum)
        }

        bind.tvStartDate.text = plan.startDay
        // Parsing with a ParsePosition returns null on bad input instead of throwing, so an
        // unparsable start day becomes 0L. updateSaveEnabled parses the same string the same way,
        // so an untouched date always compares equal.
        startDayMillis = plan.startDay.let {
            val currentTime = SimpleDateFormat(
                "yyyy年MM月dd日",
                Locale.getDefault()
            )
            currentTime.parse(it, ParsePosition(0))
        }?.time ?: 0L

        bind.clStartDate.setOnClickListener {
            AnalysisApi.trackItem(
                modName = "",
                modItemName = "startPlanDay"
            )
            // The wheel offers years from the current year up to two years later, preselecting the
            // current startDayMillis.
            val currentYear = Calendar.getInstance()[Calendar.YEAR]

            DateWheelDialog.show(
                this,
                currentYear,
                currentYear + 2,
                true,
                startDayMillis
            ) { year: Int, month: Int, day: Int ->
                bind.tvStartDate.text = "${year}年${month}月${day}日"
                // The callback month is used as-is in the label, so it is 1-based; Calendar months
                // are 0-based, hence month - 1.
                val calendar = Calendar.getInstance()
                // The six-argument Calendar.set fixes year, month, day, hour of day, minute and
                // second, but it leaves the milliseconds from getInstance in place.
                calendar[year, month - 1, day, 0, 0] = 0
                // Truncating to whole seconds clears those leftover milliseconds, for example a
                // value ending in 437 becomes one ending in 000, so the chosen midnight can equal
                // the parsed original.
                startDayMillis = calendar.timeInMillis / 1000 * 1000
                updateSaveEnabled()
            }
        }

        // The task row is shown only for ladders of type "wenshi".
        bind.groupTask.visibility = if (plan.ladderType == "wenshi") View.VISIBLE else View.GONE
        // Task codes "1" to "4" map to labels; an unknown code maps to an empty string but still
        // gets a separator.
        bind.tvTask.text = plan.taskTypes.joinToString("、") {
            when (it) {
                "1" -> "天梯攀登"
                "2" -> "读写作业"
                "3" -> "题库练习"
                "4" -> "深度测试"
                else -> ""
            }
        }
        // Resets the working task list to the loaded codes, keeping their order.
        selectedTaskTypes.clear()
        selectedTaskTypes.addAll(plan.taskTypes)

        bind.clTask.setOnClickListener {
            AnalysisApi.trackItem(
                modName = "",
                modItemName = "planTask"
            )
            TaskDialog().show()
        }

        // The plan-mode row appears only for a custom plan (planType 2) on a "wenshi" ladder.
        bind.groupPlanType.visibility = if (
            (plan.ladderType == "wenshi" && plan.planType == 2)
        ) View.VISIBLE else View.GONE
        // Seeds planMode from the plan; refreshPlanMode also re-runs updateSaveEnabled.
        refreshPlanMode(plan.planWayType)
        bind.clPlanType.setOnClickListener {
            AnalysisApi.trackItem(
                modName = "",
                modItemName = "planMode"
            )
            PlanTypeDialog().show()
        }
        // Run last so the comparison sees every field already reset from this plan, which leaves
        // save disabled for an unchanged plan.
        updateSaveEnabled()
    }

    /**
     * -1 means no mode chosen; values 1 to 3 are the options offered in PlanTypeDialog.
     */
    private var planMode = -1
    /**
     * Stores the mode, shows a grey add prompt for -1 or the mode's label in dark text, and
     * re-checks whether save should be enabled. A value outside 1 to 3 shows empty text.
     */
    private fun refreshPlanMode(type: Int) {
        planMode = type
        if (type == -1) {
            bind.tvPlanType.text = "去添加"
            bind.tvPlanType.setTextColor(0xFF8891A1.toInt())
        } else {
            bind.tvPlanType.setTextColor(0xFF212937.toInt())
            bind.tvPlanType.text = when (type) {
                1 -> "1天1个知识点"
                2 -> "1天1个知识点环节"
                3 -> "1天2个知识点环节"
                else -> ""
            }
        }
        updateSaveEnabled()
    }

    /**
     * Does nothing until a detail has loaded. Weekdays and tasks count as unchanged when the sizes
     * match and every original element is present, regardless of order; for example, original days
     * [1,3,5] against the selection {1,3,6} gives equal sizes, but containsAll fails, so save is
     * enabled.
     */
    fun updateSaveEnabled() {
        viewModel.planDetail.value?.let {
            val originMillis = SimpleDateFormat(
                "yyyy年MM月dd日",
                Locale.getDefault()
            ).parse(it.startDay, ParsePosition(0))?.time ?: 0L
            val originDays = it.learnDays ?: emptyList()
            val originTasks = it.taskTypes ?: emptyList()
            val planType = it.planWayType
            val changed = originMillis != startDayMillis ||
                    selectedWeekDays.size != originDays.size || !selectedWeekDays.containsAll(originDays) ||
                    selectedTaskTypes.size != originTasks.size || !selectedTaskTypes.containsAll(originTasks) ||
                    planMode != planType
            bind.txtReady.isEnabled = changed
        }
    }

    /**
     * 计划方式
     */
    inner class PlanTypeDialog : BottomSheetDialog(this@EditPlanActivity, R.style.BottomSheetDialogTheme) {
        /**
         * Draft state is seeded from planMode when the dialog is first composed and survives
         * recomposition. Each click on the row creates a new dialog, so every opening starts from
         * the current mode.
         */
        @Composable
        private fun DialogRoot() {
            val planWay = remember { mutableIntStateOf(planMode) }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color(0xFFF4F6F7), RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                ) {
                    Text(
                        "选择计划方式",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 14.dp),
                        color = Color(0xFF212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // Offers modes 1, 2 and 3; tapping one only changes the draft.
                    PlanTypeItem(1, planWay)
                    PlanTypeItem(2, planWay)
                    PlanTypeItem(3, planWay)
                    Box(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(57.dp)
                            .background(Color.Transparent)
                    ) {
                        // The save button stays grey and unclickable while the draft is -1. It
                        // becomes active once any option is picked.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 6.dp)
                                .fillMaxSize()
                                .background(
                                    Color(if (planWay.intValue != -1) 0xFFF75252 else 0xFFCCCCCC),
                                    RoundedCornerShape(50)
                                )
                                .clickable(
                                    interactionSource = null,
                                    indication = null,
                                    enabled = planWay.intValue != -1
                                ) {
                                    // Commits the draft through refreshPlanMode, which updates the
                                    // label and the save button's state, then closes the sheet.
                                    refreshPlanMode(planWay.intValue)
                                    this@PlanTypeDialog.dismiss()
                                }
                        ) {
                            Text(
                                "保存",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
                // The close icon dismisses without applying the draft, so planMode keeps its
                // previous value.
                Image(
                    painter = painterResource(R.drawable.icon_close_small),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 16.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .clickable {
                            this@PlanTypeDialog.dismiss()
                        }
                )
            }
        }

        /**
         * Draws one mode option, highlighted with a red border and text when it matches the draft.
         * Only the first item gets the larger top gap.
         */
        @Composable
        private fun PlanTypeItem(item: Int, planWay: MutableIntState) {
            val checked = planWay.intValue == item
            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 24.dp, top = if (item == 1) 20.dp else 12.dp, end = 24.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .border(
                        1.dp,
                        if (checked) Color(0x33F75252) else Color.Transparent,
                        RoundedCornerShape(10.dp)
                    )
                    .itemClickable {
                        planWay.intValue = item
                    }
            ) {
                val title = createRef()
                Text(
                    when (item) {
                        1 -> "1天1个知识点"
                        2 -> "1天1个知识点环节"
                        else -> "1天2个知识点环节"
                    },
                    modifier = Modifier.constrainAs(title) {
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(parent.top, margin = 16.dp)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    },
                    color = if (checked) Color(0xFFF75252) else Color(0xFF212937),
                    fontSize = 15.sp
                )
            }
        }

        /**
         * Hosts the Compose content inside the bottom sheet, using the activity as the view's
         * context.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(ComposeView(this@EditPlanActivity).apply {
                setContent { DialogRoot() }
            })
        }
    }

    /**
     * 任务类型
     */
    @Suppress("FunctionName")
    inner class TaskDialog : BottomSheetDialog(this@EditPlanActivity, R.style.BottomSheetDialogTheme) {
        /**
         * Works on a copy of selectedTaskTypes, so toggling options changes nothing outside the
         * dialog until save.
         */
        @Composable
        private fun DialogRoot() {
            val taskTypes = remember { mutableStateOf(selectedTaskTypes.toList()) }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color(0xFFF4F6F7), RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                ) {
                    Text(
                        "选择学习任务",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 14.dp),
                        color = Color(0xFF212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        "基础任务",
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                        color = Color(0xFF212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                            .fillMaxWidth()
                    ) {
                        // The basic task is always drawn as checked and has no click handler, so
                        // it cannot be toggled here. Any "1" in the draft stays exactly as loaded.
                        OptionItem(
                            Modifier
                                .padding(end = 8.dp)
                                .weight(1f)
                                .height(44.dp),
                            "天梯攀登",
                            true
                        )
                        // Empty boxes with the same weight keep this row's columns the same width
                        // as the three-option row below.
                        Box(
                            Modifier
                                .padding(start = 4.dp, end = 4.dp)
                                .weight(1f)
                                .height(44.dp)
                        )
                        Box(
                            Modifier
                                .padding(start = 8.dp)
                                .weight(1f)
                                .height(44.dp)
                        )
                    }
                    Text(
                        "进阶任务-非必选",
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp),
                        color = Color(0xFF212937),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        "L0和L9天梯无需完成进阶任务哦",
                        modifier = Modifier.padding(start = 24.dp, top = 3.dp),
                        color = Color(0xFF676C77),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                    Row(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 14.dp, end = 24.dp)
                            .fillMaxWidth()
                    ) {
                        // Advanced tasks toggle codes "2", "3" and "4" in the draft; the checked
                        // state is read from the draft on each recomposition.
                        OptionItem(
                            Modifier
                                .padding(end = 8.dp)
                                .weight(1f)
                                .height(44.dp),
                            "读写作业",
                            taskTypes.value.contains("2")
                        ) {
                            toggle(taskTypes, "2")
                        }
                        OptionItem(
                            Modifier
                                .padding(start = 4.dp, end = 4.dp)
                                .weight(1f)
                                .height(44.dp),
                            "题库练习",
                            taskTypes.value.contains("3")
                        ) {
                            toggle(taskTypes, "3")
                        }
                        OptionItem(
                            Modifier
                                .padding(start = 8.dp)
                                .weight(1f)
                                .height(44.dp),
                            "深度测试",
                            taskTypes.value.contains("4")
                        ) {
                            toggle(taskTypes, "4")
                        }
                    }
                    Box(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(57.dp)
                            .background(Color.White)
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 24.dp, vertical = 6.dp)
                                .fillMaxSize()
                                .background(Color(0xFFF75252), RoundedCornerShape(50))
                                .clickable(interactionSource = null, indication = null) {
                                    // Replaces the working task list with the draft in toggle
                                    // order, and rebuilds the label with the same mapping as
                                    // refreshUI. An empty selection is accepted.
                                    selectedTaskTypes.clear()
                                    selectedTaskTypes.addAll(taskTypes.value)
                                    bind.tvTask.text = selectedTaskTypes.joinToString("、") {
                                        when (it) {
                                            "1" -> "天梯攀登"
                                            "2" -> "读写作业"
                                            "3" -> "题库练习"
                                            "4" -> "深度测试"
                                            else -> ""
                                        }
                                    }
                                    this@TaskDialog.dismiss()
                                    // Called after the list is updated, so the comparison sees the
                                    // new tasks.
                                    updateSaveEnabled()
                                }
                        ) {
                            Text(
                                "保存",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
                // Closing discards the draft.
                Image(
                    painter = painterResource(R.drawable.icon_close_small),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 16.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .clickable {
                            this@TaskDialog.dismiss()
                        }
                )
            }
        }

        /**
         * Builds a new list and assigns it, because MutableState only triggers recomposition when
         * its value is replaced; editing the old list in place would not redraw the options. For
         * example, ["1","2"] toggled with "3" gives ["1","2","3"], and toggling "2" then gives
         * ["1","3"].
         */
        private fun toggle(tasks: MutableState<List<String>>, taskType: String) {
            val list = tasks.value.toMutableList()
            if (list.contains(taskType)) {
                list.remove(taskType)
            } else {
                list.add(taskType)
            }
            tasks.value = list
        }

        /**
         * A pill-shaped option whose border and text turn red when checked; the whole surface
         * forwards clicks to update, with no ripple.
         */
        @Composable
        private fun OptionItem(
            modifier: Modifier = Modifier,
            label: String = "",
            checked: Boolean = false,
            update: () -> Unit = {}
        ) {
            Surface(
                modifier = modifier.clickable(interactionSource = null, indication = null) { update() },
                shape = RoundedCornerShape(50),
                color = Color.White,
                border = BorderStroke(1.dp, if (checked) Color(0x33F75252) else Color.Transparent)
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        label,
                        color = if (checked) Color(0xFFF75252) else Color(0xFF212937),
                        fontSize = 14.sp
                    )
                }
            }
        }

        /**
         * Same Compose hosting as PlanTypeDialog.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(ComposeView(this@EditPlanActivity).apply {
                setContent { DialogRoot() }
            })
        }
    }

    /**
     * Edits a mutable copy of the selected days, so closing the sheet leaves selectedWeekDays
     * untouched. The adapter and its callback share this list.
     */
    fun showWeekDayDialog(min: Int, max: Int) {
        val original = selectedWeekDays.toMutableList()
        CommonBindingBottomSheetDialog<DialogCustomPlanLearnWeekDaysBinding>(
            context,
            DialogCustomPlanLearnWeekDaysBinding::inflate,
            { binding, dialog ->
                binding.weekdays.layoutManager = GridLayoutManager(context, 3)
                // On each callback, a list longer than max triggers the hint dialog and drops
                // whichever element is last; with max 5, a sixth entry is removed again. Ready is
                // enabled only while at least min days remain.
                WeekDayAdapter(original) {
                    if (original.size > max) {
                        SmartPlanDialog("最多可选${max}天，如想要多学，可使用自定义计划").show(
                            supportFragmentManager,
                            null
                        )
                        original.removeAt(original.lastIndex)
                    }
                    binding.readyText.isEnabled = original.size >= min
                }.let {
                    // All seven days, 1 to 7, are offered in a three-column grid.
                    it.updateAll(listOf(1, 2, 3, 4, 5, 6, 7))
                    binding.weekdays.adapter = it
                }
                // Dismisses without copying the draft back.
                binding.closeIcon.setOnClickListener {
                    dialog.dismiss()
                }
                // Sets the initial ready state from the copy before any tap, using the same
                // minimum rule as the callback.
                binding.readyText.isEnabled = original.size >= min
                binding.readyText.setOnClickListener {
                    // Copying into the TreeSet sorts the days, so the label below always lists
                    // them from Monday onward, whatever order they were tapped in.
                    selectedWeekDays.clear()
                    selectedWeekDays.addAll(original)
                    bind.tvDays.text = selectedWeekDays.joinToString("、") {
                        when (it) {
                            1 -> "周一"
                            2 -> "周二"
                            3 -> "周三"
                            4 -> "周四"
                            5 -> "周五"
                            6 -> "周六"
                            else -> "周日"
                        }
                    }
                    dialog.dismiss()
                    // Runs after the set is replaced, so the comparison uses the new days.
                    updateSaveEnabled()
                }
            },
            onDismissBlock = {}
        ).show()
    }
}
