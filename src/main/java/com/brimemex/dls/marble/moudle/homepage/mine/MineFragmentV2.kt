/*
 * Runs the signed-in user's own profile page. It shows header counts, an info card with tags,
 * medals, level and VIP or ladder cards, a row of function entrances, and a tabbed ViewPager2 of
 * content lists; when logged out it swaps in a login prompt fragment instead. Data arrives through
 * the UserViewModel and SignInViewModel LiveData wired in observe(), plus the base class's
 * onUserInfoUpdate, onUserLogin and onUserLogout callbacks, which call bindUserInfo, onTabsBind
 * and showLoggedOutHeader. Scrolling the app bar past 30dp flips the header into its collapsed
 * style, and that state is kept in statusBarStyle and isLightStatus so onResume and
 * updateSharePermission can reapply it. Most taps are gated on login and open AuthActivity
 * otherwise, and almost every tap reports an event through AnalysisApi or anlsClick.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import app.binding.EditInfoBinding
import app.binding.FragmentMineV2Binding
import app.binding.MineFunctionEntranceBinding
import app.binding.MineHeaderV2Binding
import app.binding.MineInfoV2Binding
import app.core.UserSession
import app.model.state.ItemState
import app.profile.DemoFragment
import app.profile.LoginPromptFragment
import app.profile.MineTabsFragment
import app.profile.adapter.MineContentPagerAdapter
import app.profile.adapter.ProfileTagAdapter
import app.profile.adapter.TagBean
import app.profile.adapter.VipAndLadderAdapter
import app.profile.formatTabNumber
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.ClipboardUtils
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.bindExposure
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.extensions.setDrawableTint
import com.brimemex.dls.marble.common.extensions.setImageRes
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.extensions.setTextRes
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.download.MaterialsDownloadActivity
import com.brimemex.dls.marble.moudle.homepage.mine.bean.TabData
import com.brimemex.dls.marble.moudle.homepage.mine.join.JoinStudyActivity
import com.brimemex.dls.marble.moudle.homepage.msg.SessionListActivity
import com.brimemex.dls.marble.moudle.homepage.signin.SignInViewModel
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.payment.ui.RedemptionCenterActivity
import com.brimemex.dls.marble.moudle.profile.list.ListFragment
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.alleTor.CommonAlleTorActivity
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.teen.TeenModeActivity
import com.brimemex.dls.marble.moudle.teen.TeenModeTurnedOnActivity
import com.brimemex.dls.marble.moudle.ugc.list.CountFormatter
import com.brimemex.dls.marble.moudle.user.achieve.AchieveActivity
import com.brimemex.dls.marble.moudle.user.follow.FansActivity
import com.brimemex.dls.marble.moudle.user.follow.FollowActivity
import com.brimemex.dls.marble.moudle.user.medal.MedalActivity
import com.brimemex.dls.marble.moudle.user.order.MyOrderActivity
import com.brimemex.dls.marble.moudle.user.person.ProfileActivity
import com.brimemex.dls.marble.moudle.user.person.UserProfileActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.person.bean.VipAndLadderType
import com.brimemex.dls.marble.moudle.user.person.bean.VipAndLadderViewBean
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserViewModel
import com.brimemex.dls.marble.moudle.user.setting.SettingActivity
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager
import com.google.gson.Gson
import app.prefs.config.AppInitManager
import app.praise.PraiseDialog
import image3.ImageLoader
import image3.ImageRequestBuilder
import state.EventCenter
import status.handler.StatusHandler
import task.TaskViewModel
import tracker.GlobalTracker

class MineFragmentV2 : BaseFragment(), StudyPlanAnalytics {
    /**
     * Obtained with activityViewModels, so it is the host activity's instance rather than one
     * owned by this fragment; its sign-in state decides whether tvTaskCenter or llCheckIn is
     * shown.
     */
    private val signInViewModel: SignInViewModel by activityViewModels()

    /**
     * Stays empty until the first app bar offset callback; while it is empty, onResume leaves the
     * status bar icons untouched.
     */
    private var statusBarStyle: String = ""

    /**
     * Assigned in loadData; observe() and every refresh read it, so loadData must run before
     * initViews reaches observe(), or the lateinit access throws.
     */
    private lateinit var userViewModel: UserViewModel

    /**
     * Also assigned in loadData; used only by the tvSignIn click to complete task 18.
     */
    private lateinit var taskViewModel: TaskViewModel

    private lateinit var binding: FragmentMineV2Binding
    /**
     * Built in onTabsBind. It is reused while the tab count stays the same and recreated when the
     * count changes; onUserLogout sets it to null so the next tab data builds a fresh adapter with
     * the new user id.
     */
    internal var pagerAdapter: MineContentPagerAdapter? = null
    /**
     * Holds the listener, the page callback and the mediator from the last onTabsBind, so the next
     * bind can remove or detach them first; without that, each rebind would stack one more.
     */
    private var tabSelectedListener: XTabLayout.OnTabSelectedListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Last collapse state from the offset listener; updateSharePermission passes it to
     * updateHeaderStyle so restyling after login changes keeps the current collapsed or expanded
     * look.
     */
    private var isLightStatus: Boolean = false

    /**
     * Backing list for tagFlowLayout, rebuilt by bindUserInfo in adapter order; the tag click
     * listener looks tags up by position here, so order must match what the adapter shows (type 1
     * gender, 2 location, 3 identification).
     */
    private val infoTags = mutableListOf<TagBean>()

    override fun createContentView(
        inflater: LayoutInflater,
        rootView: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with a ContextThemeWrapper so the layout resolves its theme
        // attributes against R.style.MyTheme, whatever theme the host activity uses.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.MyTheme))
        binding = FragmentMineV2Binding.inflate(themedInflater, rootView, false)
        return binding.root
    }

    /**
     * The page fragment at the ViewPager2's current index, as the adapter's getFragment returns
     * it; null while no pagerAdapter exists, for example before the first tab data or after
     * logout.
     */
    val currentFragment: Fragment?
        get() = pagerAdapter?.getFragment(binding.viewpager.currentItem)

    /**
     * Read fresh from UserSession on every access, so a teen-mode change is picked up by the next
     * call without any cached flag.
     */
    private val isTeenModeOn: Boolean
        get() = UserSession.instance.isYoungModeOpen()

    fun refreshTeenModeButtonState() {
        binding.tvCloseTeenMode.visibility = if (isTeenModeOn) View.VISIBLE else View.GONE
    }

    /**
     * Only hides the task center and check-in entries; showing them again is left to the sign-in
     * state observer, which rechecks teen mode itself.
     */
    fun updateTeenModeViews() {
        if (isTeenModeOn) {
            binding.tvTaskCenter.visibility = View.GONE
            binding.llCheckIn.visibility = View.GONE
        }
        refreshTeenModeButtonState()
    }

    /**
     * Keeps the base status handler but swaps in the loading_mine layout, which appears when
     * stateLiveData emits 1 and showLoading runs.
     */
    override fun createStatusHandler(progressViewGroup: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(progressViewGroup)
        val loadingView = layoutInflater.inflate(R.layout.loading_mine, null)
        statusHandler.setLoadingView(loadingView)
        return statusHandler
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        // Registered with this fragment as owner, so a redeem result reported anywhere through
        // CommonCallbackManager reloads the user info shown here.
        val onRedeemResultCallback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
            refreshUserInfo()
        }
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, onRedeemResultCallback)

        val currentBinding: FragmentMineV2Binding = binding

        //发布入口
        currentBinding.imgPublish.setOnClickListener {
            // Publishing starts regardless of login; the tracked state is "1" when logged in and
            // "0" otherwise.
            GlobalTracker.startPublish()
            AnalysisApi.trackItem(
                "",
                "publishEntry",
                "state",
                if (UserSession.instance.isLoggedIn()) "1" else "0"
            )
        }

        //下拉刷新
        currentBinding.srlMine.setOnRefreshListener {
            // Pull-to-refresh reloads user info and, when the current page is a MineTabsFragment,
            // the inner list currently shown; finishRefresh runs at once, so the spinner stops
            // without waiting for either load to return.
            refreshUserInfo()
            currentFragment?.let {
                if (it is MineTabsFragment)
                    (it.getCurrentFragment() as ListFragment?)?.refreshData()
            }
            it.finishRefresh()
        }

        // Runs before the listeners below, so handlers set later on the same views (ivSendMessage)
        // replace the ones set in initTopBar.
        initTopBar()

        // verticalOffset is 0 when fully expanded and grows negative as the bar collapses. At 3x
        // density, 30dp is 90px, so an offset of -45 keeps the dark header and -120 switches to
        // the light one. The callback fires on every offset change, so one branch reruns while
        // scrolling.
        currentBinding.tabLay.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxAbOffset = ResUtils.dpToPx(30f)
            if (-verticalOffset > maxAbOffset) {
                statusBarStyle = "LightStatus"
                BarUtils.setStatusBarLightIcons(requireActivity().window)
                // An opaque white top bar plus updateHeaderStyle(true) gives dark icons and text
                // on white once collapsed.
                currentBinding.viewTopBar.setBackgroundColor(Color.WHITE)
                updateHeaderStyle(true)
                isLightStatus = true
            } else {
                statusBarStyle = "DarkStatus"
                BarUtils.clearStatusBarLightIcons(
                    requireActivity().window
                )
                // 0x00FFFFFF is white with zero alpha, so the top bar turns fully transparent and
                // the header background shows through.
                currentBinding.viewTopBar.setBackgroundColor(0x00FFFFFF)
                updateHeaderStyle(false)
                isLightStatus = false
            }
        })

        val headBindingV2: MineHeaderV2Binding = currentBinding.layoutMineHeaderV2
        headBindingV2.run {
            // Logged out, a tap opens auth and reports state 0; logged in, it opens PraiseDialog
            // with the formatted count currently shown in tvPraise and reports state 1.
            llPraise.setOnClickListener {
                if (isNotLoggedIn) {
                    openAuthActivity()
                    anlsClick("bePraised", "我的页面获赞点击", "") {
                        it["state"] = 0
                    }
                } else {
                    PraiseDialog(requireActivity(), tvPraise.text.toString()).show()
                    anlsClick("bePraised", "我的页面获赞点击", "") {
                        it["state"] = 1
                    }
                }
            }

            llFollow.setOnClickListener {
                // The click is reported before the login check, so logged-out taps are counted
                // too, with no state parameter; fans behaves the same way.
                anlsClick("followWithInterest", "我的页面关注点击", "")
                if (isNotLoggedIn) {
                    openAuthActivity()
                } else {
                    FollowActivity.actionStart(requireActivity())
                }
            }

            llFans.setOnClickListener {
                anlsClick("fans", "我的页面粉丝点击", "")
                if (isNotLoggedIn) {
                    openAuthActivity()
                } else {
                    FansActivity.actionStart(requireActivity())
                }
            }
        }

        //进入任务中心
        currentBinding.llCheckIn.setOnClickListener {
            // A signIn value of 0 reports type "1"; any other value, including a null userInfo or
            // award (null is not equal to 0), reports type "2". Either way the task center opens
            // only when logged in.
            if (UserSession.instance.userInfo?.award?.signIn == 0) {
                AnalysisApi.click(this@MineFragmentV2, "", "signIn", "state", "1", "type", "1")
            } else {
                AnalysisApi.click(this@MineFragmentV2, "", "signIn", "state", "1", "type", "2")
            }
            runIfLoggedIn { TaskActivity.start(this@MineFragmentV2) }
        }

        currentBinding.tvTaskCenter.setOnClickListener {
            // Uses the current sign-in LiveData value; true reports "1", and false or a
            // not-yet-set null reports "0".
            AnalysisApi.trackItem(
                "",
                "assignmentIcon",
                "state",
                if (signInViewModel.getSignInState().value == true) "1" else "0"
            )
            runIfLoggedIn { TaskActivity.start(this@MineFragmentV2) }
        }

        val infoBindingV2: MineInfoV2Binding = currentBinding.layoutMineInfo
        infoBindingV2.run {
            // The edit button is forced visible with fixed text, background and color; logged in,
            // it opens ProfileActivity with state 1, and logged out, throttleLoginClick opens auth
            // before reporting state 0.
            tvUserFocusStatus.visibility = View.VISIBLE
            tvUserFocusStatus.text = ResUtils.getString(R.string.edit)
            tvUserFocusStatus.setBackgroundResource(R.drawable.shape_roundrect_13dp_eff1f5)
            tvUserFocusStatus.setTextColor(ResUtils.getColor(R.color.color_212937))
            tvUserFocusStatus.throttleLoginClick({
                ProfileActivity.start(requireActivity())
                anlsClick("editProfile", "我的页面编辑资料点击", "") {
                    it["state"] = 1
                }
            }) {
                anlsClick("editProfile", "我的页面编辑资料点击", "") {
                    it["state"] = 0
                }
            }

            tvSignIn.setOnClickListener {
                val value = UserSession.instance.userInfo
                if (value?.award?.signIn == 0) {
                    // Completes task 18 only while the award says not yet signed in; the event
                    // still reports, with type "2", when already signed in.
                    taskViewModel.completeTask(18)
                    AnalysisApi.click(this@MineFragmentV2, "", "signIn", "state", "1", "type", "1")
                } else {
                    AnalysisApi.click(this@MineFragmentV2, "", "signIn", "state", "1", "type", "2")
                }
            }

            // avatarView belongs to the outer binding even though it is wired inside this scope.
            // Logged in, it starts UserProfileActivity with request code 17, which
            // onActivityResult matches to upload the new avatar.
            currentBinding.avatarView.setOnClickListener {
                if (isNotLoggedIn) {
                    // Avatar, username and location taps pass activeTrigger true to AuthActivity;
                    // the other login prompts on this page use the default false.
                    openAuthActivity(true)
                    anlsClick("myPicture", "我的页面头像点击", "") {
                        it["state"] = 0
                    }
                } else {
                    UserProfileActivity.actionStart(
                        requireActivity(),
                        17,
                        UserSession.instance.userInfo?.image,
                    )
                    anlsClick("myPicture", "我的页面头像点击", "") {
                        it["state"] = 1
                    }
                }
            }

            tvUsername.setOnClickListener {
                if (isNotLoggedIn) {
                    openAuthActivity(true)
                    anlsClick("userName", "我的页面用户名点击", "") {
                        it["state"] = 0
                    }
                } else {
                    ProfileActivity.start(requireActivity())
                    anlsClick("userName", "我的页面用户名点击", "") {
                        it["state"] = 1
                    }
                }
            }

            tagFlowLayout.setOnTagClickListener { view, position, flowLayout ->
                val tagBean = infoTags.getOrNull(position)
                if (tagBean?.type == 2) {
                    anlsClick("location", "我的页面所在地点击", "")
                    if (isNotLoggedIn) openAuthActivity(true)
                    else ProfileActivity.start(requireActivity())
                }
                true
            }

            // Opens the achievements screen for logged-in users; no analytics are sent for this
            // tap.
            tvLevel.setOnClickListener {
                if (isNotLoggedIn) {
                    openAuthActivity()
                } else {
                    AchieveActivity.actionStart(requireActivity())
                }
            }

            tvSignature.setOnClickListener {
                if (isNotLoggedIn) {
                    openAuthActivity()
                    anlsClick("mySignature", "我的页面个人签名点击", "") {
                        it["state"] = 0
                    }
                } else {
                    ProfileActivity.start(requireActivity())
                    anlsClick("mySignature", "我的页面个人签名点击", "") {
                        it["state"] = 1
                    }
                }
            }
        }

        val editInfoBinding: EditInfoBinding = currentBinding.layoutEditInfo
        editInfoBinding.run {
            // The send-message button from the shared edit-info layout is hidden on this page.
            sendMessage.visibility = View.GONE

            editUserInfo.throttleLoginClick({
                ProfileActivity.start(requireActivity())
                anlsClick("editProfile", "我的页面编辑资料点击", "") {
                    it["state"] = 1
                }
            }) {
                anlsClick("editProfile", "我的页面编辑资料点击", "") {
                    it["state"] = 0
                }
            }
        }

        //消息中心
        currentBinding.ivSendMessage.throttleLoginClick({
            if (isTeenModeOn) {
                TeenModeTurnedOnActivity.actionStart(requireActivity(), "消息中心")
            } else {
                SessionListActivity.start(requireActivity() as ActivityContext)
                anlsClick("messageIcon", "我的页面消息点击", "") {
                    it["state"] = 1
                }
            }
        }) {
            anlsClick("messageIcon", "我的页面消息点击", "") {
                it["state"] = 0
            }
        }

        // A horizontal list with a PagerSnapHelper, so VIP and ladder cards settle one at a time
        // when swiped.
        infoBindingV2.rvVipAndLadder.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        infoBindingV2.rvVipAndLadder.enableHorizontalTouchIntercept()
        infoBindingV2.rvVipAndLadder.bindExposure(this)
        PagerSnapHelper().attachToRecyclerView(infoBindingV2.rvVipAndLadder)
        // The close-teen-mode button, shown only in teen mode by refreshTeenModeButtonState, opens
        // TeenModeActivity.
        currentBinding.tvCloseTeenMode.setOnClickListener {
            AnalysisApi.click(this@MineFragmentV2, "", "closeTeenMode")
            TeenModeActivity.actionStart(requireActivity())
        }
        // Called last, after every listener exists; it depends on userViewModel having been
        // assigned in loadData.
        observe()
    }

    /**
     * Keeps the follow indicator and send-message button hidden on this page; called from
     * initTopBar.
     */
    fun hideFollowViews() {
        val infoBindingV2: MineInfoV2Binding = binding.layoutMineInfo
        infoBindingV2.ivFollowed.visibility = View.GONE
        infoBindingV2.tvSendMsg.visibility = View.GONE
    }

    /**
     * Applies the expanded header style and the login-dependent share visibility as of
     * initialization; later login changes are applied again through updateSharePermission.
     */
    fun initTopBar() {
        hideFollowViews()
        updateHeaderStyle(false)
        binding.run {
            tvMineShare.setOnClickListener { onShareClick() }
            tvMineShare.visibility = if (!isNotLoggedIn) View.VISIBLE else View.GONE

            ivSettings.setOnClickListener {
                SettingActivity.actionStart(requireActivity())
                anlsClick("setting", "我的页面设置点击", "")
            }

            //消息中心
            ivSendMessage.throttleLoginClick({
                SessionListActivity.start(requireActivity() as ActivityContext)
                anlsClick("messageIcon", "我的页面消息点击", "") {
                    it["state"] = 1
                }
            }) {
                anlsClick("messageIcon", "我的页面消息点击", "") {
                    it["state"] = 0
                }
            }

            val functionEntrance: MineFunctionEntranceBinding = layoutMineInfo.functionEntrance
            functionEntrance.run {
                // Each function entrance is wrapped in ThrottleClickListener, tracks its event
                // first, then opens its screen only for logged-in users and sends the others to
                // auth.
                txtMyOrder.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    AnalysisApi.trackItem("", "myOrder")
                    runIfLoggedIn { MyOrderActivity.actionStart(requireActivity()) }
                }))

                //资料下载
                txtDownload.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    AnalysisApi.trackItem("", "documentDownload")
                    runIfLoggedIn {
                        val context = requireContext()
                        MaterialsDownloadActivity.actionStart(context)
                    }
                }))

                txtRedemptionCode.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    AnalysisApi.trackItem("", "exchangeCode")
                    runIfLoggedIn { RedemptionCenterActivity.actionStart(requireContext()) }
                }))

                txtJoinStudy.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    AnalysisApi.trackItem("", "afterSalesWeChat")
                    runIfLoggedIn { JoinStudyActivity.actionStart(requireContext()) }
                }))

                txtAlleTor.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                    AnalysisApi.trackItem("", "starCurrencyMall")
                    runIfLoggedIn {
                        // Uses the configured portrait URL when handleLink2 reports true; a
                        // missing URL, or a false or null result, falls back to
                        // CommonAlleTorActivity.
                        val starMallUrl = AppInitManager.configLiveData.value?.starMallPortraitUrl
                        val handled = if (starMallUrl != null) handleLink2(starMallUrl) == true else false
                        if (!handled) {
                            CommonAlleTorActivity.start(requireContext())
                        }
                    }
                }))
            }
        }
    }

    private fun observe() {
        // The unread badge is anchored to the top end of llMessage with offsets 6 and 0; the
        // user-info observer hides it in teen mode.
        val badgeView = IM.initMessageBadge(this, binding.llMessage, Gravity.END or Gravity.TOP, 6f, 0f)

        // State 1 shows the loading view; 0 and -1 both show content, and any other value changes
        // nothing.
        userViewModel.stateLiveData.observe(this) { state ->
            if (state == 1) {
                showLoading()
            } else if (state == -1) {
                showContent()
            } else if (state == 0) {
                showContent()
            }
        }

        userViewModel.tabDataLiveData.observeInView(this) { onTabsBind(it) }

        // Tabs 1 and 2 are likes and favorites outside teen mode, and their lock icons follow the
        // fresh privacy flags. The tabCount guards skip this in teen mode, where onTabsBind builds
        // a single tab.
        userViewModel.userInfoLiveData.observeInView(this) { userInfo ->
            val tabLayout = binding.xTabLayout
            if (tabLayout.tabCount > 1) {
                tabLayout.getTabAt(1)?.getCustomView()?.let { tabView ->
                    tabLayout.getTabAt(1)?.setCustomView(
                        setTabIconVisibility(tabView, 1, userInfo.isFavorOpen, userInfo.isLikeOpen)
                    )
                }
            }
            if (tabLayout.tabCount > 2) {
                tabLayout.getTabAt(2)?.getCustomView()?.let { tabView ->
                    tabLayout.getTabAt(2)?.setCustomView(
                        setTabIconVisibility(tabView, 2, userInfo.isFavorOpen, userInfo.isLikeOpen)
                    )
                }
            }
            updateSharePermission()
            updateTeenModeViews()
            signInViewModel.checkSignIn()
            // The unread badge is hidden in teen mode and shown otherwise, each time user info
            // arrives.
            badgeView.visibility = if (isTeenModeOn) View.GONE else View.VISIBLE
        }

        // On errorStatus the pager and tabs give way to the container, and a DemoFragment is put
        // there only when logged in. Any other status restores the pager and tabs and hides the
        // container.
        userViewModel.errorStateLiveData.observeInViewNonNull(this) { status ->
            if (status == UserViewModel.errorStatus) {
                binding.fragmentContainer.visibility = View.VISIBLE
                binding.xTabLayout.visibility = View.GONE
                binding.viewpager.visibility = View.GONE
                if (UserSession.instance.isLoggedIn()) {
                    val demoFragment = DemoFragment.newInstance()
                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.fragment_container, demoFragment, demoFragment::class.java.canonicalName)
                    // The transaction goes through the activity's fragment manager;
                    // commitAllowingStateLoss does not throw after state is saved, but the change
                    // may be lost if the activity is recreated.
                    transaction.commitAllowingStateLoss()
                }
            } else {
                binding.viewpager.visibility = View.VISIBLE
                binding.fragmentContainer.visibility = View.GONE
                binding.xTabLayout.visibility = View.VISIBLE
            }
        }

        //获取eventbus数据更新
        EventCenter.uiStates().observe(this, EventObserver {
            // Both EventCenter streams simply trigger a user-info reload.
            refreshUserInfo()
        })

        EventCenter.outcomes().observe(this, EventObserver {
            UserSession.instance.userInfo
            //更新用户信息
            refreshUserInfo()
        })

        // Visibility table: teen mode hides both entries; true shows the task center and hides
        // check-in; false shows check-in and hides the task center.
        signInViewModel.getSignInState().observe(this) { show ->
            if (isTeenModeOn) {
                binding.tvTaskCenter.visibility = View.GONE
                binding.llCheckIn.visibility = View.GONE
            } else if (show) {
                binding.tvTaskCenter.visibility = View.VISIBLE
                binding.llCheckIn.visibility = View.GONE
            } else {
                binding.tvTaskCenter.visibility = View.GONE
                binding.llCheckIn.visibility = View.VISIBLE
            }
        }

        // The order entry's red dot appears while the summary says an address still needs to be
        // saved.
        userViewModel.summaryLiveData.observe(this) { status ->
            binding.layoutMineInfo.functionEntrance.redDotOrder.visibility =
                if (status.isNeedSaveAddress) View.VISIBLE else View.GONE
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Both view models are scoped to this fragment through ViewModelProvider(this), unlike
        // signInViewModel, which is shared with the activity.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        taskViewModel = ViewModelProvider(this).get(TaskViewModel::class.java)
        refreshUserInfo()
    }

    /**
     * Does nothing without a cached userInfo, so logged-out users trigger no requests; in that
     * case the logged-out header comes from onResume or onUserLogout.
     */
    private fun refreshUserInfo() {
        if (UserSession.instance.userInfo != null) {
            IM.refreshUnreadCount()
            userViewModel.refreshUserInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateLevelView(value: UserInfo) {
        val infoBindingV2: MineInfoV2Binding = binding.layoutMineInfo

        if (value.award!!.level != 0) {
            infoBindingV2.tvLevel.visibility = View.VISIBLE
            infoBindingV2.tvLevel.text = "Lv." + value.award!!.level
        } else {
            infoBindingV2.tvLevel.visibility = View.GONE
        }
        if (isTeenModeOn) {
            infoBindingV2.tvMedalNumber.visibility = View.GONE
        } else {
            infoBindingV2.tvMedalNumber.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches the avatar request code 17; an OK result must carry a "remote_file_name" extra,
        // which is passed to updateAvatar. super still runs for every request code.
        if (requestCode == 17
            && resultCode == Activity.RESULT_OK
        ) {
            val remoteFile = data!!.getStringExtra("remote_file_name")
            userViewModel.updateAvatar(remoteFile!!)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view with pageType "1" in teen mode and "0" otherwise.
        AnalysisApi.pageShow(
            this,
            "minePage",
            "pageType",
            if (UserSession.instance.isYoungModeOpen()) "1" else "0"
        )
        GlobalPopupManager.obtainNewPopup("minePage", requireActivity())

        //检查最新订单
        userViewModel.checkOrder()
        // Login state and teen mode may have changed while the page was hidden, so header, share
        // and function-entrance visibility are recomputed on every resume.
        updateSharePermission()

        // Rebuilds the logged-out header and login prompt on each resume while no userInfo is
        // cached.
        if (UserSession.instance.userInfo == null) {
            showLoggedOutHeader()
        }
        // Reapplies the status bar icons matching the last collapse state, since other screens may
        // have changed them; with the initial empty value neither branch runs.
        if (statusBarStyle == "LightStatus") {
            BarUtils.setStatusBarLightIcons(requireActivity().window)
        } else if (statusBarStyle == "DarkStatus")
            BarUtils.clearStatusBarLightIcons(
                requireActivity().window
            )
    }

    // 用户信息更新
    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        // A null update is ignored and leaves the current views as they are.
        if (userInfo != null) bindUserInfo(userInfo)
    }

    // 用户登陆成功后的回调
    override fun onUserLogin(userInfo: UserInfo?) {
        // pagerAdapter is not cleared here; onUserLogout already set it to null, so the next tab
        // data builds a fresh one.
        refreshUserInfo()
        updateSharePermission()
        refreshTeenModeButtonState()
    }

    // 用户退出登陆（登录失效）回调
    override fun onUserLogout() {
        showLoggedOutHeader()
        // Dropping the adapter forces onTabsBind to build a new one with the next user's id
        // instead of reusing one tied to the previous user.
        pagerAdapter = null
        updateSharePermission()
        refreshTeenModeButtonState()
    }

    //绑定用户信息
    @SuppressLint("SetTextI18n")
    fun bindUserInfo(userInfo: UserInfo) {
        // Undoes the logged-out layout by showing the pager and tabs and hiding the fragment
        // container that held the login prompt.
        val currentBinding: FragmentMineV2Binding = binding
        currentBinding.viewpager.visibility = View.VISIBLE
        currentBinding.xTabLayout.visibility = View.VISIBLE
        currentBinding.fragmentContainer.visibility = View.GONE

        //头像数据加载
        userInfo.userAvatarInfo?.let {
            currentBinding.avatarView.bindUser(it)
        }

        //背景大图加载
        currentBinding.ivHeaderBg.visibility = View.VISIBLE
        // The header background loads from the user's background URL, with bg_mine_header as
        // placeholder.
        ImageLoader.newRequest(requireActivity())
            .url(userInfo.background)
            .placeholderRes(R.drawable.bg_mine_header)
            .into(currentBinding.ivHeaderBg)
            .load()

        //编辑模块数据
        val infoBindingV2: MineInfoV2Binding = currentBinding.layoutMineInfo
        infoBindingV2.run {
            tvUserFocusStatus.visibility = View.VISIBLE
            tvUsername.text = userInfo.name
            tvUsername.setTextColorRes(R.color.color_212937)
            tvSignIn.visibility = View.GONE

            layoutLoginInfo.visibility = View.VISIBLE
            // Rebuilt on every bind. Gender is added when non-blank, location always (with a
            // prompt text when the address is empty), and identification when non-empty; a user
            // with only a gender gets two tags, with location at position 1.
            infoTags.clear()
            if (!userInfo.gender.isNullOrBlank()) {
                infoTags.add(TagBean(1, userInfo.gender!!))
            }

            var location = "添加你的所在地"
            if (!userInfo.address.isNullOrEmpty()) {
                location = userInfo.address!!
            }
            infoTags.add(TagBean(2, location))
            if (!userInfo.identification.isNullOrEmpty()) {
                infoTags.add(TagBean(3, userInfo.identification!!))
            }
            if (infoTags.isNotEmpty()) {
                tagFlowLayout.visibility = View.VISIBLE
                tagFlowLayout.adapter = ProfileTagAdapter(infoTags)
            } else {
                tagFlowLayout.visibility = View.GONE
            }

            //勋章
            llMedal.setOnClickListener {
                MedalActivity.actionStart(
                    requireActivity(),
                    userInfo.userId!!,
                    true
                )
                anlsClick("myMedal", "我的页面勋章点击")
            }

            llMedal.visibility = View.VISIBLE
            tvMedalNumber.text = "我的勋章"
            // In effect the check requires a non-empty medal list. Only the first three medals are
            // loaded, one per slot, and any further entries are skipped.
            if (userInfo.award?.medalList != null && userInfo.award?.medalList?.isNotEmpty() == true && (userInfo.award?.medalList?.size)!! > 0
            ) {
                val num = userInfo.award!!.medalList!!.size
                for (i in 0 until num) {
                    if (i == 0) {
                        ivMedalOne.setBackgroundResource(
                            R.drawable.icon_mine_medal_bg
                        )
                        ImageRequestBuilder(requireActivity())
                            .url(userInfo.award!!.medalList!![i].icon)
                            .into(ivMedalOne)
                            .load()
                    } else if (i == 1) {
                        ivMedalTwo.setBackgroundResource(
                            R.drawable.icon_mine_medal_bg
                        )
                        ImageRequestBuilder(requireActivity())
                            .url(userInfo.award!!.medalList!![i].icon)
                            .into(ivMedalTwo)
                            .load()
                    } else if (i == 2) {
                        ivMedalThree.setBackgroundResource(
                            R.drawable.icon_mine_medal_bg
                        )
                        ImageRequestBuilder(requireActivity())
                            .url(userInfo.award!!.medalList!![i].icon)
                            .into(ivMedalThree)
                            .load()
                    }
                }
            }

            // updateLevelView needs a non-null award, so without one the level label is simply
            // hidden.
            if (userInfo.award != null) {
                updateLevelView(userInfo)
            } else {
                tvLevel.visibility = View.GONE
            }


            // An empty or null signature shows the signature tip in grey instead.
            if (!TextUtils.isEmpty(userInfo.signature)) {
                tvSignature.setTextColor(ResUtils.getColor(R.color.color_212937))
                tvSignature.text = userInfo.signature
            } else {
                tvSignature.setTextColor(ResUtils.getColor(R.color.color_737a88))
                tvSignature.text = getString(R.string.signature_tip)
            }

            //vip会员
            if (userInfo.ladderVip?.vip != true) {
                ivVipGray.visibility = View.VISIBLE
                animVip.visibility = View.GONE
                ivVipGray.setOnClickListener {
                    if (isNotLoggedIn) {
                        openAuthActivity()
                        return@setOnClickListener
                    }
                    val linkUrl = userInfo.ladderVip?.newLinkUrl
                    if (linkUrl != null) {
                        handleLink2(linkUrl)
                    }
                    openPayment()
                }
            } else {
                // Active VIPs see the animation instead, and its click also reports the
                // laddervipicon event.
                ivVipGray.visibility = View.GONE
                animVip.visibility = View.VISIBLE
                animVip.playAnimation()
                animVip.setOnClickListener {
                    val linkUrl = userInfo.ladderVip?.newLinkUrl
                    if (linkUrl != null) {
                        handleLink2(linkUrl)
                    }
                    openPayment()
                    anlsClick("laddervipicon", "已开通主态昵称右侧「vip」点击")
                }
            }
            //绑定vip卡片
            bindVipCards(userInfo)
            // Teen mode uses INVISIBLE rather than GONE, so the header keeps its space while
            // hidden.
            if (isTeenModeOn) {
                currentBinding.layoutMineHeaderV2.root
                    .visibility = View.INVISIBLE
            } else {
                currentBinding.layoutMineHeaderV2.root
                    .visibility = View.VISIBLE
            }
        }
        // The star-mall entrance follows isShowStarMall, and an exposure event is sent each time
        // it is shown, if AnalysisApi has a current owner.
        currentBinding.layoutMineInfo.functionEntrance.txtAlleTor.visibility =
            if (userInfo.isShowStarMall) View.VISIBLE else View.GONE
        //Showed the starMall
        if (userInfo.isShowStarMall) {
            AnalysisApi.currentOwner()?.let {
                AnalysisApi.expose(it, "starCurrencyMall")
            }
        }

        with(currentBinding.layoutMineHeaderV2) {
            // Counts go through CountFormatter, replacing the "--" placeholders that
            // showLoggedOutHeader sets.
            tvPraise.text = CountFormatter.formatCount(userInfo.likesNum)
            tvFollow.text = CountFormatter.formatCount(userInfo.focusNum)
            tvFans.text = CountFormatter.formatCount(userInfo.fansNum)
        }
    }

    /**
     * Builds at most two cards: a VIP bean derived from ladderVip, then the ladderCard object
     * itself. A new adapter is created and attached on every call, so the previous card list is
     * dropped entirely.
     */
    fun bindVipCards(user: UserInfo) {
        val infoBindingV2: MineInfoV2Binding = binding.layoutMineInfo
        infoBindingV2.vipArea.visibility = View.VISIBLE
        val items = ArrayList<VipAndLadderViewBean>()
        if (user.ladderVip != null) {
            val bean = VipAndLadderViewBean()
            val vip = user.ladderVip
            bean.title = vip?.title
            bean.subTitle = vip?.subTitle
            bean.price = vip?.price

            // "Buy now" shows only for a non-VIP with no expiry time: vip false and expireTime
            // null gives buy_now with newVip true, while vip false with an expireTime set gives
            // re_buy with newVip false.
            val showBuy = !vip.vip && vip.expireTime == null
            bean.butText = ResUtils
                .getString(
                    if (showBuy) R.string.buy_now else R.string.re_buy
                )

            bean.vipNewLinkUrl = vip.newLinkUrl
            bean.vipRenewLinkUrl = vip.renewLinkUrl
            bean.linkUrl = vip.linkUrl
            bean.newVip = showBuy
            bean.type = VipAndLadderType.VIP
            bean.vip = vip
            items.add(bean)
        }
        if (user.ladderCard != null) {
            val card = user.ladderCard
            // The ladder card from userInfo is tagged in place, so the same object held in the
            // user data is mutated, not a copy made here.
            card.type = VipAndLadderType.LADDER
            items.add(card)
        }

        // In the first callback a VIP card opens the new-member or renewal link depending on
        // newVip and then records the payment source. Any other card opens its linkUrl and reports
        // state 1 or 0 from hasLadder.
        val adapter = VipAndLadderAdapter({ bean ->
            if (bean != null && bean.type == VipAndLadderType.VIP) {
                if (bean.newVip == true) {
                    bean.vipNewLinkUrl?.let { handleLink2(it) }
                    anlsClick("immediatelyBuy", "未开通学习会员入口点击", "studyVip")
                } else {
                    bean.vipRenewLinkUrl?.let { handleLink2(it) }
                    anlsClick("studyVipCard", "已开通主态会员卡片点击", "studyVip")
                }
                openPayment()
            } else {
                bean?.linkUrl?.let { handleLink2(it) }
                val state = if (bean?.hasLadder == true) 1 else 0
                AnalysisApi.currentOwner()?.let {
                    AnalysisApi.click(it, "ladderCardModule", "ladderCard", "state", state.toString())
                }
            }
        }, { bean ->
            if (bean != null && bean.type == VipAndLadderType.VIP) {
                bean.vipNewLinkUrl?.let { handleLink2(it) }

                if (bean.newVip == true) {
                    anlsClick("immediatelyBuy", "未开通学习会员入口点击", "studyVip")
                } else {
                    val state = if (bean.vip?.vip == true) 1 else 0
                    anlsClick("immediatelyCharge", "已开通主态会员卡片点击", "studyVip") {
                        it["state"] = state
                    }
                }
                openPayment()
            } else {
                bean?.linkUrl?.let { handleLink2(it) }
                val state = if (bean?.hasLadder == true) 1 else 0
                AnalysisApi.currentOwner()?.let {
                    AnalysisApi.click(it, "ladderCardModule", "ladderCard", "state", state.toString())
                }
            }
        })
        infoBindingV2.rvVipAndLadder.adapter = adapter
        adapter.updateAll(items)
    }

    //更新未登录的状态 fragment
    private fun showLoggedOutHeader() {
        val currentBinding: FragmentMineV2Binding = binding
        currentBinding.viewpager.visibility = View.GONE
        currentBinding.xTabLayout.visibility = View.GONE

        //用户头像信息置空
        currentBinding.avatarView.bindUser(null)
        currentBinding.ivHeaderBg.visibility = View.VISIBLE
        currentBinding.viewHeaderMask.visibility = View.GONE
        currentBinding.ivHeaderBg.setImageRes(R.drawable.bg_mine_header)

        //数据清空
        val headBinding: MineHeaderV2Binding = currentBinding.layoutMineHeaderV2
        headBinding.run {
            tvPraise.text = "--"
            tvFollow.text = "--"
            tvFans.text = "--"
        }

        //用户模块数据清空
        val infoBindingV2: MineInfoV2Binding = currentBinding.layoutMineInfo
        infoBindingV2.run {
            tvUsername.text = getString(R.string.login_or_register)
            tvUsername.setTextColor(ResUtils.getColor(R.color.color_f75252))
            tvUserFocusStatus.visibility = View.GONE
            tvLevel.visibility = View.GONE
            tvSignature.text = getString(R.string.login_tip)
            tvSignIn.visibility = View.GONE
            layoutLoginInfo.visibility = View.VISIBLE
            vipArea.visibility = View.GONE
            llMedal.visibility = View.GONE
            tvMedalNumber.text = "我的勋章"
            ivMedalOne.setImageResource(R.drawable.icon_mine_medal)
            ivMedalTwo.setImageResource(R.drawable.icon_mine_medal)
            ivMedalThree.setImageResource(R.drawable.icon_mine_medal)

            ivVipGray.visibility = View.GONE
            animVip.visibility = View.GONE
            tagFlowLayout.visibility = View.GONE

        }

        currentBinding.fragmentContainer
            .visibility = View.VISIBLE

        //弹起登录注册
        val loginPromptFragment = LoginPromptFragment.create()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.fragment_container,
            loginPromptFragment, loginPromptFragment::class.java.canonicalName
        )
        transaction.commitAllowingStateLoss()
    }

    fun updateSharePermission() {
        updateHeaderStyle(isLightStatus)
        // tvMineShare is assigned twice and the later line wins: the button is hidden when logged
        // out or in teen mode. The function entrances are shown only when logged in.
        binding.tvMineShare.visibility = if (!isNotLoggedIn) View.VISIBLE else View.GONE
        binding.layoutMineInfo.functionEntrance.root.visibility = if (!isNotLoggedIn) View.VISIBLE else View.GONE
        binding.tvMineShare.visibility = if (isTeenModeOn || isNotLoggedIn) View.GONE else View.VISIBLE
    }

    /**
     * Collapsed, the header removes the icon backgrounds and tints icons and text dark; expanded,
     * it tints them white over a background shape chosen by login state. The publish button is
     * hidden when logged out or in teen mode.
     */
    private fun updateHeaderStyle(isCollapse: Boolean) {
        binding.run {
            ivSendMessage.setTextRes(if (isNotLoggedIn) R.string.mine_fragment_un_login_msg else R.string.mine_fragment_login_msg)
            if (isNotLoggedIn) {
                imgPublish.visibility = View.GONE
                for (view in arrayOf(ivSettings, ivSendMessage, tvTaskCenter)) {
                    view.setBackgroundRes(if (isCollapse) null else R.drawable.shape_mine_top_icon_un_login_bg)
                    view.setDrawableTint(if (isCollapse) R.color.color_212937 else R.color.white)
                    view.setTextColorRes(if (isCollapse) R.color.color_212937 else R.color.white)
                }
                tvMineShare.setDrawableTint(if (isCollapse) R.color.color_212937 else R.color.white)
                tvMineShare.setTextColorRes(if (isCollapse) R.color.color_212937 else R.color.white)
            } else {
                imgPublish.visibility = View.VISIBLE
                for (view in arrayOf(ivSettings, ivSendMessage, tvTaskCenter)) {
                    view.setBackgroundRes(if (isCollapse) null else R.drawable.shape_more)
                    view.setDrawableTint(if (isCollapse) R.color.color_212937 else R.color.white)
                    view.setTextColorRes(if (isCollapse) R.color.color_212937 else R.color.white)
                }
                tvMineShare.setDrawableTint(if (isCollapse) R.color.color_212937 else R.color.white)
                tvMineShare.setTextColorRes(if (isCollapse) R.color.color_212937 else R.color.white)
            }
            if (isTeenModeOn) {
                imgPublish.visibility = View.GONE
            }
        }
    }

    //切换展示的fragment
    private fun onTabsBind(tabData: TabData) {
        // The container is hidden before the user check, so a call without a user id still hides
        // it and then returns without building tabs.
        binding.fragmentContainer.visibility = View.GONE
        val userInfo = UserSession.instance.userInfo
        if (userInfo == null || userInfo.userId == null) {
            return
        }
        // Outside teen mode there are three tabs with ids 0, 1 and 2 (creations, likes,
        // favorites); teen mode keeps only favorites, which then sits at pager position 0 but
        // still carries id 2. Each item holds its sub-tab list serialized to JSON with Gson.
        val items = ArrayList<ItemState>()
        val gson = Gson()
        if (!isTeenModeOn) {
            items.add(
                ItemState(0, tabData.contentTotalNum, "我的创作", gson.toJson(
                    tabData.tabs
                )
                )
            )
            items.add(
                ItemState(
                    1, tabData.likeTotalNum, "我的喜欢", gson.toJson(
                        tabData.likeTabs
                    ),
                    userInfo.userId?.toLong(), userInfo.isLikeOpen
                )
            )
        }
        items.add(
            ItemState(
                2, tabData.favorTotalNum, "我的收藏", gson.toJson(
                    tabData.favTabs
                ),
                userInfo.userId!!.toLong(), userInfo.isFavorOpen
            )
        )
        val currentBinding: FragmentMineV2Binding = binding
        // The adapter is reused by swapping its list when the tab count is unchanged, and rebuilt
        // otherwise, for example when teen mode moves the count between 3 and 1.
        if (pagerAdapter == null) {
            pagerAdapter = MineContentPagerAdapter(
                items, this, userInfo.userId!!.toLong()
            )
            currentBinding.viewpager.adapter = pagerAdapter
        } else if (pagerAdapter?.personContentList?.size != items.size) {
            pagerAdapter = MineContentPagerAdapter(
                items, this, userInfo.userId!!.toLong()
            )
            currentBinding.viewpager.adapter = pagerAdapter
        } else {
            pagerAdapter?.personContentList = items
        }
        // Both the tab listener and the page callback have empty bodies; removing the old ones
        // first keeps exactly one of each registered after repeated binds.
        tabSelectedListener?.let { currentBinding.xTabLayout.removeOnTabSelectedListener(it) }
        currentBinding.xTabLayout.addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.TabItem) {
            }

            override fun onTabUnselected(tab: XTabLayout.TabItem) {
            }

            override fun onTabReselected(tab: XTabLayout.TabItem) {
            }
        }.also { tabSelectedListener = it })
        pageChangeCallback?.let { currentBinding.viewpager.unregisterOnPageChangeCallback(it) }
        currentBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        }.also { pageChangeCallback = it })

        // With 3 tabs the limit becomes 2, keeping every page alive; teen mode is skipped because
        // one tab would give 0, which ViewPager2 rejects as an offscreen limit.
        if (!isTeenModeOn) {
            currentBinding.viewpager.offscreenPageLimit = items.size - 1
        }
        // The old mediator is detached before the new one attaches, so tab views are regenerated
        // from the current items each time.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            currentBinding.xTabLayout, currentBinding.viewpager,
            { tab, position ->
                tab.setCustomView(createTabView(items, position))
            }).also { it.attach() }
        pagerAdapter?.refreshTabs()
    }

    @SuppressLint("SetTextI18n")
    internal fun createTabView(items: ArrayList<ItemState>, position: Int): View {
        val tabView = layoutInflater.inflate(R.layout.tab_text_left_icon_rigt, null, false)
        val iconView = tabView.findViewById<View>(R.id.icon) as ImageView
        if (position == 0) {
            iconView.visibility = View.GONE
        }
        if (items[position].open == false) {
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
        val title = tabView.findViewById<TextView>(R.id.text)
        if (items[position].number != null && items[position].number != 0) {
            val countText = formatTabNumber(items[position].number)
            title.text = items[position].name + " " + countText
            return tabView
        }
        title.text = items[position].name
        return tabView
    }

    /**
     * Position 1 follows isLikeOpen and position 2 follows isFavorOpen, showing the lock icon when
     * closed; any other position is returned unchanged. The same view is returned, not a copy.
     */
    fun setTabIconVisibility(
        tabView: View, position: Int, isFavorOpen: Boolean, isLikeOpen: Boolean
    ): View {
        val iconView = tabView.findViewById<View>(R.id.icon) as ImageView
        if (!isLikeOpen && position == 1) {
            iconView.visibility = View.VISIBLE
        } else if (isLikeOpen && position == 1) {
            iconView.visibility = View.GONE
        }
        if (!isFavorOpen && position == 2) {
            iconView.visibility = View.VISIBLE
        } else if (isFavorOpen && position == 2) {
            iconView.visibility = View.GONE
        }
        return tabView
    }

    /**
     * Login here is isLoggedIn(). Other checks in this class read userInfo != null, which is a
     * separate call.
     */
    internal val isNotLoggedIn: Boolean
        get() = !UserSession.instance.isLoggedIn()

    /**
     * With a null block, a logged-in call does nothing, while a logged-out call still opens auth.
     */
    fun runIfLoggedIn(block: (() -> Unit)? = null) {
        if (isNotLoggedIn) {
            openAuthActivity()
        } else {
            block?.invoke()
        }
    }

    /**
     * Defaults to a passive trigger; avatar, username and location taps pass true.
     */
    internal fun openAuthActivity(activeTrigger: Boolean = false) {
        AuthActivity.start(requireActivity(), activeTrigger)
    }

    // 未登录时跳转登录并执行 onNotLogin，已登录时执行 onLogin，带防抖
    private inline fun <T : View> T.throttleLoginClick(
        crossinline onLogin: (View) -> Unit,
        crossinline onNotLogin: () -> Unit
    ) {
        setOnClickListener(ThrottleClickListener(View.OnClickListener { view ->
            if (isNotLoggedIn) {
                openAuthActivity()
                onNotLogin()
            } else {
                onLogin(view)
            }
        }))
    }

    private fun onShareClick() {
        // Logged-out taps open auth and report state 0 without building any share content.
        if (isNotLoggedIn) {
            openAuthActivity()
            anlsClick("share", "我的页面分享点击", "") {
                it["state"] = 0
            }
            return
        }

        anlsClick("share", "我的页面分享点击", "") {
            it["state"] = 1
        }

        val userInfo = UserSession.instance.userInfo
        // A web share titled with the user's name; the profile H5 URL is passed through musicUrl,
        // and the avatar image falls back to share_default_logo.
        val shareMedia = ShareMedia.Builder(ShareMedia.TYPE.WEB)
            .title(
                ResUtils.getFormattedString(
                    R.string.user_profile_share_title,
                    userInfo?.name
                )
            )
            .text("快来全知识发现知识，寻找同好")
            .musicUrl(userInfo?.h5ShareUrl)
            .image(userInfo?.image, R.drawable.share_default_logo)
            .build()
        val request = ShareRequest(shareMedia)
        // Besides the share channels, one custom item copies the H5 URL to the clipboard and
        // closes the panel.
        ShareDialogBuilder.forFragment(requireActivity() as BaseActivity, this)
            .addShareChannels(request)
            .addCustomItem(
                1,
                R.drawable.icon_clipboard,
                getString(R.string.copyLink)
            ) { contentArea, cancelIcon, panel ->
                ClipboardUtils.setClipboardText(userInfo?.h5ShareUrl)
                panel.dismissPopup()
            }
            .show()
    }

    override fun anlsLifecycleOwner(): LifecycleOwner = this

    /**
     * Returns 0 as the layout id, while the content view is built from the binding in
     * createContentView.
     */
    override fun getLayoutId(): Int = 0

    /**
     * Only records "mine" as the payment source; navigation happens through the handleLink2 calls
     * made before it.
     */
    private fun openPayment() {
        PaymentActivity.setPaySource("mine")
    }

}
