/*
 * Builds one ladder's achievement page as a RecyclerView made of three single-view cells: learning
 * info, statistics and topics. loadData reads the ladder id and asks the view model to load it.
 * The pageStatus observer switches between the loading, error, empty and content states, and each
 * achievement emission rebinds all three cells. bindLearnInfo records a planState that onPause
 * reports when the module stops showing, while onResume refreshes the data after a pause and
 * reports exposure. The companion's click handlers follow the bean's link URLs and log clicks
 * tagged with the fragment's ladderId.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.CellLadderMyAchievementLearnInfoBinding
import app.binding.CellLadderMyAchievementStatisticalDataBinding
import app.binding.ItemLadderMyAchievementTopicBinding
import app.binding.MyAchievementBinding
import app.binding.TodayProgressPointBinding
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.flexbox.FlexboxLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean.UserLearnInfo
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel
import image3.ImageLoader

class MyAchievementFragment : BaseViewBindFragment<MyAchievementBinding>() {

    /**
     * Scoped to this fragment, so the loaded achievement outlives configuration changes as long as
     * the fragment itself stays alive.
     */
    private val viewModel by viewModels<KnowledgeStairsViewModel>()

    /**
     * The three cells are created lazily, and the creators read fragment.bind.recyclerView, so
     * they must first be touched only once the binding exists. initViews is where all three are
     * first accessed.
     */
    val learnInfoCell by lazy { createLearnInfoCell(this) }
    val statisticsCell by lazy { createStatisticsCell(this) }
    val topicsCell: SingleViewAdapter by lazy { createTopicsCell(this) }

    /**
     * Stays 0 until loadData reads it from the arguments. The click handlers and the analytics
     * calls in onResume send it as a string.
     */
    private var ladderId = 0L
    /**
     * Set in onPause and never reset. onResume uses it so the first resume does not refresh,
     * because loadData has already started the initial load.
     */
    private var paused = false

    @SuppressLint("SetTextI18n")
    fun bindLearnInfo(info: UserLearnInfo) {
        val cellLadderMyAchievementLearnInfoBinding =
            CellLadderMyAchievementLearnInfoBinding.bind(learnInfoCell.view)
        // Passing every level hides the plan block entirely, and only the passed frame's click
        // follows the plan link, without logging.
        if (info.isPassedLadderAllLevel) {
            //只显示已通关
            cellLadderMyAchievementLearnInfoBinding.flPassedAllLevel.visibility = View.VISIBLE
            cellLadderMyAchievementLearnInfoBinding.txtPassTime.text =
                ResUtils.getFormattedString(R.string.pass_time, info.passTime)
            cellLadderMyAchievementLearnInfoBinding.flPassedAllLevel.setOnClickListener {
                openLearnPlanLink(info, it)
            }

            cellLadderMyAchievementLearnInfoBinding.clPlan.visibility = View.GONE

            planState = stateAllPassed
        } else {
            //只显示学习计划
            cellLadderMyAchievementLearnInfoBinding.flPassedAllLevel.visibility = View.GONE

            cellLadderMyAchievementLearnInfoBinding.clPlan.visibility = View.VISIBLE

            //计划学习xx个知识点
            cellLadderMyAchievementLearnInfoBinding.txtPlanLearnPoint.text =
                ResUtils.getFormattedString(R.string.plan_learn_point, info.todayPlanLearnPointNum)

            // Status 2, 3 and 4 match stateUnfinished, stateCompleted and stateExceeded. For any
            // other value, the result views and planState keep whatever a previous bind left in
            // them.
            when (info.planCompleteStatus) {
                2 -> {
                    //尚未达成
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.text =
                        ResUtils.getString(R.string.complete_before_24)
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.setTextColor(
                        Color.parseColor("#FF212937")
                    )
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)

                    //未达成
                    cellLadderMyAchievementLearnInfoBinding.imgTextCompleteStatus.setImageResource(
                        R.drawable.text_to_be_completed
                    )
                    //计划完成进度百分比
                    cellLadderMyAchievementLearnInfoBinding.txtPercent.visibility = View.GONE

                    //尚未完成用尚未达成小人图
                    cellLadderMyAchievementLearnInfoBinding.imgMan.setImageResource(R.drawable.icon_blue_man_zzz)


                    cellLadderMyAchievementLearnInfoBinding.txtMan.text =
                        ResUtils.getString(R.string.need_to_work_hard_to_climb_today_too)

                    planState = stateUnfinished
                }
                3 -> {
                    //已完成计划
                    //实际只学习了xx个知识点
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.text =
                        ResUtils.getFormattedString(
                            R.string.real_learn_point,
                            info.todayRealLearnPointNum
                        )
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.setTextColor(
                        Color.parseColor("#FF2891F1")
                    )
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)

                    //已达成
                    cellLadderMyAchievementLearnInfoBinding.imgTextCompleteStatus.setImageResource(
                        R.drawable.text_completed_plan
                    )
                    //计划完成进度百分比
                    cellLadderMyAchievementLearnInfoBinding.txtPercent.visibility = View.GONE

                    //已完成用已完成小人图
                    cellLadderMyAchievementLearnInfoBinding.imgMan.setImageResource(R.drawable.icon_blue_man_run)


                    cellLadderMyAchievementLearnInfoBinding.txtMan.text = Html.fromHtml(
                        ResUtils.getFormattedString(
                            R.string.advance_x_knowledge_points_compared_to_yesterday,
                            info.todayRealLearnPointNum
                        )
                    )

                    planState = stateCompleted
                }
                4 -> {
                    //超出学习计划
                    //实际只学习了xx个知识点
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.text =
                        ResUtils.getFormattedString(
                            R.string.real_learn_point,
                            info.todayRealLearnPointNum
                        )
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.setTextColor(
                        Color.parseColor("#FFD7AD39")
                    )
                    cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)

                    // 超出计划
                    cellLadderMyAchievementLearnInfoBinding.imgTextCompleteStatus.setImageResource(
                        R.drawable.text_exceed
                    )
                    //计划完成进度百分比
                    cellLadderMyAchievementLearnInfoBinding.txtPercent.visibility = View.VISIBLE
                    // Gives the share by which real learning exceeds the plan, truncated toward
                    // zero by toInt. For example, a plan of 5 with 8 learned gives (8 - 5) / 5 *
                    // 100 = 60, shown as "60%".
                    val percent =
                        (((info.todayRealLearnPointNum - info.todayPlanLearnPointNum.toFloat()) / info.todayPlanLearnPointNum.toFloat()) * 100).toInt()
                    cellLadderMyAchievementLearnInfoBinding.txtPercent.text = "$percent" + "%"

                    cellLadderMyAchievementLearnInfoBinding.imgMan.setImageResource(R.drawable.icon_blue_man_top)


                    cellLadderMyAchievementLearnInfoBinding.txtMan.text = Html.fromHtml(
                        ResUtils.getFormattedString(
                            R.string.advance_x_knowledge_points_compared_to_yesterday,
                            info.todayRealLearnPointNum
                        )
                    )

                    planState = stateExceeded
                }
            }

            // Runs after the status branch, so it overrides whichever texts that branch set: the
            // plan line becomes the clearance exam prompt and the real count is cleared.
            if (info.isOnlyNeedExam) {
                cellLadderMyAchievementLearnInfoBinding.txtPlanLearnPoint.text =
                    ResUtils.getString(R.string.complete_the_clearance_exam)
                cellLadderMyAchievementLearnInfoBinding.txtRealLearnPoint.text = null
                cellLadderMyAchievementLearnInfoBinding.txtMan.text =
                    ResUtils.getString(R.string.you_have_learned_all_points)
            }

            // Listeners are set again on every bind, so each click uses the info from the latest
            // emission.
            cellLadderMyAchievementLearnInfoBinding.txtViewLearnPlan.setOnClickListener {
                onLearnPlanClick(info, this, it)
            }
            cellLadderMyAchievementLearnInfoBinding.txtPerformanceText.text = info.performanceText


            cellLadderMyAchievementLearnInfoBinding.txtRecentlyLearned.text = info.yesterday.text1

            // Only the first of yesterday's point numbers is shown. A null or empty list hides the
            // view instead.
            if (info.yesterday.learnedPointNoList.isNullOrEmpty().not()) {
                cellLadderMyAchievementLearnInfoBinding.txtRecentlyLearnedPoint.visibility =
                    View.VISIBLE
                cellLadderMyAchievementLearnInfoBinding.txtRecentlyLearnedPoint.text =
                    info.yesterday.learnedPointNoList[0].toString()
            } else {
                cellLadderMyAchievementLearnInfoBinding.txtRecentlyLearnedPoint.visibility =
                    View.GONE
            }

            cellLadderMyAchievementLearnInfoBinding.txtTodayProgress.text = info.today.text1

            if (info.today.learnedPointNoList.isNullOrEmpty().not()) {
                cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.visibility =
                    View.VISIBLE
                // Each bind clears the old chips first, so rebinding after a refresh or a
                // configuration change does not stack duplicates.
                cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.removeAllViews()

                // Up to three points are shown in full. Longer lists show the first point, "...",
                // the second-to-last point and the last. For example, [4, 7, 9, 12, 15] shows 4,
                // ..., 12, 15. With exactly four points, [1, 2, 3, 4] shows 1, ..., 3, 4.
                if (info.today.learnedPointNoList.size <= 3) {
                    info.today.learnedPointNoList.forEach {
                        val view =
                            TodayProgressPointBinding.inflate(
                                layoutInflater,
                                cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints,
                                false
                            ).root
                        view.text = it.toString()
                        cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.addView(view)
                    }
                } else {

                    val firstPointView =
                        TodayProgressPointBinding.inflate(
                            layoutInflater,
                            cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints,
                            false
                        ).root
                    firstPointView.text = info.today.learnedPointNoList[0].toString()
                    cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.addView(firstPointView)

                    val ellipsisView =
                        TodayProgressPointBinding.inflate(
                            layoutInflater,
                            cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints,
                            false
                        ).root
                    ellipsisView.text = "..."
                    cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.addView(ellipsisView)

                    val secondLastPointView =
                        TodayProgressPointBinding.inflate(
                            layoutInflater,
                            cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints,
                            false
                        ).root
                    // Here lastIndex - 1 is at least 2, because this branch needs at least four
                    // items, so the index is always in range.
                    secondLastPointView.text =
                        info.today.learnedPointNoList[info.today.learnedPointNoList.lastIndex - 1].toString()
                    cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.addView(secondLastPointView)

                    val lastPointView =
                        TodayProgressPointBinding.inflate(
                            layoutInflater,
                            cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints,
                            false
                        ).root
                    lastPointView.text = info.today.learnedPointNoList.last().toString()
                    cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.addView(lastPointView)

                }
            } else {
                cellLadderMyAchievementLearnInfoBinding.llTodayProgressPoints.visibility =
                    View.GONE
            }


            cellLadderMyAchievementLearnInfoBinding.txtTomorrowPlan.text = info.tomorrow.text1
        }
    }

    /**
     * The first three codes repeat the planCompleteStatus values, and 10 marks all levels passed.
     * Only planState uses them, as the value onPause sends as "planState".
     */
    private val stateUnfinished = 2
    private val stateCompleted = 3
    private val stateExceeded = 4
    private val stateAllPassed = 10

    /**
     * Reports "unfinished" if the fragment pauses before any achievement has been bound.
     */
    private var planState = stateUnfinished

    /**
     * Fills the four counters and the two new-reply badges, then sets click listeners that capture
     * this bean. A rebind replaces the listeners, so clicks always act on the latest data.
     */
    fun bindStatistics(bean: AchievementBean) {
        val cellLadderMyAchievementStatisticalDataBinding =
            CellLadderMyAchievementStatisticalDataBinding.bind(statisticsCell.view)
        cellLadderMyAchievementStatisticalDataBinding.tvTestNumber.text =
            bean.testCount.toString()
        cellLadderMyAchievementStatisticalDataBinding.tvWrongBookNumber.text =
            bean.wrongQuestionNum.toString()
        cellLadderMyAchievementStatisticalDataBinding.tvPracticeNumber.text =
            bean.practiceCount.toString()
        cellLadderMyAchievementStatisticalDataBinding.tvAskNumber.text =
            bean.askCount.toString()
        cellLadderMyAchievementStatisticalDataBinding.tvPracticeNew.visibility =
            if (bean.isHasNewPracticeReply) {
                View.VISIBLE
            } else {
                View.GONE
            }
        cellLadderMyAchievementStatisticalDataBinding.tvAskNew.visibility =
            if (bean.isHasNewAskReply) {
                View.VISIBLE
            } else {
                View.GONE
            }

        //所有考试
        cellLadderMyAchievementStatisticalDataBinding.coverAllTest.setOnClickListener {
            // Each cover view opens its own link and logs its own button name. The practice and
            // ask handlers also log whether a new reply badge was showing.
            onAllTestClick(bean, this, it)
        }
        //错题库
        cellLadderMyAchievementStatisticalDataBinding.coverWrongBook.setOnClickListener {
            onWrongQuestionClick(bean, this, it)
        }
        //探索练习
        cellLadderMyAchievementStatisticalDataBinding.coverPractice.setOnClickListener {
            onPracticeListClick(bean, this, it)
        }
        //我的提问
        cellLadderMyAchievementStatisticalDataBinding.coverAsk.setOnClickListener {
            onAskListClick(bean, this, it)
        }

        //学习时长
        cellLadderMyAchievementStatisticalDataBinding.tvLearnTimeNumber.withTime(bean.learningDurationSeconds.toLong())
            .withNumberColor("#FF333333").withUnitColor("#FF333333")
            .numberTextSize = ResUtils.spToPx(24f)
        //已吸收知识点数
        cellLadderMyAchievementStatisticalDataBinding.tvAbsorbNumber.withHourAndMinute(
            null,
            bean.totalLearnedPointNum.toString()
        ).withMinuteUnit("个").withNumberColor("#FF333333").withUnitColor("#FF333333")
            .numberTextSize = ResUtils.spToPx(24f)
    }

    /**
     * Sizes two topic columns: the screen width minus 16dp on each side and three 12dp gaps,
     * halved, minus one pixel. At 3px per dp on a 1080px screen, this is (1080 - 96 - 108) / 2 - 1
     * = 437.
     */
    fun bindTopics(list: List<AchievementBean.Topics>) {
        val width =
            (ResUtils.getScreenWidth() - ResUtils.roundDpToPx(16f) * 2 - ResUtils.roundDpToPx(
                12f
            ) * 3) / 2 - 1

        topicsCell.findViewById<FlexboxLayout>(R.id.flexBoxLayout).let {
            // The layout is cleared before refilling, so a rebind replaces the topic cards rather
            // than appending to them.
            it.removeAllViews()
            list.forEach { topic ->
                ItemLadderMyAchievementTopicBinding.inflate(layoutInflater, it, false)
                    .apply { this.root.layoutParams.width = width }.also { view ->

                        view.txtName.text = topic.name
                        view.txtProgress.text = ResUtils.getFormattedString(
                            R.string.limit_format, topic.learnedPointNum,
                            topic.totalPointNum
                        )
                        // Each card starts its own image request into its own ImageView. The
                        // context comes from requireContext, so this must run while the fragment
                        // is attached.
                        ImageLoader.newRequest(requireContext()!!).load(topic.image)
                            .into(view.img)
                            .start()

                        it.addView(view.root)
                    }
            }
        }

    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The order in which adapters are added sets the on-screen order: learning info on top,
        // then statistics, then topics.
        bind.recyclerView.adapter =
            ConcatAdapter2().apply {
                addAdapter(learnInfoCell)
                addAdapter(statisticsCell)
                addAdapter(topicsCell)
            }


        // Codes 1, -1, 2 and 0 map to loading, error, empty and content. Any other value leaves
        // the current state shown.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }

        // Every emission rebinds all three cells in a fixed order, so partial updates are not
        // possible: a new value redraws the whole page.
        viewModel.achievementLiveData.observe(this) {
            with(it.userLearnInfo) {
                bindLearnInfo(this)
            }

            bindStatistics(it)

            with(it.topics) {
                bindTopics(this)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Assigning the current value back re-emits it to the observer. bindTopics then recomputes
        // the card width from the new screen width, for example after a rotation.
        viewModel.achievementLiveData.value = viewModel.achievementLiveData.value
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Bundle.getLong returns 0 when the key is missing. Only a null arguments bundle keeps the
        // field's previous value.
        ladderId = arguments?.getLong("ladderId") ?: ladderId
        viewModel.loadAchievement(ladderId)
    }

    companion object {

        /**
         * Stores the id under "ladderId", the key that loadData reads back.
         */
        @JvmStatic
        fun newInstance(ladderId: Long): MyAchievementFragment =
            MyAchievementFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId", ladderId)
                }
            }

        /**
         * Each cell is bound to this fragment's RecyclerView and inflates its own fixed layout.
         */
        private fun createLearnInfoCell(fragment: MyAchievementFragment) =
            SingleViewAdapter(
                fragment.bind.recyclerView,
                R.layout.cell_ladder_my_achievement_learn_info
            )

        private fun createStatisticsCell(fragment: MyAchievementFragment) =
            SingleViewAdapter(
                fragment.bind.recyclerView,
                R.layout.cell_ladder_my_achievement_statistical_data
            )

        private fun createTopicsCell(fragment: MyAchievementFragment) = SingleViewAdapter(
            fragment.bind.recyclerView,
            R.layout.cell_ladder_my_achievement_topics
        )

        /**
         * Only follows the plan link, with no analytics event, unlike onLearnPlanClick. A null URL
         * does nothing.
         */
        private fun openLearnPlanLink(info: UserLearnInfo, view: View) {
            info.learnPlanLinkUrl?.handleLink2()
        }

        /**
         * The link is followed first, then the click is logged with the ladder id. The event is
         * sent even when the URL is null.
         */
        private fun onLearnPlanClick(info: UserLearnInfo, fragment: MyAchievementFragment, view: View) {
            info.learnPlanLinkUrl?.handleLink2()
            AnalysisApi.clickModItem(
                fragment.requireActivity(),
                "achievementPlan",
                "dailyStudyPlan", "ladderID", fragment.ladderId.toString()
            )
        }

        private fun onAllTestClick(bean: AchievementBean, fragment: MyAchievementFragment, view: View) {
            bean.allTestLinkUrl?.handleLink2()
            AnalysisApi.clickModItem(
                fragment.requireActivity(),
                "achievementPlan",
                "testRecordButton", "ladderID", fragment.ladderId.toString()
            )
        }

        private fun onWrongQuestionClick(bean: AchievementBean, fragment: MyAchievementFragment, view: View) {
            bean.wrongQuestionLinkUrl?.handleLink2()

            AnalysisApi.clickModItem(
                fragment.requireActivity(),
                "achievementPlan",
                "wrongQuestionBook", "ladderID", fragment.ladderId.toString()
            )
        }

        /**
         * Adds a "state" pair: "2" when a new practice reply badge is showing, otherwise "1".
         */
        private fun onPracticeListClick(bean: AchievementBean, fragment: MyAchievementFragment, view: View) {
            bean.practiceListLinkUrl?.handleLink2()
            AnalysisApi.clickModItem(
                fragment.requireActivity(),
                "achievementPlan",
                "explorationExerciseButton", "ladderID", fragment.ladderId.toString()
            ,"state",if (bean.isHasNewPracticeReply) "2" else "1")
        }

        /**
         * Mirrors the practice handler, with "state" taken from the ask reply flag.
         */
        private fun onAskListClick(bean: AchievementBean, fragment: MyAchievementFragment, view: View) {
            bean.askListLinkUrl?.handleLink2()

            AnalysisApi.clickModItem(
                fragment.requireActivity(),
                "achievementPlan",
                "askQuestionButton", "ladderID", fragment.ladderId.toString()
            ,"state",if (bean.isHasNewAskReply) "2" else "1")
        }
    }

    /**
     * Reports the module's end of display with the last planState set by bindLearnInfo. It also
     * marks the fragment as paused, so the next resume refreshes.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        AnalysisApi.endModShow(
            requireActivity(),
            "achievementPlan", "planState", planState.toString()
        )
    }

    /**
     * Refreshes only when coming back from a pause, while exposure is reported on every resume,
     * including the first.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            viewModel.refreshAchievement(ladderId)
        }

        AnalysisApi.exposeMod(
            requireActivity(),
            "achievementPlan", "ladderID", ladderId.toString()
        )
    }
}
