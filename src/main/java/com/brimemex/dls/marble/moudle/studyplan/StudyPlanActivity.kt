/*
 * Drives the study plan screen: a collapsing header with a horizontal certificate banner, and a
 * vertical list built from chained section adapters (progress, goal, course title, courses or an
 * empty placeholder, finished-courses title, daily calendar switch). Setting the user id on the
 * view model triggers loading. It happens on creation, on pull-to-refresh and on each resume after
 * the first summary has arrived. The summary observer then fills every section and the switch
 * state. Banner selection is kept in step between the snap helper, manual taps and the view
 * model's current position, while app bar and refresh-header offsets drive fades, tints and
 * scaling of the header.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.studyplan.StudyPlanBannerAdapter
import app.studyplan.StudyPlanCourseAdapter
import app.studyplan.StudyPlanGoalCell
import app.studyplan.StudyPlanProgressCell
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.study.CertificateItem
import app.study.CourseExt
import app.study.CourseItem2
import app.study.StudyStatistics
import app.study.UserCourse
import app.study.converted
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomHeader
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.setOverScrollEnabled
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.dialog.CommonDialog
import com.brimemex.dls.marble.common.extensions.applyMarginInsets
import com.brimemex.dls.marble.common.extensions.getColor
import com.brimemex.dls.marble.common.extensions.repeatWhen
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.studyplan.adapter.banner.BannerItemDecoration
import com.brimemex.dls.marble.moudle.studyplan.adapter.banner.BannerSnapHelper
import com.brimemex.dls.marble.moudle.studyplan.adjust.StudyPlanAdjustActivity
import com.brimemex.dls.marble.moudle.studyplan.course.finished.CourseFinishedActivity
import com.brimemex.dls.marble.moudle.studyplan.course.landingpage.CourseDetailsActivity
import com.brimemex.dls.marble.moudle.studyplan.layoutmanager.CenterLayoutManager
import com.brimemex.dls.marble.moudle.studyplan.store.StudyPlanSharedPrefs
import com.brimemex.dls.marble.moudle.studyplan.ui.SPSwitch
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.core.ServerUrls
import app.core.UserSession
import app.binding.ActivityStudyPlanBinding
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener as RefreshListener
import logger.Logger2
import com.scwang.smart.refresh.layout.api.RefreshHeader
import app.util.BarUtils
import styles.HeaderStyle
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudyPlanActivity :
    BaseVMActivity<ActivityStudyPlanBinding, StudyPlanViewModel>(),
    BannerSnapHelper.ItemSelectedListener,
    AppBarLayout.OnOffsetChangedListener {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The refresh layout's header is assumed to be a CustomHeader; the cast throws otherwise.
        val header = bind.refreshStudyPlan.refreshHeader as CustomHeader
        header.setStyle(HeaderStyle.STUDY_PLAN)
        // The header never shrinks below 90 dp, converted with the system display metrics rather
        // than this activity's resources.
        val afterHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 90F,
            Resources.getSystem().displayMetrics
        ).toInt()
        header.view.minimumHeight = afterHeight
    }

    override fun onBackPressed() {
        // Uses the statistics cached by the summary observer; before the first summary arrives
        // this is null, and both tracking values are sent as null.
        val instance = progressANIS
        AnalysisApi.clickModItem(
            this,
            "",
            "back",
            "studyTime",
            instance?.run {
                // Minutes are sent as seconds, e.g. a todayDuration of "5" becomes "300"; a
                // non-numeric duration becomes an empty string.
                runCatching { todayDuration.toIntOrNull()?.times((60))?.toString() ?: "" }
                    .getOrDefault("")
            },
            "studyProgress",
            runCatching {
                // Float division before truncation, e.g. 3 of 8 finished gives 37.5, sent as
                // "37%"; any exception yields an empty string.
                instance?.run {
                    (finishedCourseNum.toFloat() / totalCourseNum * 100).toInt()
                        .toString() + "%"
                }
            }.getOrDefault(""),
            "trackingName",
            "学习计划页面返回点击"
        )
        super.onBackPressed()
    }

    /**
     * Start colour for the scrim interpolation in onOffsetChanged; only this class can assign it.
     */
    var contentScrimColor = 0
        private set
    /**
     * Back icon tint runs from iconColorStart when expanded to iconColorEnd when collapsed.
     */
    val iconColorStart = Color.WHITE
    val iconColorEnd = Color.BLACK
    override fun getTopbarID(): Int = 0

    /**
     * groupAdapter chains the vertical list sections; bannerGroupAdapter holds only the banner
     * adapter.
     */
    var groupAdapter = ConcatAdapter2()
    var bannerGroupAdapter = ConcatAdapter2()
    private var isBannerClickScroll = AtomicBoolean(false)
    var rvBannerHeaderAdapter: SingleViewAdapter? = null
    var rvBannerAdapter: StudyPlanBannerAdapter? = null
    var snapHelper: BannerSnapHelper? = null
    /**
     * Stays true until the first summary is delivered, so onResume does not request a second load
     * while the one started in onBindingCreated is still pending.
     */
    private var isFirstLoaded = true
    /**
     * True while the banner list is settling (set by its scroll listener) and read by
     * manuallyScrollBanner through bannerScrolling.
     */
    private val isBannerScrolling by lazy {
        AtomicBoolean(false)
    }

    private fun bannerScrolling() = isBannerScrolling.get()

    var progressAdapter: StudyPlanProgressCell? = null
    var myGoalAdapter: StudyPlanGoalCell? = null
    var courseAdapter: StudyPlanCourseAdapter? = null
    var myCourseTitleAdapter: SingleViewAdapter? = null
    var courseFinishedEmptyAdapter: SingleViewAdapter? = null
    var myFinishedCourseAdapter: SingleViewAdapter? = null
    var myStudyDailyAdapter: SingleViewAdapter? = null

    /**
     * Three cases by offset: fully expanded removes the scrim, fully collapsed sets a white scrim,
     * and in between the header elements are blended by the scroll ratio.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                bind.collapsingToolbar.contentScrim = null
            }
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                bind.apply {
                    collapsingToolbar.setContentScrimColor(collapsingToolbar.getColor(R.color.white))
                }
            }
            else -> {
                // Ratio of collapse, e.g. an offset of -200 against a range of 400 gives 0.5;
                // ratios up to 0.3 are treated as 0, so the toolbar stays transparent and the
                // banner fully opaque during the first part of the collapse.
                val rate = abs(verticalOffset * 1f) / appBarLayout.totalScrollRange
                Logger2.debug("$rate and $verticalOffset", "===")
                (if (rate > 0.3f) rate else 0f).let { rd ->
                    bind.apply {
                        collapsingToolbar.setContentScrimColor(
                            argbEvaluator.evaluate(
                                rd,
                                contentScrimColor,
                                iconColorStart
                            ) as Int
                        )
                        viewToolbarBg.alpha = rd
                        tvTopbarMainTitle.alpha = rd
                        tvTitleBack.imageTintList = ColorStateList.valueOf(
                            argbEvaluator.evaluate(
                                rd,
                                iconColorStart,
                                iconColorEnd
                            ) as Int
                        )
                        // The banner fades out as the toolbar background and title fade in, so the
                        // two always sum to full opacity.
                        llBannerContainer.alpha = 1 - rd
                        collapsingToolbar.contentScrim = null
                    }
                }
            }
        }
    }

    /**
     * Declared after its first use in source order, but as a property it is initialised at
     * construction, before any offset callback can arrive.
     */
    private val argbEvaluator = ArgbEvaluatorCompat.getInstance()

    override fun onResume() {
        super.onResume()
        // 页面曝光
        AnalysisApi.showPage(this, "studyPlanPage", "trackingName", "学习计划页面曝光")
        // The first load is started in onBindingCreated, so reloading here only happens once a
        // summary has been observed.
        if (!isFirstLoaded) {
            viewModel.setUserId(runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().userInfo?.userId
                } else {
                    null
                }
            }.getOrNull())
        }
    }

    override fun createViewModel(): StudyPlanViewModel {
        // The view model gets shared-preference storage bound to this activity, which it uses for
        // the daily switch state.
        return StudyPlanViewModel(StudyPlanSharedPrefs(this))
    }

    override fun onBindingCreated(binding: ActivityStudyPlanBinding) {
        // Pushes the top container below the status bar, which is made transparent with light
        // icons.
        binding.topContainer.applyMarginInsets(top = true)
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)

        // 刷新操作
        setUpRefresh()

        setUpTitleBar()

        binding.appbar.addOnOffsetChangedListener(this)

        // Both list setups must run before setUserId and addSwitcherChangedListener, since the
        // switch lives in the daily adapter created by setUpRecyclerView and the observers fill
        // the adapters created here.
        setUpRecyclerView()
        setUpBannerRecyclerView()

        viewModel.setUserId(runCatching {
            if (UserSession.getInstance().hasUserInfo()) {
                UserSession.getInstance().userInfo?.userId
            } else {
                null
            }
        }.getOrNull())

        addSwitcherChangedListener()
        observe()
    }

    private fun addSwitcherChangedListener() {
        // Returns silently if the daily switch section or its switch view is missing, leaving the
        // switch without listeners.
        val dailyAdapter = myStudyDailyAdapter ?: return
        val sps: SPSwitch = dailyAdapter.findViewById(R.id.study_switcher) ?: return
        // Tracks on touch-down with the state the user is moving to (1 when turning on); returning
        // false lets the switch still handle the touch.
        sps.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                trackClickWithDefaultsNoOwner("studyDailyClick", "学习日历开关点击") {
                    it["status"] = if (!sps.isChecked) 1 else 0
                }
            }
            false
        }
        // Programmatic changes from setUpSwitcher are skipped through isSwitcherUpdating, so only
        // user toggles reach the view model.
        sps.setOnCheckedChangeListener { _, isChecked ->
            if (isSwitcherUpdating) return@setOnCheckedChangeListener
            // 关闭切换显示开关
            if (!isChecked) {
                AnalysisApi.exposeMod(this, "studyDailyPopups", "trackingName", "学习日历关闭弹窗曝光")
                // Turning the switch off needs a logged-in user and a confirmation; a logged-out
                // user is sent to login and the switch stays visually off.
                withUnLoginIntercepted {
                    val dialog = CommonDialog.Builder(this)
                        .setContent(getString(R.string.study_plan_daily_switch_ask))
                        .setCanConfirm {
                            // 关闭显示判断置为false
                            viewModel.setDailyChecked(false)
                            trackClickWithDefaultsNoOwner("confirm", "学习日历关闭弹窗确认点击",
                                "studyDailyPopups")
                            true
                        }
                        .setOnCancel {
                            trackClickWithDefaultsNoOwner("cancel", "学习日历关闭弹窗取消点击",
                                "studyDailyPopups")
                            // Cancelling flips the switch back on; since isSwitcherUpdating is
                            // false here, the listener runs again and calls setDailyChecked(true).
                            dailyAdapter.findViewById<SPSwitch>(R.id.study_switcher)?.isChecked = true
                        }
                        .build()
                    // Consumes back-key events with zero repeat count so back does not dismiss the
                    // dialog; it must be closed by confirm or cancel.
                    dialog.setOnKeyListener { _, keyCode, event ->
                        keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
                    }
                    dialog.show()
                }
            } else {
                viewModel.setDailyChecked(true)
            }
        }
    }

    private fun setUpTitleBar() {
        bind.apply {
            tvTitleBack.setOnClickListener {
                onBackPressed()
            }
            tvStudyBoard.setOnClickListener {
                this@StudyPlanActivity.trackClickWithDefaultsNoOwner("studyListClick", "学习计划榜单点击")
                // Opens the ranking page in a full-screen web view under the mobile CDN base URL.
                H5Builder.from(this@StudyPlanActivity)
                    .url(ServerUrls.instance.mobileCdnBaseUrl + "/study/ranking")
                    .fullScreen(true)
                    .start()
            }
        }
    }

    /**
     * All observers are bound to this activity's lifecycle; studySummary only delivers non-null
     * values.
     */
    private fun observe() {
        viewModel.let { sp ->
            sp.studySummary.observeInLifecycleNonNull(this@StudyPlanActivity) {
                // Enables reloading from onResume from now on.
                isFirstLoaded = false

                bind.tvStudyBoard.isVisible = it.rankState
                Logger2.json(it)

                // This flattened course list is only logged; the course section builds its own
                // copy in setUpCourses.
                val list: List<CourseItem2> =
                    it.userCourses.flatMap { u ->
                        u.courses.mapIndexed { index, c ->
                            CourseItem2(
                                c,
                                CourseExt(u.category, u.categoryName, index == 0)
                            )
                        }
                    }
                Logger2.json(list)
                // Banner items are converted from certificates together with the whole summary,
                // then the view model is told the banner has data.
                rvBannerAdapter?.updateAll(it.certificates.converted(it))
                viewModel.setBannerLoaded()

                /** update progress info data*/
                progressAdapter?.bind(it.studyStatistics)
                // Cached for the back-press tracking in onBackPressed.
                progressANIS = it.studyStatistics

                /** update my goal info data*/
                myGoalAdapter?.bind(it.userPlan)
                setUpCourses(it.userCourses)
                // The switch is updated before the value is stored, and setUpSwitcher's guard
                // keeps this from counting as a user toggle.
                setUpSwitcher(it.calendarState)
                sp.storeDailyChecked(it.calendarState)
            }

            // Records the position first, then scrolls the banner to it 100 ms later on the main
            // thread.
            sp.firstScrollBanner.observe(this@StudyPlanActivity) { p ->
                Logger2.debug(p, "===position")
                viewModel.updateCurrentPosition(p)
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    manuallyScrollBanner(p)
                }
            }

            // The pair's first value tells whether the switch change succeeded; on failure the
            // previously stored state is restored and the switch shows the second value.
            sp.resultSwitchChecked.observe(this@StudyPlanActivity) {
                if (it.first) {
                    sp.storeDailyChecked(it.second)
                    setUpSwitcher(it.second)
                } else {
                    sp.storeOldDailyChecked() // 重置至最初状态
                    setUpSwitcher(it.second)
                }
            }
            // Load-more is only reconfigured when the first value is false, using the second value
            // as the enabled flag.
            sp.isLoading.observe(this@StudyPlanActivity) {
                if (!it.first) {
                    bind.refreshStudyPlan.setEnableLoadMore(it.second)
                }
            }
        }
    }

    /**
     * Last statistics from the summary, read only by onBackPressed.
     */
    private var progressANIS: StudyStatistics? = null

    private fun setUpDailySwitch() {
        myStudyDailyAdapter =
            SingleViewAdapter(bind.rvStudyPlan, R.layout.item_study_plan_switch).also {
                groupAdapter.addAdapter(it)
            }
    }

    /**
     * Null and empty lists both show the empty placeholder in place of the course section.
     */
    private fun setUpCourses(userCourses: List<UserCourse>?) {
        if (userCourses.isNullOrEmpty()) {
            // 展示空数据
            addEmptyAndRemoveCourses()
        } else {
            addCourseAdapterAndRemoveEmpty()
            // Each category's courses are flattened in order, and only the first course of each
            // category is flagged, e.g. A with 2 courses and B with 1 gives flags true, false,
            // true.
            val items =
                userCourses.flatMap { u ->
                    u.courses.mapIndexed { index, c ->
                        CourseItem2(
                            c,
                            CourseExt(u.category, u.categoryName, index == 0)
                        )
                    }
                }
            courseAdapter?.updateAll(items)
        }
    }

    /**
     * Index 3 is the slot right after the course title, following the section order built in
     * setUpRecyclerView (progress, goal, title, then courses or placeholder).
     */
    private fun addCourseAdapterAndRemoveEmpty() {
        (courseAdapter ?: StudyPlanCourseAdapter().also { courseAdapter = it }).let {
            groupAdapter.insertAdapter(it, 3)
        }
        // Click handlers are set again because addEmptyAndRemoveCourses discards the course
        // adapter, so a freshly created one has none.
        courseAdapter?.setGoStudyClickEvent(itemGoStudyClickEvent)
            ?.setCourseItemClickEvent(courseItemClickEvent)
        courseFinishedEmptyAdapter?.apply {
            groupAdapter.removeAdapter(this)
        }
        // Cleared so the next empty result creates a new placeholder.
        courseFinishedEmptyAdapter = null
    }

    /**
     * Guards the checked-change listener while setUpSwitcher changes the switch from code.
     */
    private var isSwitcherUpdating = false

    private fun setUpSwitcher(check: Boolean) {
        val button = myStudyDailyAdapter?.findViewById<SPSwitch>(R.id.study_switcher)
            ?: return
        // No change and no guard toggling when the switch already shows the wanted state.
        if (button.isChecked == check) return
        isSwitcherUpdating = true
        button.isChecked = check
        isSwitcherUpdating = false
    }

    /**
     * Mirror of addCourseAdapterAndRemoveEmpty: the placeholder takes index 3 and the course
     * adapter is dropped and nulled, so it is rebuilt with fresh data next time.
     */
    private fun addEmptyAndRemoveCourses() {
        (courseFinishedEmptyAdapter
            ?: SingleViewAdapter(
                bind.rvStudyPlan,
                R.layout.item_study_plan_course_finished_no_more
            ).also { courseFinishedEmptyAdapter = it }).apply {
            groupAdapter.insertAdapter(this, 3)
            findViewById<LinearLayout>(R.id.item_course_empty)?.setOnClickListener {
                // 进入已完成课程
                it.context.run {
                    startActivity(Intent(this, CourseFinishedActivity::class.java))
                }
            }
        }
        courseAdapter?.apply {
            groupAdapter.removeAdapter(this)
        }
        courseAdapter = null
    }


    /**
     * Initial placeholder, appended between the course title and the course section during
     * setUpRecyclerView.
     */
    private fun setUpEmptyCourses() {
        courseFinishedEmptyAdapter =
            SingleViewAdapter(bind.rvStudyPlan, R.layout.item_study_plan_course_finished_no_more).also {
                groupAdapter.addAdapter(it)
                // 点击跳转已完成课程模块
                it.findViewById<LinearLayout>(R.id.item_course_empty)?.setOnClickListener { view ->
                    view.context.run {
                        startActivity(Intent(this, CourseFinishedActivity::class.java))
                    }
                }
            }
    }

    /**
     * Title row whose right-hand action opens the finished courses list, but only for logged-in
     * users.
     */
    private fun setUpMyCourseFinishedTitle() {
        myFinishedCourseAdapter =
            SingleViewAdapter(bind.rvStudyPlan, R.layout.item_study_plan_left_title_right_text).apply {
                findViewById<TextView>(R.id.tv_study_plan_start_title)?.text =
                    getString(R.string.study_plan_my_course_finished_title)
                findViewById<TextView>(R.id.tv_study_plan_right_action)?.apply {
                    text = getString(R.string.study_plan_my_course_finished_check)
                    setOnClickListener {
                        withUnLoginIntercepted {
                            // 进入已完成课程
                            it.context.run {
                                startActivity(Intent(this, CourseFinishedActivity::class.java))
                            }
                            this@StudyPlanActivity.trackClickWithDefaultsNoOwner("finishCoursesClick",
                                "完成课程查看点击")
                        }
                    }
                }
                groupAdapter.addAdapter(this)
            }
    }

    /**
     * Same row layout as the finished title, with the right-hand action hidden.
     */
    private fun setUpMyCourseTitle() {
        myCourseTitleAdapter =
            SingleViewAdapter(bind.rvStudyPlan, R.layout.item_study_plan_left_title_right_text).apply {
                findViewById<TextView>(R.id.tv_study_plan_start_title)?.text =
                    getString(R.string.study_plan_my_course_title)
                val textButton = findViewById<TextView>(R.id.tv_study_plan_right_action)
                textButton?.isGone = true
                textButton?.text = getString(R.string.study_plan_my_course_change_text)
                textButton?.setOnClickListener {
                }
                groupAdapter.addAdapter(this)
            }
    }

    /**
     * The banner scrolls to the tapped item in every case, and a tap only opens the certificate
     * page when that item was already the current one.
     */
    private val itemBannerClickEvent = ItemClickEvent<CertificateItem> { i, p ->
        Logger2.debug(p, "clickPostion===")
        manuallyScrollBanner(p)
        // Compared before the scroll launched above has run, since that work is queued on a
        // coroutine.
        if (viewModel.currentPosition == p) {
            // 是否登录
            withUnLoginIntercepted {
                startActivity(Intent(this, MineCertificateActivity::class.java))
                trackClickWithDefaultsNoOwner("certificateClick", "学习计划证书点击") {
                    // Status 2 means pending collection, 1 acquired and 0 neither; pendingGot is
                    // checked first, so it wins when both flags are set.
                    it["status"] = if (i.pendingGot) {
                        2
                    } else {
                        if (i.acquired) {
                            1
                        } else {
                            0
                        }
                    }
                }
            }
        } else {
            // 滚动到当前位置
            viewModel.updateCurrentPosition(p)
        }
    }

    /**
     * Runs as a coroutine on the main thread so the wait on the scroll flag and the delays do not
     * block the UI.
     */
    private fun manuallyScrollBanner(position: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            // 禁用snapHelper
            snapHelper?.setIntercepted()
            bind.apply {
                val layoutManager = rvBanner.layoutManager as CenterLayoutManager
                // 滚动到指定位置
                layoutManager.smoothScrollToPosition(rvBanner, RecyclerView.State(), position)
            }
            // Given bannerScrolling as its condition with a 50 ms interval; its block highlights
            // the target item and its neighbours, then re-enables snapping 500 ms later.
            this@launch.repeatWhen(this@StudyPlanActivity::bannerScrolling, 50L) {
                rvBannerAdapter?.apply {
                    notifyItemSelectedAndNeighborBg(position)
                }
                delay(500)
                // 启用
                snapHelper?.removeIntercepted()
            }
        }
    }

    private fun gotoGoalAdjust(status: Int) {
        withUnLoginIntercepted {
            startActivity(Intent(this, StudyPlanAdjustActivity::class.java))
            trackClickWithDefaultsNoOwner("myGoalClick", "我的目标调整点击") {
                it["status"] = status
            }
        }
    }

    /**
     * Called by the snap helper when the user's swipe settles on an item; the highlight and the
     * view model position are updated together.
     */
    override fun onItemSelected(scrollPosition: Int) {
        Logger2.debug(scrollPosition, "scrollPosition")
        rvBannerAdapter?.notifyItemSelectedAndNeighborBg(scrollPosition)
        viewModel.updateCurrentPosition(scrollPosition)
    }

    /**
     * The snap helper is attached before the layout manager and adapter are set, and reports
     * selections back through onItemSelected.
     */
    private fun setUpBannerRecyclerView() {
        bind.apply {
            snapHelper = BannerSnapHelper().apply {
                setItemSelectedListener(this@StudyPlanActivity)
            }
            rvBanner.setOverScrollEnabled()
            snapHelper?.attachToRecyclerView(rvBanner)
            rvBanner.addItemDecoration(BannerItemDecoration())
            // CenterLayoutManager is needed because manuallyScrollBanner casts to it for smooth
            // scrolling.
            rvBanner.layoutManager = CenterLayoutManager(this@StudyPlanActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            rvBannerAdapter = StudyPlanBannerAdapter().also {
                bannerGroupAdapter.addAdapter(it)
            }

            rvBannerAdapter?.setItemCLickEvent(itemBannerClickEvent)
            rvBanner.adapter = bannerGroupAdapter
            // Only settling and idle change the flag; dragging leaves it as is, so a plain drag
            // without a fling never marks the banner as scrolling.
            rvBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    Logger2.debug(newState, "tttt")
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            isBannerScrolling.compareAndSet(true, false)
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {

                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            isBannerScrolling.compareAndSet(false, true)
                        }
                    }
                }

            })
        }
    }

    /**
     * Both course click handlers track the same event and open the course details page after a
     * login check.
     */
    private val itemGoStudyClickEvent = ItemClickEvent<CourseItem2> { item, _ ->
        withUnLoginIntercepted {
            trackClickWithDefaultsNoOwner("coursesClick", "我的课程课程内容点击") {
                it["coursesID"] = item.course.id
                it["coursesName"] = item.course.title
                it["courseProgress"] =
                    runCatching {
                        // Floor rounding to whole percent, e.g. 2 of 3 items gives 66.67, sent as
                        // "66%"; null counts or a zero item count give "0%".
                        val format = DecimalFormat("0").apply {
                            roundingMode = RoundingMode.FLOOR
                        }
                        item.course.run {
                            if (finishedItemNum != null && itemNum != null && itemNum != 0) {
                                format.format(
                                    finishedItemNum!!.toFloat() / itemNum!! * 100
                                ) + "%"
                            } else {
                                "0%"
                            }
                        }
                    }.getOrDefault("0%")
            }

            CourseDetailsActivity.start(this@StudyPlanActivity, item.course.id, item.course.title)
        }
    }

    private val courseItemClickEvent = ItemClickEvent<CourseItem2> { item, _ ->
        withUnLoginIntercepted {
            trackClickWithDefaultsNoOwner("coursesClick", "我的课程课程内容点击") {
                it["coursesID"] = item.course.id
                it["coursesName"] = item.course.title
                it["courseProgress"] =
                    runCatching {
                        val format = DecimalFormat("0").apply {
                            roundingMode = RoundingMode.FLOOR
                        }
                        item.course.run {
                            if (finishedItemNum != null && itemNum != null && itemNum != 0) {
                                format.format(
                                    finishedItemNum!!.toFloat() / itemNum!! * 100
                                ) + "%"
                            } else {
                                "0%"
                            }
                        }
                    }.getOrDefault("0%")
            }

            CourseDetailsActivity.start(this@StudyPlanActivity, item.course.id, item.course.title)
        }
    }

    /**
     * Order matters: it fixes the section indices that the course and placeholder swaps rely on,
     * and it creates myStudyDailyAdapter before addSwitcherChangedListener looks up the switch.
     */
    private fun setUpRecyclerView() {
        bind.apply {
            rvStudyPlan.layoutManager =
                LinearLayoutManager(this@StudyPlanActivity)
            progressAdapter = StudyPlanProgressCell(rvStudyPlan)
            myGoalAdapter = StudyPlanGoalCell(rvStudyPlan)
            courseAdapter = StudyPlanCourseAdapter()
            // Both cells were created just above, so the non-null assertions hold.
            groupAdapter.addAdapter(progressAdapter!!)
            groupAdapter.addAdapter(myGoalAdapter!!)
            setUpMyCourseTitle()
            setUpEmptyCourses()
            groupAdapter.addAdapter(courseAdapter!!)
            setUpMyCourseFinishedTitle()
            setUpDailySwitch()
            courseAdapter?.setGoStudyClickEvent(itemGoStudyClickEvent)
                ?.setCourseItemClickEvent(courseItemClickEvent)
            // The goal cell passes a status value, which gotoGoalAdjust forwards to tracking.
            myGoalAdapter?.gotoChangeGoal(this@StudyPlanActivity::gotoGoalAdjust)
            rvStudyPlan.adapter = groupAdapter
        }
    }

    private fun setUpRefresh() {
        bind.apply {
            refreshStudyPlan.apply {
                // Pull-to-refresh reloads by setting the current user id again, the same path as
                // the first load.
                this.setOnRefreshListener {
                    viewModel.setUserId(runCatching {
                        if (UserSession.getInstance().hasUserInfo()) {
                            UserSession.getInstance().userInfo?.userId
                        } else {
                            null
                        }
                    }.getOrNull())
                }

                // 260 dp reference height for the header effects, using system display metrics.
                val topHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    260F,
                    Resources.getSystem().displayMetrics
                ).toInt()

                this.setOnMultiListener(object : RefreshListener() {
                    val tempRect = Rect()

                    // As the refresh header is pulled, the toolbar fades and moves up by half the
                    // offset while the banner container is scaled about its centre.
                    override fun onHeaderMoving(
                        header: RefreshHeader,
                        isDragging: Boolean,
                        percent: Float,
                        offset: Int,
                        headerHeight: Int,
                        maxDragHeight: Int
                    ) {
                        bind.let {
                            with(it) {
                                studyPlanToolBar.alpha = 1 - percent.coerceAtMost(1f)
                                studyPlanToolBar.translationY = -offset / 2f
                                // Scale grows with the pull, e.g. topHeight 780 px and offset 78
                                // gives 1.1.
                                val rate = (topHeight + offset) / topHeight.toFloat()
                                llBannerContainer.apply {
                                    scaleX = rate
                                    scaleY = rate
                                    translationY = -offset / 2f
                                }
                                llBannerContainer.clipBounds = tempRect.apply {
                                    this.left = 0
                                    this.top = 0
                                    // Dividing by the scale gives topHeight again (858 / 1.1 =
                                    // 780), so the unscaled clip height stays fixed and covers
                                    // topHeight times the scale on screen.
                                    this.bottom = ((topHeight + offset) / rate).roundToInt()
                                    this.right = llBannerContainer.width
                                }
                                // The same rect instance is used as the toolbar's clip bounds.
                                studyPlanToolBar.clipBounds = tempRect
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * When isNotLogin is true the login page opens instead; the action is dropped and not kept for
     * after login.
     */
    private inline fun withUnLoginIntercepted(function: () -> Unit) {
        if (isNotLogin) {
            gotoLoginPage()
        } else {
            function()
        }
    }

    /**
     * The block receives a map already holding trackingName and may add more entries; whatever map
     * it returns is sent as the click event for the given module and item.
     */
    fun withAnisClick(
        modItemName: String,
        trackingNameValue: String,
        modName: String = "",
        block: (HashMap<String, Any>) -> HashMap<String, Any>
    ) {
        block(HashMap<String, Any>().apply {
            this["trackingName"] = trackingNameValue
        }).let {
            AnalysisApi.clickModItemMap(this, modName, modItemName, it)
        }
    }

}
