/*
 * Shows a month-by-month plan calendar for the ladder id passed in the intent. initDatas reads the
 * id, builds the month range from START_DATE to the current month and asks the view model to load
 * it, while the previous and next controls only step the view model's pageIndex up or down.
 * observeViewModel then drives the screen: page status switches between content, loading, error
 * and empty; summary fills the reward text and rebuilds the pager at its last month; pageIndex
 * updates the arrows, the title and the pager position; and progress fills in the day's status and
 * texts. Swiping is turned off, so pages change through pageIndex.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import app.binding.ActivityLadderCalendarBinding
import app.binding.BigBagDialogBinding as DialogBigBagBinding
import com.brimemex.dls.marble.moudle.stairs.bean.VLadderPlanCompleteStatusEnum.BEYOND_COMPLETED
import com.brimemex.dls.marble.moudle.stairs.bean.VLadderPlanCompleteStatusEnum.COMPLETED
import com.brimemex.dls.marble.moudle.stairs.bean.VLadderPlanCompleteStatusEnum.NONE
import com.brimemex.dls.marble.moudle.stairs.bean.VLadderPlanCompleteStatusEnum.NOT_START
import com.brimemex.dls.marble.moudle.stairs.bean.VLadderPlanCompleteStatusEnum.SPECIAL_COMPLETED
import com.brimemex.dls.marble.moudle.stairs.bean.VLadderPlanCompleteStatusEnum.WAITING
import com.brimemex.dls.marble.moudle.stairs.vm.LadderCalendarViewModel
import java.util.Calendar
import app.knowledge.detail.LadderCalendarPagerAdapter
import app.util.BarUtils
import app.util.ResUtils

class LadderCalendarActivity : BaseVMActivity<ActivityLadderCalendarBinding, LadderCalendarViewModel>() {

    private var ladderId: Long? = 0
    /**
     * Set once in initDatas and read by initViews to decide whether the previous-month control is
     * shown.
     */
    private var nowMillis: Long = 0L

    companion object {
        /**
         * Earliest month the calendar covers. It is both the lower bound of the loaded range and
         * the point where the previous-month control is hidden.
         */
        const val START_DATE = "2023-05-01"

        /**
         * Launches the screen with the ladder id as the "ladderId" extra. The returned instance is
         * a new object made here, not the activity the system starts.
         */
        fun start(context: Context, ladderId: Long? = 0): LadderCalendarActivity {
            val activity = LadderCalendarActivity()
            context.startActivity(Intent(context, LadderCalendarActivity::class.java).apply {
                putExtra("ladderId", ladderId)
            })
            return activity
        }
    }

    override fun createViewModel(): LadderCalendarViewModel {
        return LadderCalendarViewModel()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // title
        bind.topbar.setPadding(0, BarUtils.getStatusBarHeight(this@LadderCalendarActivity), 0, 0)
        bind.topbar.setOnTopbarClickListener(ThrottleClickListener {
            finish()
        })
        bind.topbar.setMainTitleTextColor(Color.WHITE)

        // A missing extra yields 0, which is then passed to loadPlan as is.
        val id = intent.getLongExtra("ladderId", 0)
        ladderId = id
        // view model
        nowMillis = System.currentTimeMillis()
        val now = TimeUtils.getDateByYM(nowMillis)
        val startDate = TimeUtils.getDateByYMD(START_DATE)
        // START_DATE is reparsed into the same year-month format as now, so both ends of the range
        // match. If either parse fails, no load is requested.
        val startDateStr = startDate?.time?.let { TimeUtils.getDateByYM(it) }
        if (now != null && startDateStr != null) {
            viewModel.loadPlan(id, startDateStr, now)
        }

        // The arrows only move pageIndex by one. Bounds and visibility are applied by the
        // pageIndex observer, and a null index stays null.
        bind.ivNextMonth.setOnClickListener(ThrottleClickListener {
            viewModel.pageIndex.value = viewModel.pageIndex.value?.plus(1)
        })

        bind.tvPreMonth.setOnClickListener(ThrottleClickListener {
            viewModel.pageIndex.value = viewModel.pageIndex.value?.minus(1)
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // pager
        val startDate = TimeUtils.getDateByYMD(START_DATE)?.time ?: 0L
        // Relies on nowMillis having been set in initDatas; if it were still 0, the control would
        // be hidden. It is shown only when now is after START_DATE and in a later month, so in the
        // start month itself it stays gone.
        if (nowMillis > startDate && !TimeUtils.isSameMonth(
                nowMillis,
                startDate
            )
        ) {
            bind.tvPreMonth.visibility = View.VISIBLE
        } else {
            bind.tvPreMonth.visibility = View.GONE
        }
        // Disabling swipes keeps the pager and pageIndex in step, since only the arrows move
        // pages.
        bind.viewPager.setUserInputEnabled(false)

        // big bag
        bind.tvBigBag.setOnClickListener(ThrottleClickListener {
            // Reward info dialog that cannot be closed by tapping outside, only by its confirm
            // text.
            BindingDialog(this, 20F, DialogBigBagBinding::inflate) { binding, dialog ->
                dialog.setCanceledOnTouchOutside(false)
                binding.titleText.paint.isFakeBoldText = true
                binding.sureText.setOnClickListener {
                    dialog.dismiss()
                }
            }.show()
        })

        // observe view model
        observeViewModel()
    }

    /**
     * Reports a page view on every resume, tagged with the ladder id as a string.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(
            this, "dailyStudyPlanPage", "ladderID", ladderId.toString()
        )
    }

    /**
     * Maps a numeric completion status to its label. NOT_START, NONE and unknown values give an
     * empty string.
     */
    private fun getPlanStatusText(day: String, status: Int): String {
        return when {
            status == NOT_START.value || status == NONE.value -> ""
            status == WAITING.value -> {
                val instance = Calendar.getInstance()
                instance.time = TimeUtils.getDateByYMD(day)
                // A waiting plan counts as still pending only when its day is today. Any other day
                // shows the not-completed label instead.
                if (TimeUtils.isTodayAllVERSION(instance)) WAITING.description else "未完成"
            }
            status == COMPLETED.value -> COMPLETED.description
            status == BEYOND_COMPLETED.value -> BEYOND_COMPLETED.description
            status == SPECIAL_COMPLETED.value -> SPECIAL_COMPLETED.description
            else -> ""
        }
    }

    private fun observeViewModel() {
        // 0 shows content, 1 loading, -1 error and 2 empty; any other value leaves the state
        // unchanged.
        viewModel.pageStatusLiveData.observe(this@LadderCalendarActivity) {
            when (it) {
                0 -> {
                    showContent()
                }
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
            }
        }

        viewModel.summary.observeInLifecycle(this) { summary ->
            summary?.let {
                // The countdown text is used when leftDays is present and not 0; otherwise the
                // summary text is shown instead.
                if (summary.leftDays != null && summary.leftDays != 0) {
                    // If leftDays is 12, the text ends in "还有12天", so start is length − 3 and end
                    // is length − 1. That colours just the two digits before the final character.
                    val content = "距离解锁通关大礼包还有${summary.leftDays}天"
                    val span = SpannableString(content)
                    val start = content.length - 1 - summary.leftDays.toString().length
                    span.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_4ea6f5)),
                        start, content.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    bind.tvBigBag.text = span
                } else {
                    bind.tvBigBag.text = summary.text ?: ""
                }
            }

            // The adapter is rebuilt on every summary emission, and the pager jumps to the last
            // entry of months, which is the current month.
            bind.viewPager.adapter =
                LadderCalendarPagerAdapter(viewModel.months, ladderId, this@LadderCalendarActivity)
            // 加载完接口后默认展示当前月份
            bind.viewPager.currentItem = viewModel.months.size - 1
        }

        // 动态刷新某一页
        viewModel.pageIndex.observeInLifecycle(this) { position ->
            position?.let {
                // With months.size = 5, positions 1–3 show the next arrow, 4 hides it, and 0 shows
                // it. With one month, position 0 equals size − 1, so the arrow is hidden.
                if (position < viewModel.months.size -1 && position > 0) {
                    bind.ivNextMonth.visibility = View.VISIBLE
                } else if (position == viewModel.months.size -1) {
                    bind.ivNextMonth.visibility = View.INVISIBLE
                } else if (position <= 0) {
                    bind.ivNextMonth.visibility = View.VISIBLE
                }
                // 日期范围变化
                val yAndM = viewModel.months[position]?.let { TimeUtils.getYearAndMonth(it) }
                yAndM?.let {
                    val instance = Calendar.getInstance()
                    // Calls Calendar.set(year, month, day) with a zero-based month, moving the
                    // instance to the 1st of the page's month. It then uses the same START_DATE
                    // rule as initViews.
                    instance[it.first, it.second - 1] = 1
                    val startDate = TimeUtils.getDateByYMD(START_DATE)?.time ?: 0L
                    if (instance.timeInMillis > startDate && !TimeUtils.isSameMonth(instance.timeInMillis, startDate)) {
                        bind.tvPreMonth.visibility = View.VISIBLE
                    } else {
                        bind.tvPreMonth.visibility = View.GONE
                    }
                }

                // 月份标题变化
                val yearAndMonth = viewModel.months[position]?.let {
                    TimeUtils.getYearAndMonth(it)
                }
                yearAndMonth?.let {
                    if (it.first != null && it.second != null) {
                        bind.tvYearAndMonth.text = "${it.first}年${it.second}月"
                    }
                }

                // Keeps the non-swipeable pager on the page that pageIndex selects.
                bind.viewPager.currentItem = position
            }
        }
        // 进度展示
        viewModel.progress.observeInLifecycle(this) {
            it?.let {
                // The line reads as "M月D日 status". The status part comes from getPlanStatusText
                // and needs both the day and the plan status.
                val dayAndMonth = it.day?.let { day -> TimeUtils.getMonthAndDay(day)  }
                // 日期及完成状态
                bind.tvDateAndStatus.text =
                    "${dayAndMonth?.first}月${dayAndMonth?.second}日 ${
                        it.planCompleteStatus?.let { status ->
                            it.day?.let { day ->
                                getPlanStatusText(day, status.toInt())
                            }
                        }
                    }"
                // 页面文案1
                bind.tvText.text =
                    if (it.text1.isNullOrEmpty())  "" else it.text1
                // 页面文案2
                bind.tvProgress.text =
                    if (it.text2.isNullOrEmpty())  "" else it.text2
            }
        }
    }
}
