/*
 * Shows the user's purchased ladders, live courses and other items together with a weekly
 * study-plan calendar, and picks one of two layouts by login state. When logged in, loadData
 * requests the V2 result, and the four LadderListFragment pages and the tab badges all read it
 * from the activity-scoped LadderViewModel. When logged out, the V1 result is flattened by
 * buildLadderItems into typed ListItem rows and drawn in a two-column grid by LadderTabAdapter.
 * The study-plan header observes planCalendar for the week and planCalendarOfDay for the selected
 * day, and loadData and onResume both request the current week. Login, logout, payment results and
 * redeem callbacks each call reloadData.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import adapter.FragmentPageAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ladder.TitleInfo
import app.ladder.LearnDay
import app.ladder.ListItem
import app.binding.DialogToBuyBinding
import app.binding.EmptyViewLadderTabLadderListBinding
import app.binding.ItemLadderTabFullWidthBinding
import app.binding.LadderTabBinding2
import app.binding.LadderTabCardBinding
import app.binding.LadderTabBinding
import app.binding.LadderTabGroupTitleBinding
import app.binding.LadderTabHalfWidthBinding
import app.binding.LadderTabHeadBinding
import app.binding.LadderTabListBinding
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.load
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.setDrawableEnd
import com.brimemex.dls.marble.common.extensions.trackDialogExposure
import com.brimemex.dls.marble.common.extensions.trackExposure
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.historyContinue.column.detail.ui.AppBarStateChangeListener
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResult
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResultV2
import com.brimemex.dls.marble.moudle.homepage.ladder.plan.SmartPlanActivity
import com.brimemex.dls.marble.moudle.homepage.ladder.plan.StudyPlanManageActivity
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.payment.ui.RedemptionCenterActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager
import status.handler.StatusHandler
import app.display.TextLayoutHelper
import app.core.UserSession
import app.util.ResUtils
import app.view.inflateView as inflateViewInGroup
import app.view.setRelativePadding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Both layouts live in one binding. loadData shows one layout and hides the other on every call,
 * so the screen does not depend on what an earlier call left visible.
 */
class LadderTabFragment : BaseViewBindFragment<LadderTabBinding>() {

    /** The view binding, for the calendar listener. */
    val binding: LadderTabBinding get() = bind

