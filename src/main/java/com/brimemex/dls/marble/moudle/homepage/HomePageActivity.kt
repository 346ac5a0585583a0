/*
 * Runs the app's five-tab main screen, with one set of setup code for the portrait layout (bind)
 * and one for the landscape layout (landscapeBinding). Every tab switch goes through showFragment.
 * It records currentTag, hides every tagged fragment and caps it at STARTED, then adds or shows
 * the target fragment at RESUMED. Later reads of the current tab, such as the double-tap handlers,
 * the user-toast dialog and findCurrentFragment, depend on that value. Both setups follow the same
 * order: clear leftover fragments, wire the tab listeners, select the tab named by the "tag"
 * extra, attach the message badge, then register popups, the upgrade check and the observers.
 * onNewIntent reuses the running instance to switch tabs or open a session. onResume re-runs the
 * login prompt, the badge refresh and the sign-in check.
 */
package com.brimemex.dls.marble.moudle.homepage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bratelor.dls.marble.baseui.view.OnDoubleClickListener
import com.bratelor.dls.marble.baseui.view.badgeview.QBadgeView
import app.binding.HomepageActivityBinding
import app.binding.HomepageLandscapeBinding
import app.core.UserSession
import app.home.AppConfig
import app.orientation.ScreenOrientationManager
import app.prefs.config.AppInitManager
import app.psychology.PushReminder
import app.popup3.AnchorPopup
import app.startup.StartupTasks
import app.util.BarUtils
import app.util.DeviceInfo
import app.util.PrefsUtils
import app.util.ResUtils
import app.util.VersionUtils
import app.video.state.PlayerManager
import activity.AppEvents
import activity.ActivityTracker
import kotlinx.coroutines.launch
import logger.Logger2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.cache.EditorCacheManager
import com.brimemex.dls.marble.ahcommon.registerSafely
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.common.badge.BadgeUpdate
import com.brimemex.dls.marble.common.base.BaseMultiOrientationVMActivity
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.common.im.dispatcher.IMSessionEvent
import com.brimemex.dls.marble.common.im.dispatcher.IMSessionEventDispatcher
import com.brimemex.dls.marble.common.im.dispatcher.IMessageDispatcher
import com.brimemex.dls.marble.common.im.dispatcher.IMessageEvent
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.event.CommentEventReceiver
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.discovery.ui.DiscoveryFragment
import com.brimemex.dls.marble.moudle.discovery.ui.DiscoveryFragmentLand
import com.brimemex.dls.marble.moudle.homepage.homepagenew.HomePageFragment2
import com.brimemex.dls.marble.moudle.homepage.homepagenew.HomePageFragment
import com.brimemex.dls.marble.moudle.homepage.ladder.LadderTabFragment
import com.brimemex.dls.marble.moudle.homepage.ladder.LadderTabFragmentLand
import com.brimemex.dls.marble.moudle.homepage.mine.MineFragmentV2
import com.brimemex.dls.marble.moudle.homepage.mine.MineFragmentV2Land
import com.brimemex.dls.marble.moudle.homepage.msg.SessionDetailActivity
import com.brimemex.dls.marble.moudle.homepage.signin.SignInViewModel
import com.brimemex.dls.marble.moudle.homepage.user.GlobalUserViewModel
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache
import com.brimemex.dls.marble.moudle.payment.ui.RedemptionCenterActivity
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.study.ui.StudyTabFragment
import com.brimemex.dls.marble.moudle.study.ui.StudyTabLandFragment
import com.brimemex.dls.marble.moudle.teen.TeenModePopupManager
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.other.internalNotification.InternalNotificationManager
import com.brimemex.dls.marble.other.notification.NotificationDialogActivity
import com.brimemex.dls.marble.other.popmanager.PopManager
import com.brimemex.dls.marble.other.popmanager.PopType
import com.brimemex.dls.marble.other.upgrade.UpgradeActivity
import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The portrait and landscape paths have matching method pairs:
 * selectBottomTab/selectBottomTabFromBinding, resetBottomTabsBound/resetBottomTabs,
 * initMessageBadge/initMessageBadgeFromBinding and updateMineTab/updateMineTabLandscape. The
 * landscape versions do nothing when landscapeBinding is null.
 */