    /**
     * Scoped to the activity, so the child LadderListFragment pages get this same instance. One
     * loadMyLadderV2 call therefore feeds every page and the tab badges.
     */
    private val viewModel: LadderViewModel by activityViewModels()
    /**
     * Two spans per row. It is lazy so requireContext() runs only once the fragment is in use, and
     * its spanSizeLookup is set in the logged-out branch of loadData.
     */
    val gridLayoutManager: GridLayoutManager
            by lazy { GridLayoutManager(requireContext(), 2) }
    /**
     * Used only by the logged-out grid. The span lookup reads its data list by position.
     */
    val adapter: LadderTabAdapter by lazy { LadderTabAdapter() }
    /**
     * Kept as a field so that the same instance is registered with CommonCallbackManager. Any
     * redeem result, whatever its content, triggers reloadData.
     */
    private val redeemCallback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
        reloadData()
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Any emission of a payment result reloads the page; the value itself is not read.
        PaymentActivity.resultLiveData.observe(this) {
            reloadData()
        }
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, redeemCallback)
        // The exposure event carries "state" as "1" when logged in and "0" otherwise, the same
        // encoding the click events below use.
        AnalysisApi.trackExposure(bind.layoutTop, "studyPlanModule",
            "state", if (UserSession.getInstance().isLoggedIn()) "1" else "0")

        // The top layout is hidden (alpha 0) only in the COLLAPSED state. EXPANDED and every
        // in-between state keep it fully opaque.
        bind.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    bind.layoutTop.alpha = 1f
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    bind.layoutTop.alpha = 0f
                } else {
                    bind.layoutTop.alpha = 1f
                }
            }
            // Continuous scroll progress is ignored, so the alpha changes only on these discrete
            // state changes.
            override fun onScrollProgress(alpha: Float) {}
        })

        // Wires the study-plan header's arrows, its toggle button and its two observers on
        // planCalendar and planCalendarOfDay.
        initStudyPlan()

        with(bind.layoutStudyPlan) {
            // A logged-out user is sent to login and the click is tracked with state "0". A
            // logged-in user triggers jumpToPlan and the click is tracked with state "1".
            tvManagementPlan.setOnClickListener {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(requireActivity())
                    AnalysisApi.trackItem("", "managementPlan", "state", "0")
                } else {
                    // The result arrives through getJumpToPlan(), observed below.
                    viewModel.jumpToPlan()
                    AnalysisApi.trackItem("", "managementPlan", "state", "1")
                }
            }
        }

        // Routes on the jumpToPlan result. With the privilege, isFirst true opens
        // SmartPlanActivity and any other value opens StudyPlanManageActivity. Without the
        // privilege (false or null, since the test is == true) the buy dialog opens instead.
        viewModel.getJumpToPlan().observe(this) {
            if (it.hasLadderPrivilege == true) {
                if (it.isFirst == true) {
                    SmartPlanActivity.actionStart(requireActivity())
                } else {
                    StudyPlanManageActivity.actionStart(requireActivity())
                }
            } else {
                showBuyDialog()
            }
        }

        // The follow link opens only when the calendar data has loaded and isFollowed is not true;
        // null counts as not followed. A null followUrl does nothing.
        bind.layoutStudyPlan.tvFollowWechat.setOnClickListener {
            AnalysisApi.trackItem("", "weChatBanner")
            val planCalendar = viewModel.planCalendar.value
            if (planCalendar != null && planCalendar.isFollowed != true) {
                planCalendar.followUrl?.let {
                    it.handleLink2()
                }
            }
        }

        // 1 加载中，-1 出错，2 无数据，0 显示内容
        viewModel.pageStatusLiveData.observe(this) { status ->
            when (status) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
                else -> {}
            }
        }

        // The pager always has four pages. Their order must match the labels set by the mediator
        // and the position switch in LadderListFragment.
        bind.viewPager.adapter = LadderPagerAdapter()

        // Each tab gets a custom view inflated from LadderTabBinding2. The badge code later in
        // this file looks up txt_tab_num inside that custom view, so the tabs must keep this
        // layout.
        TabLayoutMediator(
            bind.tabLayout,
            bind.viewPager,
            object : TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    val binding = LadderTabBinding2.inflate(layoutInflater)
                    // Positions 0 to 3 get the four category labels: all items first, then
                    // ladders, live courses and others. These are the same names
                    // LadderListFragment uses for analytics. Any other position gets an empty
                    // label.
                    binding.tabName.text = when(position) {
                        0 -> "全部"
                        1 -> "天梯"
                        2 -> "直播课"
                        3 -> "其他"
                        else -> ""
                    }
                    tab.setCustomView(binding.root)
                }

            }
        ).attach()
        bind.tabLayout.addOnTabSelectedListener(TabSelectionTracker())

        // Each V1 emission rebuilds the grid rows from scratch and replaces the adapter's
        // contents.
        viewModel.myLadder.observe(this) { data ->
            adapter.updateAll(buildLadderItems(data!!))
        }
        // Badge counts leave out expired entries (ladder passStatus 3, live courseStatus 3, other
        // privilegeStatus 2), and a null list counts as 0. Example: 4 ladders with one expired, 2
        // active lives and 1 expired other give ladder 3, live 2, other 0. The tabs then show
        // "·5", "·3", "·2" and no badge.
        viewModel.myLadderV2.observe(this) { data ->
            val ladderCount = data.ladderList?.filter { it.passStatus != 3 }?.size ?: 0
            val liveCount = data.liveList?.filter { it.courseStatus != 3 }?.size ?: 0
            val otherCount = data.otherList?.filter { it.privilegeStatus != 2 }?.size ?: 0
            val count = ladderCount + liveCount + otherCount
            // A badge is cleared (text set to null) when its count is zero. A missing tab or
            // missing txt_tab_num view is skipped by the null-safe chain.
            bind.tabLayout.getTabAt(0)?.customView
                ?.findViewById<TextView>(R.id.txt_tab_num)?.text = if (count > 0) "·$count" else null
            bind.tabLayout.getTabAt(1)?.customView
                ?.findViewById<TextView>(R.id.txt_tab_num)?.text = if (ladderCount > 0) "·$ladderCount" else null
            bind.tabLayout.getTabAt(2)?.customView
                ?.findViewById<TextView>(R.id.txt_tab_num)?.text = if (liveCount > 0) "·$liveCount" else null
            bind.tabLayout.getTabAt(3)?.customView
                ?.findViewById<TextView>(R.id.txt_tab_num)?.text = if (otherCount > 0) "·$otherCount" else null
        }
        // The top redeem icon opens the redemption center when logged in and the login screen
        // otherwise.
        bind.imgRedeem.setOnClickListener {
            AnalysisApi.trackItem("", "exchangeCode")
            if (UserSession.getInstance().isLoggedIn()) {
                RedemptionCenterActivity.actionStart(requireContext())
            } else {
                AuthActivity.startAuthTransparent(requireContext())
            }
        }
        // The ladder guide is dismissed only when the host activity is HomePageActivity. Any other
        // host skips this step.
        val activity = requireActivity()
        if (activity is HomePageActivity) {
            activity.dismissLadderGuide()
        }
    }

    /**
     * Loads data and switches layouts by login state. Logged in: V2 data, the tab pager and the
     * WeChat banner. Logged out: V1 data, the grid and the no-plan hint. Both branches load the
     * current week of the plan calendar.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        if (UserSession.getInstance().isLoggedIn()) {
            viewModel.loadMyLadderV2()

            // getWeekRange returns a pair whose first and second values are passed, in that order,
            // as the bounds of the calendar request.
            val range = viewModel.getWeekRange()
            viewModel.loadPlanCalendar(range.first, range.second)

            // Content is shown at once. The pageStatusLiveData observer can later switch the view
            // to loading, error or empty.
            showContent()

            bind.imgRedeem.isVisible = true
            bind.viewPager.isVisible = true
            bind.tabLayoutBar.isVisible = true
            // The logged-out grid and the no-plan hint are hidden here. The day-plan observer
            // shows the hint again if the selected day has no points.
            bind.recyclerView.isGone = true
            bind.layoutStudyPlan.tvNoPlan.isGone = true
            bind.layoutStudyPlan.layoutWechatBanner.isVisible = true
        } else {
            viewModel.loadMyLadder()

            // The hint is shown before any day data arrives. The day-plan observer may then
            // replace it with the point list.
            bind.layoutStudyPlan.tvNoPlan.isVisible = true
            val range = viewModel.getWeekRange()
            viewModel.loadPlanCalendar(range.first, range.second)

            showContent()

            bind.viewPager.isGone = true
            bind.tabLayoutBar.isGone = true
            bind.recyclerView.isVisible = true
            bind.layoutStudyPlan.layoutWechatBanner.isGone = true
            bind.layoutStudyPlan.studyRecyclerView.isGone = true

            // The layout manager and adapter are assigned again each time this branch runs.
            // Because both are lazy singletons, they are the same instances every time.
            bind.recyclerView.layoutManager = gridLayoutManager
            bind.recyclerView.adapter = adapter

            // Types 1 (head), 2 (group title) and 3 (full-width card) span both columns, and type
            // 4 takes one. Example: rows typed [2,3,3,2,4,4,4] lay out as title, card, card,
            // title, then two type-4 cells side by side and a last type-4 cell alone.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = adapter.data[position]
                    if (item.type == 1
                        || item.type == 2 || item.type == 3) {
                        return 2
                    } else {
                        return 1;
                    }
                }
            }
            // Exposure tracking is registered only for the logged-out grid. onResume calls
            // checkExposure on the same RecyclerView.
            ExposureTracker.registerExposure(bind.recyclerView, this)
        }
    }

    /**
     * A change of login state needs the other layout, so the whole page reloads.
     */
    override fun onUserLogin(userInfo: UserInfo?) {
        reloadData()
    }

    override fun onUserLogout() {
        reloadData()
    }

    /**
     * Requests the current week again on every resume, so the calendar reflects any plan change
     * made while another screen was in front.
     */
    override fun onResume() {
        super.onResume()
        val range = viewModel.getWeekRange()
        viewModel.loadPlanCalendar(range.first, range.second)

        // The page-show event uses the same "1"/"0" login state encoding as the other events.
        AnalysisApi.trackPageShow(this, "LadderAreaPage", "state",
            if (UserSession.getInstance().isLoggedIn()) "1" else "0")

        // Asks for any popup configured for this page key, tied to the host activity.
        GlobalPopupManager.obtainNewPopup("LadderAreaPage", requireActivity())
        ExposureTracker.checkExposure(bind.recyclerView, this)
    }

    /**
     * Flattens the V1 result into grid rows. If the user owns ladders, it adds a type-2 title
     * whose subtitle holds the count, then one type-3 row per ladder. Otherwise it adds a single
     * type-1 head row. If there are more ladders, it adds a type-2 title and one type-4 row each.
     * Example: 2 owned and 3 more give [2,3,3,2,4,4,4]. Both lists empty give [1]. It also changes
     * the visibility of imgRedeem.
     */
    fun buildLadderItems(result: MyLadderResult): List<ListItem> {
        val list = ArrayList<ListItem>()
        if (!result.myLadderList.isNullOrEmpty()) {
            val titleItem = ListItem()
            titleItem.type = 2
            val groupTitle = TitleInfo()
            groupTitle.title = ResUtils.getString(R.string.my_ladder)
            groupTitle.subTitle = ResUtils.getFormattedString(R.string.total_ladder, result.myLadderList.size)
            titleItem.attachedData = groupTitle
            list.add(titleItem)
            for (info in result.myLadderList) {
                val item = ListItem()
                item.type = 3
                item.attachedData = info
                list.add(item)
            }
            // The top redeem icon is shown only when the user owns ladders. When the head row is
            // used instead, it has its own btnRedeem and the top icon is hidden.
            bind.imgRedeem.isVisible = true
        } else {
            val headItem = ListItem()
            headItem.type = 1
            list.add(headItem)
            bind.imgRedeem.isGone = true
        }
        if (!result.moreLadderList.isNullOrEmpty()) {
            val titleItem = ListItem()
            titleItem.type = 2
            val groupTitle = TitleInfo()
            // The second group's title reads "more" when an owned group appears above it, and
            // "all" when it is the only group.
            groupTitle.title = if (!result.myLadderList.isNullOrEmpty()) ResUtils.getString(R.string.more_ladder)
            else ResUtils.getString(R.string.all_ladder)
            titleItem.attachedData = groupTitle
            list.add(titleItem)
            for (info in result.moreLadderList) {
                val item = ListItem()
                item.type = 4
                item.attachedData = info
                list.add(item)
            }
        }
        return list
    }

    /**
     * Shown when jumpToPlan reports no ladder privilege. The dialog tracks its exposure under
     * planRemindModule, and its bottom text only dismisses it.
     */
    fun showBuyDialog() {
        val activity = requireActivity()
        BindingDialog(activity, 45f, DialogToBuyBinding::inflate) { binding, dialog ->
            AnalysisApi.trackDialogExposure(dialog, "planRemindModule")
            binding.bottomText.setOnClickListener { dialog.dismiss() }
        }.show()
    }

    /**
     * Sets up the study-plan header. It adds arrow and root clicks that ask logged-out users to
     * log in, a week-calendar observer, the day point list with its adapter, and the
     * expand/collapse toggle.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initStudyPlan() {
        with(bind.layoutStudyPlan) {
            // A tap on the header prompts login for a logged-out user. For a logged-in user it
            // does nothing.
            root.setOnClickListener {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(requireActivity())
                }
            }

            // Both arrows are tracked before the login check, so taps by logged-out users are
            // counted too. Only logged-in users actually page the week calendar.
            ivPre.setOnClickListener {
                AnalysisApi.trackItem("studyPlanModule", "leftButton")
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(requireActivity())
                } else {
                    weekCalendar.goToPreviousPage()
                }
            }

            ivNext.setOnClickListener {
                AnalysisApi.trackItem("studyPlanModule", "rightButton")
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(requireActivity())
                } else {
                    weekCalendar.goToNextPage()
                }
            }
        }

        // The WeChat banner is visible only when enableShowFollow is true, isFollowed is not true
        // and the user is logged in. Its module-show event is tracked only in that case, on each
        // emission that meets it.
        viewModel.planCalendar.observe(this) {
            if (it.enableShowFollow == true) { // 开启了入口
                if (it.isFollowed == true) { // 已经关注了
                    bind.layoutStudyPlan.layoutWechatBanner.isGone = true
                } else {
                    if (!UserSession.getInstance().isLoggedIn()) { // 未登录时隐藏入口
                        bind.layoutStudyPlan.layoutWechatBanner.isGone = true
                    } else {
                        bind.layoutStudyPlan.layoutWechatBanner.isVisible = true
                        AnalysisApi.trackModuleShow(
                            this@LadderTabFragment,
                            "weChatBanner"
                        )
                    }
                }
            } else { // 未开启入口
                bind.layoutStudyPlan.layoutWechatBanner.isGone = true
            }

            // Without days, the observer stops here. The banner has already been updated, but the
            // calendar, its listener and the selected day keep their earlier state.
            val days = it.days ?: return@observe
            // splitIntoWeeks may return null. Its first value is the week data given to setDays,
            // and its second is used as the page for both setPage and setDays.
            val calendarPair = viewModel.splitIntoWeeks(days)
            // A fresh listener bound to this emission's week split replaces the old one, so day
            // clicks always use the current data.
            bind.layoutStudyPlan.weekCalendar.weekCalendarListener =
                DayClickListener(this@LadderTabFragment, calendarPair)
            // The today button jumps to the page carried in the pair. If the pair is null, it does
            // nothing.
            bind.layoutStudyPlan.tvToday.setOnClickListener {
                if (calendarPair != null) {
                    bind.layoutStudyPlan.weekCalendar.setPage(calendarPair.second)
                }
            }
            // Today's date, wrapped in a LearnDay, is passed to setDays as the day to highlight.
            var curDay = TimeUtils.getCurrentDate()
            var curLearnDay = LearnDay()
            curLearnDay.day = curDay

            if (null != calendarPair) {
                bind.layoutStudyPlan.weekCalendar.setDays(calendarPair.first, curLearnDay, calendarPair.second)
            }
            // Every calendar emission resets the selected day to today and loads today's points,
            // even when the week split is null.
            onDaySelected(curDay)
        }
        // One PointAdapter instance is shared by the day-plan observer and the toggle listener
        // below, which both read and flip its expanded flag.
        val adapter = PointAdapter()
        with(bind.layoutStudyPlan.studyRecyclerView) {
            layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = adapter
            // SpaceItemDecoration gets an 8 dp value as its third argument, converted to whole
            // pixels.
            this.addItemDecoration(SpaceItemDecoration(0, 0, ResUtils.dpToPx(8f).toInt()))
        }
        // A null or empty day list shows the no-plan hint and hides both the list and the toggle.
        // A non-empty list shows the toggle only when it has more than 2 points: 3 points show a
        // collapsed toggle, 2 points show none. Each new list resets the toggle to the collapsed
        // label.
        viewModel.planCalendarOfDay.observe(this) { planPointList ->

            if (null != planPointList && planPointList.isNotEmpty()) {
                bind.layoutStudyPlan.studyRecyclerView.isVisible = true
                bind.layoutStudyPlan.tvNoPlan.isGone = true
                if (planPointList.size > 2) {
                    bind.layoutStudyPlan.tvOpenOrClose.isVisible = true
                } else {
                    bind.layoutStudyPlan.tvOpenOrClose.isGone = true
                }
                // The data is replaced first, then the adapter is set back to collapsed, so a list
                // that was expanded for an earlier day does not stay expanded.
                adapter.updateAll(planPointList)
                adapter.expanded = false
                bind.layoutStudyPlan.tvOpenOrClose.text = "查看全部"
                bind.layoutStudyPlan.tvOpenOrClose.setDrawableEnd(R.drawable.icon_open, ResUtils.dpToPx(2f))
            } else {
                bind.layoutStudyPlan.tvNoPlan.isVisible = true
                bind.layoutStudyPlan.studyRecyclerView.isGone = true
                bind.layoutStudyPlan.tvOpenOrClose.isGone = true
            }
        }
        // The label and icon are chosen from the state before the flip. When currently expanded,
        // the button switches to the "view all" text with the open icon and tracks "close".
        // Otherwise it shows the collapse text with the close icon and tracks "readMore". The flag
        // is then inverted and every row redrawn.
        bind.layoutStudyPlan.tvOpenOrClose.setOnClickListener {
            if (adapter.expanded) {
                bind.layoutStudyPlan.tvOpenOrClose.text = "查看全部"
                bind.layoutStudyPlan.tvOpenOrClose.setDrawableEnd(R.drawable.icon_open, ResUtils.dpToPx(2f))
                AnalysisApi.trackItem("studyPlanModule", "close")
            } else {
                bind.layoutStudyPlan.tvOpenOrClose.text = "收起"
                bind.layoutStudyPlan.tvOpenOrClose.setDrawableEnd(R.drawable.icon_close, ResUtils.dpToPx(2f))
                AnalysisApi.trackItem("studyPlanModule", "readMore")
            }
            adapter.expanded = !adapter.expanded
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Parses the day string with TimeUtils.ymdSdf, then loads that day's points and records it as
     * the selected day. DayClickListener is given this fragment and can call it.
     */
    fun onDaySelected(now: String) {
        val date = TimeUtils.getTimeByFormat(now, TimeUtils.ymdSdf)
        viewModel.loadPlanCalendarOfDay(date)
        viewModel.setSelectedDay(date)
    }

    // 等视图测量完成后按进度平移进度条
    private fun showProgress(view: View, startX: Float) {
        view.post {
            applyProgress(view, startX)
        }
    }

    /**
     * Shifts the bar left by the unfinished share of its width. Example: width 200 and fraction
     * 0.3 give translationX -140, so the bar ends 60 px (30%) into its original span. A fraction
     * of 0 shifts it by the full width, and 1 leaves it in place.
     */
    private fun applyProgress(view: View, startX: Float) {
        view.translationX = - view.measuredWidth * (1 - startX)
    }

    /**
     * Each page is a new LadderListFragment that receives its index under "position", which
     * selects its filter. The count of 4 must match the mediator's labels.
     */
    inner class LadderPagerAdapter :
        FragmentPageAdapter(this@LadderTabFragment.childFragmentManager, this@LadderTabFragment.lifecycle) {

        override fun createFragment(position: Int): Fragment {
            val f = LadderListFragment()
            val b = Bundle()
            b.putInt("position", position)
            f.arguments = b
            return f
        }

        override fun getItemCount(): Int {
            return 4
        }
    }

    /**
     * The view type is the ListItem's type. getLayoutId maps it to a layout, and viewBindData
     * binds each type with its own view binding.
     */
    inner class LadderTabAdapter : SingleLayoutAdapter<ListItem>() {
        override fun getItemViewType(position: Int, item: ListItem): Int = item.type

        override fun createViewHolderInternal(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerViewHolder {
            val layoutId = getLayoutId(viewType)
            val v = parent.inflateViewInGroup(layoutId, false)
            // Only type 4 gets a ModuleItemHolder, named ladderGoods with an empty parameter map.
            // The cast in the type-4 binding relies on this, because the view type always equals
            // item.type.
            return if (viewType == 4) {
                ModuleItemHolder(
                    v,
                    parent.context,
                    "ladderGoods", HashMap()
                )
            } else {
                RecyclerViewHolder(v, parent.context)
            }
        }

        override fun viewBindData(
            holder: RecyclerViewHolder,
            datas: MutableList<ListItem>,
            position: Int
        ) {
            val dataItem = datas[position]
            when (dataItem.type) {
                // The head row's redeem button tracks state "1" or "0", then opens the redemption
                // center or the login screen.
                1 -> {
                    val b = LadderTabHeadBinding.bind(holder.itemView)
                    b.btnRedeem.setOnClickListener {
                        if (UserSession.getInstance().isLoggedIn()) {
                            AnalysisApi.trackItem(
                                "",
                                "exchangeCodeButton",
                                "state",
                                "1"
                            )
                            RedemptionCenterActivity.actionStart(requireContext())
                        } else {
                            AnalysisApi.trackItem(
                                "",
                                "exchangeCodeButton",
                                "state",
                                "0"
                            )
                            AuthActivity.startAuthTransparent(requireContext())
                        }
                    }
                }
                2 -> {
                    val b = LadderTabGroupTitleBinding.bind(holder.itemView)
                    val data = dataItem.attachedData as TitleInfo
                    b.title.text = data.title
                    b.subTitle.text = data.subTitle
                    // A title in the first row gets 11 dp of top padding, and a title further down
                    // gets 18 dp.
                    if (position == 0) {
                        b.root.setRelativePadding(top = ResUtils.dpToPxInt(11f))
                    } else {
                        b.root.setRelativePadding(top = ResUtils.dpToPxInt(18f))
                    }
                }
                // Full-width owned card. productType 15 hides the progress bar and shows the
                // course status. Any other productType shows learned/total points with a progress
                // bar and the pass status.
                3 -> {
                    val b = ItemLadderTabFullWidthBinding.bind(holder.itemView)
                    val data = dataItem.attachedData as MyLadderResult.LadderLearnInfo

                    b.imgCover.load(data.coverImage)
                    b.txtName.text = data.name
                    b.txtLadderTypeName.text = data.ladderTypeName
                    if (data.isPermanent) {
                        b.txtExpireTime.text ="有效期至：${ResUtils.getString(R.string.permanent)}"
                    } else {
                        b.txtExpireTime.text ="有效期至：${data.expireTime}"
                    }

                    // This value goes into the click event: "2" waiting, "3" started, "0"
                    // learning, "1" passed. It stays "-1" when the status matches no case, and
                    // then txtStatus is left as the recycled view had it.
                    var previousState = "-1"

                    if (data.productType == 15) {
                        b.progressBar.isGone = true
                        when(data.courseStatus) {
                            1 -> {// 待开课
                                b.txtStatus.text = "待开课"
                                b.txtStatus.setTextColor(Color.parseColor("#FFFF3B31"))
                                b.txtStatus.background = ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_ffffebea)
                                val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_waiting)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                b.txtStatus.setCompoundDrawables(drawable, null, null, null)
                                previousState= "2"
                            }
                            2 -> {// 已开课
                                b.txtStatus.text = "已开课"
                                b.txtStatus.setTextColor(Color.parseColor("#FF2ED158"))
                                b.txtStatus.background = ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_ffeafaee)
                                val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_school_began)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                b.txtStatus.setCompoundDrawables(drawable, null, null, null)
                                previousState= "3"
                            }
                        }
                    } else {
                        b.progressBar.isVisible = true
                        b.txtTotalLearnedPointNum.text = "${data.totalLearnedPointNum}"
                        b.txtTotalPointNum.text = "/${data.totalPointNum}"
                        // The check avoids dividing by zero. Example: 3 of 12 points gives 0.25,
                        // and a total of 0 gives 0, which shifts the bar fully out of its span.
                        if (data.totalPointNum > 0) {
                            showProgress(b.progress, data.totalLearnedPointNum * 1.0f / data.totalPointNum)
                        } else {
                            showProgress(b.progress, 0f)
                        }

                        when (data.passStatus) {
                            1 -> {// 学习中
                                b.txtStatus.text = "学习中"
                                b.txtStatus.setTextColor(Color.parseColor("#FF2891F1"))
                                b.txtStatus.background = ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_ffe9f5ff)
                                val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_learning)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                b.txtStatus.setCompoundDrawables(drawable, null, null, null)
                                previousState = "0"
                            }
                            2 -> {// 已通关
                                b.txtStatus.text = "已通关"
                                b.txtStatus.setTextColor(Color.parseColor("#FFFF8E00"))
                                b.txtStatus.background = ResUtils.getDrawable(R.drawable.background_roundcorners_3dp_fffff5e7)
                                val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_medal)
                                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                                b.txtStatus.setCompoundDrawables(drawable, null, null, null)
                                previousState = "1"
                            }
                        }
                    }

                    // The click event reports type "1" for productType 15 and "0" otherwise, with
                    // the state worked out at bind time. It then opens linkUrl if one is set.
                    b.root.setOnClickListener {
                        AnalysisApi.trackItem("", "myladderGoods",
                            "ladderID", data.ladderId.toString(),
                            "type", if (data.productType == 15) "1" else "0",
                            "state", previousState)
                        data.linkUrl?.apply {
                            handleLink2()
                        }
                    }
                }
                // Half-width card for ladders the user does not own. setSummary runs after a 10 ms
                // delay because it reads txtName's measured width.
                4 -> {
                    val b = LadderTabHalfWidthBinding.bind(holder.itemView)
                    val data = dataItem.attachedData as MyLadderResult.LadderBasicInfo

                    b.img.load(data.coverImage)
                    b.txtName.text = data.name
                    b.root.postDelayed({setSummary(b, data)}, 10)

                    // The click is always tracked. The link opens only for a logged-in user;
                    // others are sent to login.
                    b.root.setOnClickListener {
                        AnalysisApi.trackItem(
                            "", "ladderGoods",
                            "ladderID", data.ladderId.toString(),
                            "productID", data.productId.toString(),
                        )
                        if (UserSession.getInstance().isLoggedIn()) {
                            data.linkUrl?.apply {
                                handleLink2()
                            }
                        } else {
                            AuthActivity.startAuthTransparent(requireContext())
                        }
                    }
                    // This fills the ModuleItemHolder's params with the ladder and product IDs.
                    // Because the holder is reused, each bind overwrites the keys from the
                    // previous item.
                    val holder = holder as ModuleItemHolder
                    holder.modParams.put("ladderID", data.ladderId)
                    holder.modParams.put("productID", data.productId)
                }
            }
        }

        /**
         * Unknown view types map to 0.
         */
        override fun getLayoutId(viewType: Int): Int {
            return when (viewType) {
                1 -> R.layout.item_ladder_tab_head
                2 -> R.layout.item_ladder_tab_group_title
                3 -> R.layout.item_ladder_tab_full_width
                4 -> R.layout.item_ladder_tab_half_width
                else -> 0
            }
        }

        /**
         * A name that wraps to more than one line leaves room for a one-line summary. Otherwise
         * the summary may use two lines.
         */
        private fun setSummary(b: LadderTabHalfWidthBinding, data: MyLadderResult.LadderBasicInfo) {
            val count = TextLayoutHelper.getDisplayLineCount(b.txtName, b.txtName.measuredWidth)
            if (count > 1) {
                b.txtSummary.maxLines = 1
            } else {
                b.txtSummary.maxLines = 2
            }
            b.txtSummary.text = data.summary
        }
    }

    /**
     * One page of the tab pager. It reads the shared V2 result and shows the slice chosen by its
     * position argument.
     */
    class LadderListFragment : BaseViewBindFragment<LadderTabListBinding>() {

        /**
         * Defaults to 0 and is set from the arguments in loadData. The V2 observer reads it each
         * time data arrives.
         */
        var position = 0

        val viewModel: LadderViewModel by activityViewModels()
        /**
         * The lazy block reads the "position" argument on first access, so the tab name used for
         * analytics matches this page even before loadData runs.
         */
        val adapter: LadderListAdapter by lazy {
            var name = ""
            when (arguments?.getInt("position") ?: 0) {
                0 -> name = "全部"
                1 -> name = "天梯"
                2 -> name = "直播课"
                3 -> name = "其他"
            }
            LadderListAdapter(name)
        }

        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            // Follows the same page status codes as the parent fragment, so all pages switch state
            // together.
            viewModel.pageStatusLiveData.observe(this) { status ->
                when (status) {
                    1 -> showLoading()
                    -1 -> showError()
                    2 -> showEmpty()
                    0 -> showContent()
                    else -> {}
                }
            }

            bind.recyclerview.adapter = adapter
            // Page 0 merges all three lists, with active items first in the order ladders, lives,
            // others, then expired items in the same order. Pages 1 to 3 show one source list as
            // it comes, expired entries included. Example: ladders [A expired, B], lives [C],
            // others [D expired] give page 0 [B, C, A, D] and page 1 [A, B]. A null list counts as
            // empty.
            viewModel.myLadderV2.observe(this) { data ->
                val list = mutableListOf<Any>()
                val ladderList = data.ladderList ?: mutableListOf()
                val liveList = data.liveList ?: mutableListOf()
                val otherList = data.otherList ?: mutableListOf()
                when(position) {
                    0 -> {
                        val expireList = mutableListOf<Any>()
                        ladderList.forEach {
                            if (it.passStatus == 3) {
                                expireList.add(it)
                            } else {
                                list.add(it)
                            }
                        }
                        liveList.forEach {
                            if (it.courseStatus == 3) {
                                expireList.add(it)
                            } else {
                                list.add(it)
                            }
                        }
                        otherList.forEach {
                            if (it.privilegeStatus == 2) {
                                expireList.add(it)
                            } else {
                                list.add(it)
                            }
                        }
                        list.addAll(expireList)
                    }
                    1 -> {
                        list.addAll(ladderList)
                    }
                    2 -> {
                        list.addAll(liveList)
                    }
                    3 -> {
                        list.addAll(otherList)
                    }
                }
                // An empty slice shows the empty state for this page alone, even when other pages
                // have items.
                if (list.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                }
                adapter.updateAll(list)
            }
        }

        /**
         * Installs a custom view as the handler's error view. Its redeem text opens the redemption
         * center when logged in, or the login screen otherwise.
         */
        override fun createStatusHandler(container: ViewGroup): StatusHandler {
            val handler = super.createStatusHandler(container)
            val binding = EmptyViewLadderTabLadderListBinding.inflate(layoutInflater, container, false)
            handler.setErrorView(binding.root)
            binding.redeemText.setOnClickListener {
                if (UserSession.getInstance().isLoggedIn()) {
                    RedemptionCenterActivity.actionStart(requireContext())
                } else {
                    AuthActivity.startAuthTransparent(requireContext())
                }
            }
            return handler
        }

        /**
         * Reads the page index given by LadderPagerAdapter. A missing argument becomes 0, the
         * combined page.
         */
        override fun loadData(savedInstanceState: Bundle?) {
            position = arguments?.getInt("position") ?: 0
        }

        /**
         * Binds one card layout for three data classes, chosen by runtime type. Data of any other
         * type leaves the card untouched. tabName is added to every click event.
         */
        inner class LadderListAdapter(var tabName: String) :
            PreloadingRecyclerAdapter<Any>(R.layout.item_ladder_tab_card) {

            override fun viewBindData(
                holder: RecyclerViewHolder,
                data: Any,
                position: Int
            ) {
                val b = LadderTabCardBinding.bind(holder.itemView)
                // State codes for the click event: 0 learning, 1 passed, 2 waiting, 3 started, 4
                // expired, 5 in effect. It stays 0 when the status matches no case.
                var previousState = 0
                if (data is MyLadderResultV2.LadderList) {
                    b.imgCover.apply {
                        load(data.coverImage)
                    }
                    b.txtTitle.maxLines = 1
                    b.txtTitle.text = data.name

                    // For a ladder, txt21 to txt23 read as a label, the learned count and
                    // "/total".
                    b.txt21.isVisible = true
                    b.txt21.setTextColor(Color.parseColor("#FF737A88"))
                    b.txt21.text = "已学知识点"
                    b.txt22.isVisible = true
                    b.txt22.text = data.totalLearnedPointNum.toString()

                    b.txt23.isVisible = true
                    b.txt23.text = "/${data.totalPointNum}"

                    // Shows the permanent text, or else the formatted expiry date.
                    // formatExpireDate yields an empty string for a null or unparsable date.
                    b.txtExpireTime.text ="有效期至：${if (data.isPermanent) "永久有效" else formatExpireDate(data.expireTime)}"

                    // The teacher's avatar and name appear only when the name is non-empty. A tap
                    // on the name is forwarded to the avatar's click handler.
                    if (!data.afterSalesTeacherName.isNullOrEmpty()) {
                        b.imgTeacherAvatar.isVisible = true
                        b.txtTeacherName.isVisible = true

                        b.imgTeacherAvatar.loadImageWithPlaceholder(data.afterSalesTeacherAvatar)
                        b.txtTeacherName.text = data.afterSalesTeacherName

                        b.imgTeacherAvatar.setOnClickListener { onLadderTeacherClick(data, it) }
                        b.txtTeacherName.setOnClickListener { clickLadderTeacherAvatar(b, it) }
                    } else {
                        b.imgTeacherAvatar.isGone = true
                        b.txtTeacherName.isGone = true
                    }

                    when (data.passStatus) {
                        1 ->{// 学习中
                            previousState = 0
                            b.txtTag.setTextColor(Color.parseColor("#FF2891F1"))
                            b.txtTag.text = "学习中"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_learning)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_in_learning)
                        }
                        2 ->{// 已通关
                            previousState = 1
                            b.txtTag.setTextColor(Color.parseColor("#FFFF8E00"))
                            b.txtTag.text = "已通关"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_medal)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_passed)
                        }
                        3 -> {// 已失效
                            previousState = 4
                            b.txtTag.setTextColor(Color.parseColor("#FF8A979D"))
                            b.txtTag.text = "已失效"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_expired)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)
                        }
                    }
                    // The cover overlay appears only on expired entries. A tap on an expired entry
                    // shows the expiry toast instead of opening the link.
                    b.cover.isVisible = data.passStatus == 3
                    b.root.setOnClickListener {
                        AnalysisApi.trackItem("", "myladderGoods",
                            "ID", data.id.toString(),
                            "type", "1",
                            "state", previousState.toString(),
                            "tabName", tabName)
                        if (data.passStatus == 3) {
                            AHToastUtils.showPlainToast(data.privilegeExpireToastText)
                        } else {
                            data.linkUrl?.apply { handleLink2() }
                        }
                    }
                } else if (data is MyLadderResultV2.LiveList) {
                    b.imgCover.apply {
                        load(data.coverImage)
                    }
                    b.txtTitle.maxLines = 1
                    b.txtTitle.text = data.name

                    b.txt21.isVisible = true
                    b.txt21.setTextColor(Color.parseColor("#FF212937"))
                    // Label for a live course: courseStatus 1 gets the start-time label, a
                    // finished course gets the last-class-finished text, and anything else gets
                    // "today" or "next class" depending on isToday.
                    if (data.courseStatus == 1) {//未开课
                        b.txt21.text = "开课时间"
                    } else if (data.isCourseEnd) {//已上完
                        b.txt21.text = "最后一堂课已上完"
                    } else {
                        b.txt21.text = if (isToday(data.courseStartTime)) "今日" else "下次课"
                    }

                    // txt22 is hidden only when the course is not in status 1 and has ended. Every
                    // other case shows the formatted start time.
                    if (data.courseStatus == 1 || !data.isCourseEnd) {
                        b.txt22.isVisible = true
                    } else {
                        b.txt22.isGone = true
                    }
                    b.txt22.text = formatCourseTime(data.courseStartTime)

                    b.txt23.isGone = true
                    // When the time text is visible but empty, because the start time was null or
                    // unparsable, the label is cleared too.
                    if (b.txt22.isVisible && b.txt22.text.isNullOrEmpty()) {
                        b.txt21.text = ""
                    }

                    b.txtExpireTime.text ="有效期至：${if (data.isPermanent) "永久有效" else formatExpireDate(data.expireTime)}"

                    if (!data.afterSalesTeacherName.isNullOrEmpty()) {
                        b.imgTeacherAvatar.isVisible = true
                        b.txtTeacherName.isVisible = true

                        b.imgTeacherAvatar.loadImageWithPlaceholder(data.afterSalesTeacherAvatar)
                        b.txtTeacherName.text = data.afterSalesTeacherName

                        b.imgTeacherAvatar.setOnClickListener { onLiveTeacherClick(data, it) }
                        b.txtTeacherName.setOnClickListener { clickLiveTeacherAvatar(b, it) }
                    } else {
                        b.imgTeacherAvatar.isGone = true
                        b.txtTeacherName.isGone = true
                    }

                    when (data.courseStatus) {
                        1 ->{// 待开课
                            previousState = 2
                            b.txtTag.setTextColor(Color.parseColor("#FF8A979D"))
                            b.txtTag.text = "待开课"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_waiting)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)
                        }
                        2 ->{// 已开课
                            previousState = 3
                            b.txtTag.setTextColor(Color.parseColor("#FF2ED158"))
                            b.txtTag.text = "已开课"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_school_began)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_started)
                        }
                        3 -> {// 已失效
                            previousState = 4
                            b.txtTag.setTextColor(Color.parseColor("#FF8A979D"))
                            b.txtTag.text = "已失效"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_expired)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)
                        }
                    }
                    b.cover.isVisible = data.courseStatus == 3
                    // The event type comes from purchaseType, unlike ladder cards, which always
                    // send "1".
                    b.root.setOnClickListener {
                        AnalysisApi.trackItem("", "myladderGoods",
                            "ID", data.id.toString(),
                            "type", "${data.purchaseType}",
                            "state", previousState.toString(),
                            "tabName", tabName)
                        if (data.courseStatus == 3) {
                            AHToastUtils.showPlainToast(data.privilegeExpireToastText)
                        } else {
                            data.linkUrl?.apply { handleLink2() }
                        }
                    }
                } else if (data is MyLadderResultV2.OtherList) {
                    b.imgCover.apply {
                        load(data.coverImage)
                    }
                    // Other items allow a two-line title, hide the count fields, and put their
                    // summary in txt21 and their subText in place of the expiry line.
                    b.txtTitle.maxLines = 2
                    b.txtTitle.text = data.name

                    b.txt22.isGone = true

                    b.txt23.isGone = true
                    b.txtTitle.apply {
                        viewTreeObserver.addOnPreDrawListener(LineCountPreDrawListener(b))
                    }

                    b.txt21.setTextColor(Color.parseColor("#FF737A88"))
                    b.txt21.text = data.summary

                    b.txtExpireTime.text = data.subText

                    if (!data.afterSalesTeacherName.isNullOrEmpty()) {
                        b.imgTeacherAvatar.isVisible = true
                        b.txtTeacherName.isVisible = true

                        b.imgTeacherAvatar.loadImageWithPlaceholder(data.afterSalesTeacherAvatar)
                        b.txtTeacherName.text = data.afterSalesTeacherName

                        b.imgTeacherAvatar.setOnClickListener { onOtherTeacherClick(data, it) }
                        b.txtTeacherName.setOnClickListener { clickOtherTeacherAvatar(b, it) }
                    } else {
                        b.imgTeacherAvatar.isGone = true
                        b.txtTeacherName.isGone = true
                    }

                    // privilegeStatus 1 is shown as in effect (state 5) and 2 as expired (state
                    // 4). The expired case matches the overlay and toast checks below.
                    when (data.privilegeStatus) {
                        1 ->{// 生效中
                            previousState = 5
                            b.txtTag.setTextColor(Color.parseColor("#FF2891F1"))
                            b.txtTag.text = "生效中"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_in_effect)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_in_learning)
                        }
                        2 ->{// 已失效
                            previousState = 4
                            b.txtTag.setTextColor(Color.parseColor("#FF8A979D"))
                            b.txtTag.text = "已失效"
                            val drawable = ResUtils.getDrawable(R.drawable.icon_ladder_tab_expired)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            b.txtTag.setCompoundDrawables(drawable, null, null, null)
                            b.txtTag.background = ResUtils.getDrawable(R.drawable.background_ladder_tab_status_has_expired)
                        }
                    }
                    b.cover.isVisible = data.privilegeStatus == 2
                    b.root.setOnClickListener {
                        AnalysisApi.trackItem("", "myladderGoods",
                            "ID", data.id.toString(),
                            "type", "${data.purchaseType}",
                            "state", previousState.toString(),
                            "tabName", tabName)
                        if (data.privilegeStatus == 2) {
                            AHToastUtils.showPlainToast(data.privilegeExpireToastText)
                        } else {
                            data.linkUrl?.apply { handleLink2() }
                        }
                    }
                }
            }

            /**
             * Parses the text as "yyyy-MM-dd HH:mm:ss" in the default locale and time zone, then
             * compares year and day-of-year with now. A null or unparsable input returns false.
             */
            private fun isToday(triggerTime: String?): Boolean {
                if (triggerTime == null) return false
                try {
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val startDate = sdf.parse(triggerTime)
                    val calendarStart = Calendar.getInstance()
                    calendarStart.time = startDate!!

                    val calendarNow: Calendar = Calendar.getInstance()
                    return calendarNow.get(Calendar.YEAR) == calendarStart.get(Calendar.YEAR) && calendarNow.get(Calendar.DAY_OF_YEAR) == calendarStart.get(Calendar.DAY_OF_YEAR)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return false
            }

            /**
             * A start time on today's date is shown as "H:mm" alone. Any other day adds month, day
             * and the weekday name before the time. A null or unparsable input gives an empty
             * string, which the live card treats as having no time.
             */
            fun formatCourseTime(triggerTime: String?): String {
                if (triggerTime == null) return ""
                try {
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val startDate = sdf.parse(triggerTime)
                    val calendarStart = Calendar.getInstance()
                    calendarStart.time = startDate!!

                    val calendarNow: Calendar = Calendar.getInstance()
                    return if (calendarNow.get(Calendar.YEAR) == calendarStart.get(Calendar.YEAR) && calendarNow.get(Calendar.DAY_OF_YEAR) == calendarStart.get(Calendar.DAY_OF_YEAR)) {
                        var sdfOut: DateFormat = SimpleDateFormat("H:mm", Locale.getDefault())
                        sdfOut.format(startDate)
                    } else {
                        var sdfOut: DateFormat = SimpleDateFormat("M月d日EH:mm", Locale.getDefault())
                        sdfOut.format(startDate)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return ""
            }

            /**
             * Turns "yyyy-MM-dd HH:mm:ss" into year, month and day, with month and day not
             * zero-padded. A null or unparsable input gives an empty string.
             */
            fun formatExpireDate(dateString: String?): String {
                if (dateString == null) return ""
                try {
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = sdf.parse(dateString)
                    val sdfOut:DateFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
                    return sdfOut.format(date!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return ""
            }

            /**
             * Same parsing as formatExpireDate, but the output has only year and month, after a
             * leading character. A null or unparsable input gives an empty string.
             */
            fun formatExpireMonth(dateString: String?): String {
                if (dateString == null) return ""
                try {
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = sdf.parse(dateString)
                    val sdfOut:DateFormat = SimpleDateFormat("至yyyy年M月", Locale.getDefault())
                    return sdfOut.format(date!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return ""
            }

            /**
             * If the teacher has already been added, it only shows afterSaleToastText. Otherwise
             * it opens afterSalesTeacherLinkUrl when one is set.
             */
            private fun onLiveTeacherClick(data: Any, it: View) {
                val liveList = (data as MyLadderResultV2.LiveList)
                if (liveList.isHasAddAfterSaleTeacher) {
                    AHToastUtils.showPlainToast(liveList.afterSaleToastText)
                } else {
                    liveList.afterSalesTeacherLinkUrl?.apply {
                        handleLink2()
                    }
                }
            }

            /**
             * The name view simulates a click on the avatar, so both views go through the avatar's
             * handler.
             */
            private fun clickLiveTeacherAvatar(b: LadderTabCardBinding, it: View) {
                b.imgTeacherAvatar.performClick()
            }

            /**
             * Same logic as the live case, for OtherList items.
             */
            private fun onOtherTeacherClick(data: Any, it: View) {
                val otherList = (data as MyLadderResultV2.OtherList)
                if (otherList.isHasAddAfterSaleTeacher) {
                    AHToastUtils.showPlainToast(otherList.afterSaleToastText)
                } else {
                    otherList.afterSalesTeacherLinkUrl?.apply {
                        handleLink2()
                    }
                }
            }

            private fun clickOtherTeacherAvatar(b: LadderTabCardBinding, it: View) {
                b.imgTeacherAvatar.performClick()
            }

            /**
             * Same logic as the live case, for LadderList items.
             */
            private fun onLadderTeacherClick(data: Any, it: View) {
                val ladderList = (data as MyLadderResultV2.LadderList)
                if (ladderList.isHasAddAfterSaleTeacher) {
                    AHToastUtils.showPlainToast(ladderList.afterSaleToastText)
                } else {
                    ladderList.afterSalesTeacherLinkUrl?.apply {
                        handleLink2()
                    }
                }
            }

            private fun clickLadderTeacherAvatar(b: LadderTabCardBinding, it: View) {
                b.imgTeacherAvatar.performClick()
            }
        }
    }
}