class HomePageActivity :
    BaseMultiOrientationVMActivity<HomepageActivityBinding, HomepageLandscapeBinding, BaseViewModel>(),
    StudyPlanAnalytics {
    /**
     * Holds the ladder guide bubble while it is showing, so dismissLadderGuide can close it and
     * record it as seen; it is null when no bubble is open.
     */
    var ladderGuidePopup: AnchorPopup? = null

    /**
     * The tab tags serve twice: as fragment-manager tags in showFragment and as values of the
     * "tag" intent extra.
     */
    companion object {
        const val TAG_HOME = "home"

        const val TAG_LADDER = "ladder"

        const val TAG_STUDY = "study"

        const val TAG_DISCOVERY = "discovery"

        const val TAG_MINE = "mine"

        /**
         * The prefs file and key for the ladder-guide flag. showLadderTabGuide reads the flag and
         * only dismissLadderGuide writes it.
         */
        const val LADDER_GUIDE_PREFS = "homepage_ladder_tab"

        const val GUIDE_SHOWN_KEY = "hasShowGuide"

        /**
         * 5 * 1000L gives 5000 ms, the wait that showLogin uses before it checks whether to open
         * the login screen.
         */
        const val LOGIN_PROMPT_DELAY_MILLIS = 5 * 1000L

        /**
         * Shared across instances because it sits in the companion. showLandTip shows its bubble
         * only while this is true and then resets it to false, and nothing in this class sets it
         * to true.
         */
        var landTipPending = false

        /**
         * Sends no "tag" extra, so a newly created instance falls back to the home tab.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, HomePageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0) // 禁用切换动画
            }
        }

        /**
         * The tag goes into the "tag" extra. bindLandscapeView and initViews read it on creation,
         * and onNewIntent reads it when the instance is reused.
         */
        @JvmStatic
        fun actionStart(context: Context, tag: String) {
            val intent = Intent(context, HomePageActivity::class.java)
            intent.putExtra("tag", tag)
            // 关键 Flags 解释：
            // 1. CLEAR_TOP: 如果栈中已有该 Activity，会将其之上的所有 Activity 清除
            // 2. SINGLE_TOP: 如果 HomePageActivity 已经是栈顶，则复用实例并调用 onNewIntent
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0) // 禁用切换动画
            }
        }
    }

    /**
     * Set by initMessageBadge or initMessageBadgeFromBinding. updateMessageBadgeVisibility reads
     * it without a check, so one of those must run first. Both setups call them before any tab
     * click or onResume can arrive.
     */
    lateinit var qBadgeView: QBadgeView

    /**
     * Assigned only in showFragment. Every reader, including findCurrentFragment and the tab-click
     * guards, expects showFragment to have run at least once.
     */
    lateinit var currentTag: String

    /**
     * Starting at 0 means the first back press always falls into the toast branch of
     * onBackPressed, because the current time minus 0 is far above 1000 ms.
     */
    var lastBackPressTime = 0L

    val signInViewModel: SignInViewModel by viewModels()

    /**
     * One animator is shared by all tabs. playTabBounceAnimation cancels the previous one before
     * it starts a new one.
     */
    var tabAnimator: AnimatorSet? = null

    val userViewModel: GlobalUserViewModel by viewModels()

    /**
     * Supplies a plain BaseViewModel to the base activity. The tab fragments and the sign-in and
     * user view models carry the real state.
     */
    override fun createViewModel(): BaseViewModel = BaseViewModel()

    /**
     * 横屏布局初始化
     */
    override fun bindLandscapeView(savedInstanceState: Bundle?, binding: HomepageLandscapeBinding) {
        // removeAllFragments3 runs before any showFragment. Fragments restored from the other
        // orientation are dropped, so findFragmentByTag misses and createTabFragment builds the
        // landscape classes.
        BarUtils.setStatusBarColor(window, Color.WHITE)
        removeAllFragments3()

        // The home tab uses a double-click listener. A single tap switches to home, and a double
        // tap while home is already showing refreshes that page.
        binding.layoutHome.setOnClickListener(
            object : OnDoubleClickListener() {
                override fun onClick(v: View) {
                    super.onClick(v)
                    selectHome()
                }

                override fun onDoubleClick(v: View) {
                    // This cast relies on the home tag holding a HomePageFragment, which is the
                    // class createTabFragment returns for home in landscape.
                    if (currentTag == TAG_HOME) {
                        val curFragment = findCurrentFragment() as HomePageFragment
                        curFragment.onPageShown()
                    }
                }

                fun selectHome() {
                    // Tapping the active tab again returns here, so tracking, the fragment
                    // transaction and the animation never repeat for the same tab.
                    if (currentTag == TAG_HOME) return
                    // 使用 AnalysisApi 统一埋点
                    AnalysisApi.trackItem("bottomBar", "homePage-bottomBar")
                    // showFragment runs before the styling so that currentTag already names the
                    // new tab. resetBottomTabs clears every tab, and only then is the chosen one
                    // marked selected and bold.
                    showFragment(TAG_HOME)
                    resetBottomTabs()
                    binding.layoutHome.isSelected = true
                    binding.tvHome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    playTabBounceAnimation(binding.imgHome)
                    updateMessageBadgeVisibility()
                    // Notification fetching is triggered on every real tab change, not just for
                    // the home tab.
                    InternalNotificationManager.obtainNewNotifications(this@HomePageActivity)
                }
            },
        )

        // The remaining four tab listeners repeat the home sequence and differ only in tag,
        // tracking label and views.
        binding.layoutLadder.setOnClickListener {
            if (currentTag == TAG_LADDER) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "LadderPage-bottomBar")
            showFragment(TAG_LADDER)
            resetBottomTabs()
            binding.layoutLadder.isSelected = true
            binding.tvLadder.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            playTabBounceAnimation(binding.imgLadder)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        binding.layoutStudy.setOnClickListener {
            if (currentTag == TAG_STUDY) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "learningVip-bottomBar")
            showFragment(TAG_STUDY)
            resetBottomTabs()
            binding.layoutStudy.isSelected = true
            binding.tvStudy.typeface = Typeface.DEFAULT_BOLD
            playTabBounceAnimation(binding.imgStudy)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        binding.layoutDiscovery.setOnClickListener {
            if (currentTag == TAG_DISCOVERY) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "categoryPage-bottomBar")
            showFragment(TAG_DISCOVERY)
            resetBottomTabs()
            binding.layoutDiscovery.isSelected = true
            binding.tvDiscovery.typeface = Typeface.DEFAULT_BOLD
            playTabBounceAnimation(binding.imgDiscovery)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        binding.layoutMine.setOnClickListener {
            if (currentTag == TAG_MINE) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "mine-bottomBar")
            showFragment(TAG_MINE)
            resetBottomTabs()
            binding.layoutMine.isSelected = true
            binding.tvMine.typeface = Typeface.DEFAULT_BOLD
            playTabBounceAnimation(binding.imgMine)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        // 兑换中心
        binding.layoutRedeem.setOnClickListener {
            // The redeem entry never changes the tab. Logged-in users go to redemption, and
            // everyone else goes to the auth screen first.
            AnalysisApi.trackItem("", "exchangeCode")
            if (UserSession.getInstance().isLoggedIn()) {
                RedemptionCenterActivity.actionStart(this)
            } else {
                AuthActivity.actionStartToAuth(this)
            }
        }

        // 初始化状态
        val startTag = intent.getStringExtra("tag") ?: TAG_HOME
        // The initial selection only shows and highlights the tab. It skips tracking, the bounce
        // animation and the badge refresh that a click performs.
        selectBottomTabFromBinding(startTag)
        // The badge is attached here, before any click can reach updateMessageBadgeVisibility,
        // which needs qBadgeView.
        initMessageBadgeFromBinding()

        showNotificationPopup()
        checkUpgrade()
        TeenModePopupManager.showIfNeeded(this)
        IM.ensureImLogin()

        // An "ahFrom" extra names a session to open on top of this screen as a notifier
        // conversation.
        val from = intent.getStringExtra("ahFrom")
        if (!from.isNullOrEmpty()) {
            SessionDetailActivity.start(this, from, isNotifier = true)
        }

        // 显示任务后的用户提示
        AppInitManager.configLiveData.observeInLifecycle(this) { appConfig ->
            if (currentTag == TAG_HOME) {
                val userToast = AppInitManager.configLiveData.value?.userToast
                if (userToast != null) {
                    AppInitManager.configLiveData.value?.userToast = null
                    AppInitManager.saveConfig()
                    val dialogFragment = findCurrentFragment()
                    if (null != dialogFragment) {
                        UserToastDialog(
                            getContext(),
                            dialogFragment,
                            userToast,
                        ).show()
                        launch {
                            AnalysisApi.exposeMod(
                                dialogFragment,
                                "dialog_incircle",
                                "task_id",
                                userToast.id.toString(),
                            )
                        }
                    }
                }
            }
        }

        // IM 消息监听（两端共用逻辑，不更新 UI）
        IMessageDispatcher.INSTANCE.msgEvent.observe(this, EventObserver<IMessageEvent> { event ->
            when (event) {
                is IMessageEvent.IMessage -> Logger2
                    .json(event.mxMessage, "IM-MSG-RECEIVED")
                else -> {}
            }
        })

        // IM SESSION 监听（两端共用逻辑，不更新 UI）
        IMSessionEventDispatcher.INSTANCE.sessionEvent.observe(this, EventObserver<IMSessionEvent> { event ->
            when (event) {
                is IMSessionEvent.ISessionEvent -> Logger2
                    .json(event.sessionEvent)
                else -> {}
            }
        })

        // 签到状态监听
        signInViewModel.getSignInState().observe(this) { isLogin ->
            updateMineTabLandscape(isLogin!!)
        }

        // Posted through the anchor view's queue with a 100 ms delay, so the bubble is built after
        // the landscape views are in place.
        landscapeBinding?.tvMine?.postDelayed({ showLandTip() }, 100)
    }

    /**
     * 根据 tag 选中底部tab（用于 initLandscapeViews，使用 binding 访问 UI）
     */
    fun selectBottomTabFromBinding(tag: String) {
        // An empty tag returns before anything changes. An unknown non-empty tag still reaches
        // showFragment, where createTabFragment falls back to the home class, but no tab gets
        // highlighted.
        if (TextUtils.isEmpty(tag)) return
        showFragment(tag)
        resetBottomTabs()
        // The fragment switch above has already happened, even when landscapeBinding is null and
        // the styling below is skipped.
        val binding = landscapeBinding ?: return
        when (tag) {
            TAG_LADDER -> {
                binding.layoutLadder.isSelected = true
                binding.tvLadder.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_DISCOVERY -> {
                binding.layoutDiscovery.isSelected = true
                binding.tvDiscovery.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_HOME -> {
                binding.layoutHome.isSelected = true
                binding.tvHome.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_MINE -> {
                binding.layoutMine.isSelected = true
                binding.tvMine.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_STUDY -> {
                binding.layoutStudy.isSelected = true
                binding.tvStudy.typeface = Typeface.DEFAULT_BOLD
            }
            else -> { }
        }
    }

    /**
     * 根据签到状态更新"我的"Tab 的图标和文字颜色（用于 initLandscapeViews，使用 binding 访问 UI）
     */
    fun updateMineTabLandscape(isLogin: Boolean) {
        // Both branches set the same label. Only the icon and text colour differ between the
        // signed-in and not-signed-in cases.
        val binding = landscapeBinding ?: return
        if (isLogin) {
            binding.imgMine.setImageResource(R.drawable.ah_selector_homepage_nav_mine)
            binding.tvMine.text = ResUtils.getString(R.string.mine)
            binding.tvMine.setTextColor(ContextCompat.getColor(this, R.color.color_selected_maincolor_hint))
        } else {
            binding.imgMine.setImageResource(R.drawable.icon_sign_in)
            binding.tvMine.text = ResUtils.getString(R.string.mine)
            binding.tvMine.setTextColor(Color.parseColor("#FFFFA80E"))
        }
    }

    /**
     * 在横屏模式下显示提示气泡的逻辑
     */
    fun showLandTip() {
        val binding = landscapeBinding
        if (binding == null) {
            return
        }

        // Shows only when the stored "landtip" flag is false and landTipPending is set. Clearing
        // landTipPending afterwards limits it to one bubble per time the pending flag is raised.
        val isTipShown = PrefsUtils.getBoolean("index_comment", "landtip", false)

        if (!isTipShown && landTipPending) {
            object : AnchorPopup(this, binding.tvMine) {
                override fun initViews(bubbleViewGroup: AnchorPopup.ContentViews) {
                    var tvLandTip = TextView(this@HomePageActivity)
                    tvLandTip.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    tvLandTip.text = "更多-开关设置中可修改样式"
                    tvLandTip.setTextColor(Color.WHITE)
                    tvLandTip.textSize = 11f
                    tvLandTip.background = ResUtils.getDrawable(R.drawable.back_bubble_landset)
                    tvLandTip.gravity = Gravity.CENTER_HORIZONTAL
                    tvLandTip.setPadding(0, ResUtils.roundDpToPx(3f), 0, 0)
                    bubbleViewGroup.setTopView(tvLandTip)
                }

                override fun initOffsets(anchorPoint: AnchorPopup.Offsets) {
                    // The bubble sits above tvMine, shifted 52 dp along x and 2 dp upward via the
                    // negative y offset.
                    anchorPoint.setTopOffsetX(ResUtils.roundDpToPx(52f))
                    anchorPoint.setTopOffsetY(-ResUtils.roundDpToPx(2f))
                }
            }.showAtPosition(AnchorPopup.POSITION_TOP)
            landTipPending = false
        }
    }

    override fun useEventBus() = true

    override fun initDatas(savedInstanceState: Bundle?) {
        // Referencing the companion forces the class to load, which runs its static setup; no
        // value is used.
        BigDataCache.Companion // loading the cache sets up its directory and index
        StartupTasks.initialize()
        EditorCacheManager.getInstance().initEditorStatus()
        // registerSafely puts CommentEventReceiver on the default EventBus.
        EventBus.getDefault().registerSafely(CommentEventReceiver)

        // 预取所有疆域年份数据
        val timemapData = TimeMapDataSource().getAllTerritoryYears()
        // Both callbacks ignore their argument. Only the side effect of fetching the territory
        // years matters, and an error is absorbed by the second handler.
        timemapData.subscribe({ _ ->
            // no-op
        }, { _ -> })
    }

    @SuppressLint("Recycle")
    override fun initViews(savedInstanceState: Bundle?) {
        // The portrait screen draws under a transparent status bar with light icons. showFragment
        // re-applies the light icons on each portrait tab switch.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        // The portrait path also clears restored fragments first, so createTabFragment builds the
        // portrait classes instead of reusing landscape ones by tag.
        removeAllFragments3()
        bind.layoutHome.setOnClickListener(
            object : OnDoubleClickListener() {
                override fun onDoubleClick(v: View) {
                    if (currentTag == TAG_HOME) {
                        // A home double tap in portrait expects HomePageFragment2, the class
                        // createTabFragment returns for home in portrait, and resets its state.
                        val curFragment = findCurrentFragment() as HomePageFragment2
                        curFragment.clearState()
                    }
                }

                override fun onClick(v: View) {
                    super.onClick(v)
                    selectHome()
                }

                private fun selectHome() {
                    if (currentTag == TAG_HOME) return
                    // 使用 AnalysisApi 统一埋点
                    AnalysisApi.trackItem("bottomBar", "homePage-bottomBar")
                    showFragment(TAG_HOME)
                    resetBottomTabsBound()
                    bind.layoutHome.isSelected = true
                    bind.tvHome.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    playTabBounceAnimation(bind.imgHome)
                    updateMessageBadgeVisibility()
                    InternalNotificationManager.obtainNewNotifications(this@HomePageActivity)
                }
            },
        )

        bind.layoutLadder.setOnClickListener {
            if (currentTag == TAG_LADDER) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "LadderPage-bottomBar")
            showFragment(TAG_LADDER)
            resetBottomTabsBound()
            bind.layoutLadder.isSelected = true
            bind.tvLadder.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            playTabBounceAnimation(bind.imgLadder)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        bind.layoutStudy.setOnClickListener {
            if (currentTag == TAG_STUDY) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "learningVip-bottomBar")
            showFragment(TAG_STUDY)
            resetBottomTabsBound()
            bind.layoutStudy.isSelected = true
            bind.tvStudy.typeface = Typeface.DEFAULT_BOLD
            playTabBounceAnimation(bind.imgStudy)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        bind.layoutDiscovery.setOnClickListener {
            if (currentTag == TAG_DISCOVERY) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "categoryPage-bottomBar")
            showFragment(TAG_DISCOVERY)
            resetBottomTabsBound()
            bind.layoutDiscovery.isSelected = true
            bind.tvDiscovery.typeface = Typeface.DEFAULT_BOLD
            playTabBounceAnimation(bind.imgDiscovery)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        bind.layoutMine.setOnClickListener {
            if (currentTag == TAG_MINE) return@setOnClickListener
            AnalysisApi.trackItem("bottomBar", "mine-bottomBar")
            showFragment(TAG_MINE)
            resetBottomTabsBound()
            bind.layoutMine.isSelected = true
            bind.tvMine.typeface = Typeface.DEFAULT_BOLD
            playTabBounceAnimation(bind.imgMine)
            updateMessageBadgeVisibility()
            InternalNotificationManager.obtainNewNotifications(this)
        }

        // Adds the discovery fragment to the manager up front. selectBottomTab then hides it and
        // caps it at STARTED unless discovery is the chosen tab, so that tab exists before the
        // user first opens it.
        showFragment(TAG_DISCOVERY)
        val tag = intent.getStringExtra("tag") ?: TAG_HOME
        selectBottomTab(tag)
        initMessageBadge()
        showNotificationPopup()
        checkUpgrade()
        TeenModePopupManager.showIfNeeded(this)
        // The ladder guide waits 30 ms so the bubble is anchored to imgLadder after the tab bar is
        // set up.
        bind.imgLadder.postDelayed({ showLadderTabGuide() }, 30)
        // Registers the portrait observers: user toast, IM logging and sign-in state.
        observe()
        IM.ensureImLogin()
        val from = intent.getStringExtra("ahFrom")
        if (!from.isNullOrEmpty()) {
            SessionDetailActivity.start(this, from, isNotifier = true)
        }
        // A one-shot observer. The first config value picks the icon set, with spring-style icons
        // when isSpringFestivalStyle is true, and then the observer removes itself. Later config
        // changes update only the "mine" icon, through updateMineTab.
        AppInitManager.configLiveData.observe(
            this,
            object : Observer<AppConfig> {
                override fun onChanged(value: AppConfig) {
                    if (AppInitManager.isSpringFestivalStyle()) {
                        bind.imgHome.setImageResource(R.drawable.ah_selector_homepage_nav_home_spring)
                        bind.imgDiscovery.setImageResource(R.drawable.ah_selector_homepage_nav_discovery_spring)
                        bind.imgLadder.setImageResource(R.drawable.ah_selector_homepage_nav_square_spring)
                        bind.imgStudy.setImageResource(R.drawable.ah_selector_homepage_nav_study)
                        // Only an explicit false shows the sign-in icon. A null value, meaning no
                        // sign-in result yet, keeps the normal "mine" icon.
                        if (signInViewModel.getSignInState().value == false) {
                            bind.imgMine.setImageResource(R.drawable.icon_sign_in)
                        } else {
                            bind.imgMine.setImageResource(R.drawable.ah_selector_homepage_nav_mine_spring)
                        }
                    } else {
                        bind.imgHome.setImageResource(R.drawable.ah_selector_homepage_nav_home)
                        bind.imgDiscovery.setImageResource(R.drawable.ah_selector_homepage_nav_discovery)
                        bind.imgLadder.setImageResource(R.drawable.ah_selector_homepage_nav_ladder)
                        bind.imgStudy.setImageResource(R.drawable.ah_selector_homepage_nav_study)
                        if (signInViewModel.getSignInState().value == false) {
                            bind.imgMine.setImageResource(R.drawable.icon_sign_in)
                        } else {
                            bind.imgMine.setImageResource(R.drawable.ah_selector_homepage_nav_mine)
                        }
                    }
                    AppInitManager.configLiveData.removeObserver(this)
                }
            },
        )
    }

    /**
     * Each resume may schedule a login prompt, refreshes the badge, and asks for a new sign-in
     * state, which the observer turns into a "mine" tab update.
     */
    override fun onResume() {
        super.onResume()
        showLogin()
        updateMessageBadgeVisibility()
        signInViewModel.checkSignIn()
    }

    /**
     * Reached when the activity is already running, as with actionStart's SINGLE_TOP flag.
     * setIntent is not called, so getIntent still returns the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val from = intent.getStringExtra("ahFrom")
        if (!from.isNullOrEmpty()) {
            SessionDetailActivity.start(this, from, isNotifier = true)
            // A session launch wins over tab switching, even if the intent also carries a tag.
            return // 打开会话后不再切换 tab
        }

        val tag = intent.getStringExtra("tag") ?: TAG_HOME

        // 根据方向调用不同的方法
        if (preferredOrientation == 0) {
            selectBottomTabFromBinding(tag)
        } else {
            selectBottomTab(tag)
        }
    }

    /**
     * Analytics scoped to this screen use the activity's own lifecycle.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner = this

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppAppear(appear: AppEvents.AppearEvent) {
    }

    override fun getTopbarID(): Int = 0

    /**
     * Forwards every result to every fragment in the manager, hidden tabs included. Each fragment
     * must ignore request codes it did not issue.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (supportFragmentManager.fragments.isNotEmpty()) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Returns null when no fragment under currentTag has been added yet.
     */
    private fun findCurrentFragment(): Fragment? = supportFragmentManager.findFragmentByTag(currentTag)

    /**
     * For example, switching from home to ladder for the first time hides home and caps it at
     * STARTED, creates the ladder fragment, adds it to multiApplyFrame under "ladder", shows it
     * and allows RESUMED. commitNowAllowingStateLoss runs the transaction at once, so
     * findCurrentFragment sees the new tab on the next line. It also does not throw if the state
     * has already been saved.
     */
    fun showFragment(tag: String): Fragment {
        currentTag = tag
        // Light status-bar icons are applied only in portrait; landscape keeps the white bar set
        // in bindLandscapeView.
        if (ScreenOrientationManager.isLandscape().not()) {
            BarUtils.setStatusBarLightIcons(window)
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        hideAllFragments(transaction)

        var targetFragment = fragmentManager.findFragmentByTag(tag)

        if (targetFragment == null) {
            targetFragment = createTabFragment(tag)
            transaction.add(R.id.multiApplyFrame, targetFragment, tag)
        }

        transaction.show(targetFragment)
        // Raising the target back to RESUMED undoes the STARTED cap hideAllFragments just put on
        // it, since the target was hidden as well in the same transaction.
        transaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)

        transaction.commitNowAllowingStateLoss()

        // The pending user toast is consumed whenever home becomes the shown tab, with the same
        // clear-and-save-first order as the config observers.
        if (currentTag == TAG_HOME) {
            val userToast = AppInitManager.configLiveData.value?.userToast
            if (userToast != null) {
                AppInitManager.configLiveData.value?.userToast = null
                AppInitManager.saveConfig()
                val dialogFragment = findCurrentFragment()
                if (null != dialogFragment) {
                    UserToastDialog(
                        getContext(),
                        dialogFragment,
                        userToast,
                    ).show()
                    launch {
                        AnalysisApi.exposeMod(
                            dialogFragment,
                            "dialog_incircle",
                            "task_id",
                            userToast.id.toString(),
                        )
                    }
                }
            }
        }

        return targetFragment
    }

    /**
     * Only fragments already in the manager are touched. The STARTED cap keeps hidden tabs paused,
     * so just the visible tab is resumed.
     */
    fun hideAllFragments(transaction: FragmentTransaction) {
        fun hide(tag: String) {
            supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
                transaction.hide(fragment)
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }

        hide(TAG_HOME)
        hide(TAG_LADDER)
        hide(TAG_DISCOVERY)
        hide(TAG_STUDY)
        hide(TAG_MINE)
    }

    /**
     * The orientation is read when the fragment is created, so a tab built in one orientation
     * keeps its class until removeAllFragments3 clears it. An unknown tag gets the home class for
     * the current orientation.
     */
    fun createTabFragment(tag: String): Fragment =
        if (ScreenOrientationManager.isLandscape()) {
            when (tag) {
                TAG_HOME -> HomePageFragment()
                TAG_LADDER -> LadderTabFragmentLand()
                TAG_DISCOVERY -> DiscoveryFragmentLand()
                TAG_STUDY -> StudyTabLandFragment()
                TAG_MINE -> MineFragmentV2Land()
                else -> HomePageFragment()
            }
        } else {
            when (tag) {
                TAG_HOME -> HomePageFragment2()
                TAG_LADDER -> LadderTabFragment()
                TAG_DISCOVERY -> DiscoveryFragment()
                TAG_STUDY -> StudyTabFragment()
                TAG_MINE -> MineFragmentV2()
                else -> HomePageFragment2()
            }
        }

    /**
     * The portrait counterpart of selectBottomTabFromBinding. It reads bind directly with no null
     * check, and an empty tag returns before any change.
     */
    fun selectBottomTab(tag: String) {
        if (TextUtils.isEmpty(tag)) return
        showFragment(tag)
        resetBottomTabsBound()
        when (tag) {
            TAG_HOME -> {
                bind.layoutHome.isSelected = true
                bind.tvHome.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_LADDER -> {
                bind.layoutLadder.isSelected = true
                bind.tvLadder.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_STUDY -> {
                bind.layoutStudy.isSelected = true
                bind.tvStudy.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_DISCOVERY -> {
                bind.layoutDiscovery.isSelected = true
                bind.tvDiscovery.typeface = Typeface.DEFAULT_BOLD
            }
            TAG_MINE -> {
                bind.layoutMine.isSelected = true
                bind.tvMine.typeface = Typeface.DEFAULT_BOLD
            }
            else -> { }
        }
    }

    /**
     * Registered once from initViews; the LiveData observers stay tied to this activity's
     * lifecycle.
     */
    private fun observe() {
        AppInitManager.configLiveData.observeInLifecycle(this) { appConfig ->
            if (currentTag == TAG_HOME) {
                val userToast = AppInitManager.configLiveData.value?.userToast
                if (userToast != null) {
                    AppInitManager.configLiveData.value?.userToast = null
                    AppInitManager.saveConfig()
                    val dialogFragment = findCurrentFragment()
                    if (null != dialogFragment) {
                        UserToastDialog(
                            getContext(),
                            dialogFragment,
                            userToast,
                        ).show()
                        launch {
                            AnalysisApi.exposeMod(
                                dialogFragment,
                                "dialog_incircle",
                                "task_id",
                                userToast.id.toString(),
                            )
                        }
                    }
                }
            }
        }
        IMessageDispatcher.INSTANCE.msgEvent.observe(this, EventObserver<IMessageEvent> { event ->
            when (event) {
                is IMessageEvent.IMessage -> Logger2
                    .json(event.mxMessage, "IM-MSG-RECEIVED")
                else -> { }
            }
        })
        IMSessionEventDispatcher.INSTANCE.sessionEvent.observe(this, EventObserver<IMSessionEvent> { event ->
            when (event) {
                is IMSessionEvent.ISessionEvent -> Logger2
                    .json(event.sessionEvent)
                else -> { }
            }
        })

        signInViewModel.getSignInState().observe(this) { isLogin ->
            updateMineTab(isLogin!!)
        }
    }

    /**
     * In portrait the signed-in icon follows the spring style as well; the landscape version
     * always uses the normal icon.
     */
    fun updateMineTab(isLogin: Boolean) {
        if (isLogin) {
            if (AppInitManager.isSpringFestivalStyle()) {
                bind.imgMine.setImageResource(R.drawable.ah_selector_homepage_nav_mine_spring)
            } else {
                bind.imgMine.setImageResource(R.drawable.ah_selector_homepage_nav_mine)
            }
            bind.tvMine.text = ResUtils.getString(R.string.mine)
            bind.tvMine.setTextColor(ContextCompat.getColor(this, R.color.color_selected_maincolor_hint))
        } else {
            bind.imgMine.setImageResource(R.drawable.icon_sign_in)
            bind.tvMine.text = ResUtils.getString(R.string.mine)
            bind.tvMine.setTextColor(Color.parseColor("#FFFFA80E"))
        }
    }

    fun showLogin() {
        // Returns early when no prompt is due or user info already exists.
        if (!AppInitManager.shouldShowLoginPop() || UserSession.getInstance().hasUserInfo()) return
        // The handler is never cancelled, so each resume schedules its own check. The conditions
        // are re-tested after 5000 ms because the user may have logged in, or the prompt may have
        // been recorded, during the wait.
        Handler(Looper.getMainLooper()).postDelayed({
            val activity = ActivityTracker.getInstance().topActivity
            // The prompt opens only if this screen is still the top activity, so it never covers
            // another screen the user moved to.
            if (AppInitManager.shouldShowLoginPop() && !UserSession.getInstance().hasUserInfo() && activity is HomePageActivity) {
                AuthActivity.actionStartToAuth(this)
                AppInitManager.recordLoginPop()
            }
        }, LOGIN_PROMPT_DELAY_MILLIS)
    }

    fun checkUpgrade() {
        // The upgrade record is read from prefs. When no ignored version is stored, the installed
        // version name becomes the default, so that comparison behaves like the one against the
        // installed version.
        val upgrade = PrefsUtils.getObjectFromHex("app_upgrade", "app_upgrade_info") as Upgrade?
        val ignoreVersion = PrefsUtils.getString(
            "app_upgrade",
            "app_ignore_version_name",
            DeviceInfo.getVersionName(),
        )
        // Takes the badge branch only when isVersionGreater holds for the target against both the
        // ignored version and the installed version; otherwise the badge is cleared and any
        // upgrade popup is dismissed.
        if (upgrade != null &&
            VersionUtils.isVersionGreater(upgrade.targetVersion, ignoreVersion) &&
            VersionUtils.isVersionGreater(upgrade.targetVersion, DeviceInfo.getVersionName())
        ) {
            setBadgeNumber(1)
            // isWindow picks between activating the "upgrade" popup registered in
            // showNotificationPopup and keeping only the badge.
            if (upgrade.isWindow) {
                PopManager.activateWithData(
                    this,
                    upgrade,
                    "upgrade",
                ).showForActivity(this)
            } else {
                PopManager.dismissByTag(this, "upgrade")
            }
        } else {
            setBadgeNumber(0)
            PopManager.dismissByTag(this, "upgrade")
        }
    }

    /**
     * Removes every fragment the manager holds, tab or not, and commits synchronously, so the next
     * findFragmentByTag sees an empty manager.
     */
    fun removeAllFragments3() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        for (fragment in fragmentManager.fragments) {
            transaction.remove(fragment)
        }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Sends the count to BadgeManager with a fixed type and display mode. checkUpgrade passes 1
     * when an upgrade is pending and 0 otherwise.
     */
    fun setBadgeNumber(number: Int) {
        val badge = BadgeUpdate()
        badge.setCount(number)
        badge.setType(131073)
        badge.setDisplayMode(0)
        BadgeManager.obtainInstance().setBadge(badge)
    }

    /**
     * Clears the selection and bold text on all five portrait tabs so the caller can mark exactly
     * one tab.
     */
    fun resetBottomTabsBound() {
        bind.layoutHome.isSelected = false
        bind.layoutLadder.isSelected = false
        bind.layoutDiscovery.isSelected = false
        bind.layoutStudy.isSelected = false
        bind.layoutMine.isSelected = false
        bind.tvHome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tvLadder.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tvDiscovery.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tvStudy.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tvMine.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * 重置底部导航栏状态
     */
    fun resetBottomTabs() {
        // Returns without changes when there is no landscape binding.
        val binding = landscapeBinding ?: return
        binding.layoutHome.isSelected = false
        binding.layoutLadder.isSelected = false
        binding.layoutDiscovery.isSelected = false
        binding.layoutStudy.isSelected = false
        binding.layoutMine.isSelected = false
        binding.tvHome.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvLadder.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvDiscovery.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvStudy.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvMine.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    fun initMessageBadge() {
        // Attaches the IM unread badge to the "mine" tab and keeps the returned view for
        // updateMessageBadgeVisibility.
        qBadgeView = IM.initMessageBadge(this, bind.layoutMine, 15f)
    }

    /**
     * 初始化消息提醒（用于 initLandscapeViews，使用 binding 访问 UI）
     */
    fun initMessageBadgeFromBinding() {
        val binding = landscapeBinding ?: return
        qBadgeView = IM.initMessageBadge(this, binding.layoutMine, 15f)
    }

    fun showNotificationPopup() {
        // Registers the upgrade screen under the tag "upgrade" as not ready. checkUpgrade later
        // activates it or dismisses it by that tag, which is why both setups call this method
        // before checkUpgrade.
        PopManager.registerActivity(this)
            .setTargetClass(UpgradeActivity::class.java)
            .setType(PopType.ACTIVITY)
            .setTag("upgrade")
            .setReady(false)

        val pushReminder = PushReminder()
        if (pushReminder.shouldRemind()) {
            // The reminder time is stamped before the notification dialog is shown.
            pushReminder.lastNotifyTime = System.currentTimeMillis()
            PopManager.registerActivity(this)
                .setTargetClass(NotificationDialogActivity::class.java)
                .setType(PopType.ACTIVITY)
                .showForActivity(this)
        }
    }

    fun updateMessageBadgeVisibility() {
        val userSession = UserSession.getInstance()
        val isYoungModeOpen = userSession.isYoungModeOpen()
        // In young mode the badge is hidden and the IM count is not refreshed; otherwise the count
        // is refreshed and pushed to the badge before it is made visible.
        if (!isYoungModeOpen) {
            IM.refreshMessageCount()
            IM.setImMessageBadgeNumber()
            qBadgeView.setVisibility(View.VISIBLE)
        } else {
            qBadgeView.setVisibility(View.GONE)
        }
    }

    fun playTabBounceAnimation(view: View) {
        // Cancelling the running animation fires its cancel listener, which resets that view's
        // scale.
        tabAnimator?.cancel()

        // 缩放动画
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f, 0.9f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f, 0.9f, 1.0f)

        tabAnimator = AnimatorSet().apply {
            duration = 500
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    // Both end and cancel reset scale to 1. For example, tapping ladder 200 ms
                    // into the home bounce snaps the home icon back to full size instead of
                    // leaving it at a partial scale.
                    override fun onAnimationEnd(animation: Animator) {
                        view.scaleX = 1f
                        view.scaleY = 1f
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        view.scaleX = 1f
                        view.scaleY = 1f
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )
            playTogether(scaleX, scaleY)
        }

        tabAnimator?.start()
    }

    fun showLadderTabGuide() {
        val hasShownGuide = PrefsUtils
            .getBoolean(LADDER_GUIDE_PREFS, GUIDE_SHOWN_KEY, false)
        // The flag is written only by dismissLadderGuide, so the bubble reappears on every
        // creation until that method runs.
        if (hasShownGuide) {
            return
        }

        ladderGuidePopup = object : AnchorPopup(this, bind.imgLadder) {
            override fun initViews(bubbleViewGroup: AnchorPopup.ContentViews) {
                val tvTip = TextView(this@HomePageActivity)
                tvTip.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                tvTip.text = ResUtils.getString(R.string.ladder_tab_guide)
                tvTip.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTip.setTextColor(Color.WHITE)
                tvTip.textSize = 12f
                tvTip.background = ResUtils.getDrawable(R.drawable.back_bubble_ladder_tab)
                tvTip.gravity = Gravity.CENTER_HORIZONTAL
                tvTip.setPadding(0, ResUtils.roundDpToPx(10f), 0, 0)
                bubbleViewGroup.setTopView(tvTip)
            }

            override fun initOffsets(anchorPoint: AnchorPopup.Offsets) {
                // The bubble sits above imgLadder, shifted 46 dp along x and 3 dp along y.
                anchorPoint.setTopOffsetX(ResUtils.roundDpToPx(46f))
                anchorPoint.setTopOffsetY(ResUtils.roundDpToPx(3f))
            }
        }
        ladderGuidePopup?.showAtPosition(AnchorPopup.POSITION_TOP)
    }

    fun dismissLadderGuide() {
        // The seen flag is saved only when a bubble actually existed, and the reference is cleared
        // either way.
        ladderGuidePopup?.let {
            it.dismiss()
            PrefsUtils.putBoolean(LADDER_GUIDE_PREFS, GUIDE_SHOWN_KEY, true)
        }
        ladderGuidePopup = null
    }

    /**
     * After login the config is fetched again, the sign-in state is re-checked, and the user
     * profile is synced. A missing id falls back to 0.
     */
    override fun onUserLogin(userInfo: UserInfo) {
        AppInitManager.fetchConfig()
        signInViewModel.checkSignIn() // 签到
        userViewModel.syncUserInfoFromRemote(userInfo.userId?.toLong() ?: 0L)
    }

    /**
     * Logout also refreshes the config and the sign-in state, so the "mine" tab returns to its
     * signed-out look.
     */
    override fun onUserLogout() {
        AppInitManager.fetchConfig()
        signInViewModel.checkSignIn()
    }

    override fun onBackPressed() {
        // The video player gets the first chance to consume back, for example to leave full
        // screen.
        if (PlayerManager.getInstance().handleBackPress()) return

        // Enabled dispatcher callbacks, such as those registered by fragments, take the normal
        // back path before the exit check.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }

        // Double press to exit. A press at 10,000 ms shows the toast and stores that time. A press
        // at 10,600 ms gives 600, which is not above 1,000, so the screen finishes. A press at
        // 11,200 ms instead would give 1,200 and show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 1_000L) {
            AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "再按一次退出程序")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy tears down the activity.
        PlayerManager.getInstance().release()
        super.onDestroy()
    }
}
