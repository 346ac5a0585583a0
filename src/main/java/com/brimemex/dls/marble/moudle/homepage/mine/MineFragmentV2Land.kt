/*
 * Drives the landscape "mine" profile screen. It shows either a logged-out login prompt or the
 * signed-in user's header, tags, medals, VIP cards and a tabbed content pager. Every entry tap
 * goes to the login page or to the matching screen, and most taps are logged for analytics. Data
 * arrives through UserViewModel LiveData and the activity-scoped SignInViewModel, which feed the
 * observers registered in observe(), while session callbacks switch between showLoggedOutState and
 * showLoggedInState. Several paths share state: the pager adapter, the tab listener, callback and
 * mediator that each tab-data emission replaces, and the tag list that onTagClick reads by
 * position.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import androidx.viewpager2.widget.ViewPager2
import app.prefs.config.AppInitManager
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.trackExposure
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.extensions.observeNonNull
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.setDrawableStart
import com.brimemex.dls.marble.common.extensions.setImageRes
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.extensions.setTextRes
import com.brimemex.dls.marble.common.extensions.trackGlobalClick
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.download.MaterialsDownloadActivity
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
import app.binding.FragmentMineV2LandBinding
import image3.ImageLoader
import image3.ImageRequestBuilder
import app.profile.adapter.MineContentPagerAdapter
import app.profile.adapter.ProfileTagLandAdapter
import app.profile.adapter.TagBean
import app.profile.adapter.VipAndLadderAdapter2
import state.EventCenter
import app.profile.BadgeFormatter
import app.profile.LoginPromptFragment
import app.profile.DemoFragment
import app.profile.MineTabsFragment
import app.model.state.ItemState
import com.brimemex.dls.marble.moudle.homepage.mine.MineViewModel
import app.praise.PraiseDialog
import publish.PublishManager
import app.core.UserSession
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.ClipboardUtils
import app.util.ResUtils

/**
 * Builds its root view in createContentView and reports itself as the analytics lifecycle owner.
 * Login and teen-mode state are read from UserSession each time they are needed, so every update
 * path reflects the current session.
 */
class MineFragmentV2Land : BaseFragment(), StudyPlanAnalytics {

    /**
     * Assigned in loadData, together with mineViewModel. Reading either field before loadData runs
     * throws.
     */
    private lateinit var userViewModel: UserViewModel
    private lateinit var mineViewModel: MineViewModel
    /**
     * Assigned in createContentView. Every view access in this class goes through it.
     */
    private lateinit var binding: FragmentMineV2LandBinding
    /**
     * Null until the first tab data arrives, and set back to null on logout. A null value makes
     * the tab-data observer build and attach a fresh adapter.
     */
    internal var tabAdapter: MineContentPagerAdapter? = null
    /**
     * Read in onResume. Only "LightStatus" and "DarkStatus" change the status bar icons. The empty
     * default, like any other value, leaves the bar as it is.
     */
    private var statusBarStyle: String = ""
    /**
     * This field, pageChangeCallback and tabLayoutMediator hold the current registration so the
     * tab-data observer can detach it before adding a new one. Each emission therefore leaves
     * exactly one of each attached.
     */
    private var tabSelectedListener: XTabLayout.OnTabSelectedListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Rebuilt in showLoggedInState and handed to the flow layout adapter. onTagClick reads it by
     * position, so its order must match what the adapter shows.
     */
    private val infoTags: MutableList<TagBean> = mutableListOf()

    /**
     * The adapter's fragment for the pager's current page. It is null when no adapter exists yet.
     */
    val currentFragment: Fragment?
        get() = tabAdapter?.getFragment(binding.viewpager.currentItem)

    /**
     * 签到相关数据
     */
    private val signInViewModel by activityViewModels<SignInViewModel>()


    /**
     * 更新任务中心入口
     */
    fun updateTaskCenterButton() {
        // Teen mode hides the entry and returns before any sign-in state is read.
        if (isTeenModeOn()) {
            binding.txtTaskCenter.visibility = View.GONE
            return
        } else {
            binding.txtTaskCenter.visibility = View.VISIBLE
        }

        // A null LiveData value counts as not signed in, so the sign-in label shows until
        // checkSignIn reports true.
        val isSignInToday = signInViewModel.getSignInState().value == true
        if (isSignInToday) {
            binding.txtTaskCenter.text = "任务中心"
            binding.txtTaskCenter.setDrawableStart(R.drawable.land_mine_task, ResUtils.dpToPx(4.0F))
        } else {
            binding.txtTaskCenter.text = "签到"
            binding.txtTaskCenter.setDrawableStart(R.drawable.land_mine_sign, ResUtils.dpToPx(4.0F))
        }
    }

    /**
     * Logged in here means the session holds user info. Callers check it at click or update time
     * rather than caching the result.
     */
    internal fun isNotLoggedIn(): Boolean = !UserSession.getInstance().hasUserInfo()
    private fun isTeenModeOn(): Boolean {
        return UserSession.getInstance().isYoungModeOpen()
    }


    @SuppressLint("SetTextI18n")
    internal fun createTabView(list: ArrayList<ItemState>, pos: Int): View {
        val view = layoutInflater.inflate(R.layout.tab_text_left_icon_rigt_land, null, false)
        val icon = view.findViewById<ImageView>(R.id.icon)
        if (pos == 0) {
            icon.visibility = View.GONE
        }
        // Shows the icon only when open is exactly false; true or null hide it. This check runs
        // after the position-0 branch, so it decides the final visibility.
        if (list[pos].open == false) {
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }
        val text = view.findViewById<TextView>(R.id.text)
        // A null or zero count shows only the name. Otherwise the name is followed by a space and
        // BadgeFormatter's text. For example, 我的收藏 with number 12 becomes the name, a space, and
        // the formatted 12.
        if (list[pos].number == null || list[pos].number == 0) {
            text.text = list[pos].name
        } else {
            val formattedBadgeCount = BadgeFormatter.formatBadgeCount(list[pos].number)
            text.text = "${list[pos].name} $formattedBadgeCount"
        }
        return view
    }

    /**
     * 展示登录页
     */
    internal fun showLoginPage(needFinish: Boolean = false) {
        // needFinish is passed on to AuthActivity. Username, avatar and tag taps pass true; every
        // other caller uses false.
        AuthActivity.actionStartToAuth(requireActivity(), needFinish)
    }


    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {

        // Sets the message label and publish icon before any listener is attached, so they already
        // match the current login and teen state.
        updateMessageButton()

        binding.tvMineShare.setOnClickListener { showShareDialog() }
        // Depends only on login here. updateShareVisibility also hides the button in teen mode.
        binding.tvMineShare.visibility = if (!isNotLoggedIn()) View.VISIBLE else View.GONE
        binding.ivSettings.setOnClickListener {
            SettingActivity.actionStart(requireActivity())
            // 埋点
            anlsClick("setting", "我的页面设置点击", "")
        }

        binding.ivSendMessage.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            if (isNotLoggedIn()) {
                showLoginPage()
                // The state field records login status at click time: 0 for logged out, 1 for
                // logged in. The profile taps further down use the same convention.
                anlsClick("messageIcon", "我的页面消息点击", "") { it["state"] = 0 }
            } else {
                // The host activity must implement ActivityContext, or this cast throws.
                SessionListActivity.start(requireActivity() as ActivityContext)
                anlsClick("messageIcon", "我的页面消息点击", "") { it["state"] = 1 }
            }
        }))

        val functionEntrance = binding.functionEntrance
        // Each function entry is throttled. Its handler logs the click first and then goes through
        // runIfLoggedIn, so logged-out taps are still logged.
        functionEntrance.txtMyOrder.setOnClickListener(ThrottleClickListener(View.OnClickListener { onMyOrderClick(it) }))
        functionEntrance.txtDownload.setOnClickListener(ThrottleClickListener(View.OnClickListener { onDocumentDownloadClick(it) }))
        functionEntrance.txtRedemptionCode.setOnClickListener(ThrottleClickListener(View.OnClickListener { onExchangeCodeClick(it) }))
        // The join-study entry is routed to onAfterSalesWeChatClick.
        functionEntrance.txtJoinStudy.setOnClickListener(ThrottleClickListener(View.OnClickListener { onAfterSalesWeChatClick(it) }))
        binding.txtTaskCenter.setOnClickListener(ThrottleClickListener(View.OnClickListener { onAssignmentClick(it) }))
        functionEntrance.txtAlleTor.setOnClickListener(ThrottleClickListener(View.OnClickListener { onStarMallClick(it) }))
    }

    /**
     * 根据登录状态和青少年模式更新消息按钮与发布入口
     */
    fun updateMessageButton() {
        // Recomputed from the session on every call. The teen-mode check runs last, so it hides
        // the publish icon even when the user is logged in.
        binding.ivSendMessage.setTextRes(
            if (isNotLoggedIn()) R.string.mine_fragment_un_login_msg else R.string.mine_fragment_login_msg
        )
        if (isNotLoggedIn()) {
            binding.imgPublish.visibility = View.GONE
        } else {
            binding.imgPublish.visibility = View.VISIBLE
        }
        if (isTeenModeOn()) {
            binding.imgPublish.visibility = View.GONE
        }
    }

    /**
     * 更新关注状态标签可见性
     */
    private fun updateFocusStatusVisibility(userInfo: UserInfo) {
        // Only teen mode decides this; the userInfo argument is not read.
        binding.layoutMineInfo.tvUserFocusStatus.visibility =
            if (isTeenModeOn()) View.GONE else View.VISIBLE
    }

    /**
     * VIP 和 VIP天梯
     */
    private fun updateVipList(userInfo: UserInfo) {
        // VIP 和 VIP天梯
        binding.layoutMineInfo.rvVipAndLadder.visibility = View.VISIBLE
        // Holds at most two cards, the VIP card first and the ladder card second. Each is added
        // only when its source on userInfo is non-null, and an empty list still goes to the
        // adapter.
        val list = mutableListOf<VipAndLadderViewBean>()
        userInfo.ladderVip?.let {
            VipAndLadderViewBean().apply {
                title = it.title
                subTitle = it.subTitle
                price = it.price
                // Example: vip false with expireTime null gives newVip true and the buy_now label.
                // vip false with an expire time, or vip true, gives re_buy.
                newVip = !it.vip && it.expireTime == null
                butText = if (newVip == true) ResUtils.getString(R.string.buy_now) else ResUtils.getString(R.string.re_buy) // 购买、续费
                vipNewLinkUrl = it.newLinkUrl
                vipRenewLinkUrl = it.renewLinkUrl
                linkUrl = it.linkUrl
                type = VipAndLadderType.VIP
                vip = it
                list.add(this)
            }
        }

        userInfo.ladderCard?.let {
            // The type is set on the userInfo object before it is added, so the adapter can tell
            // it apart from the VIP card.
            it.type = VipAndLadderType.LADDER
            list.add(it)
        }

        // Takes two handlers. The first opens the new-member or renewal link depending on newVip.
        // The second always opens the new-member link. For VIP cards both then record the payment
        // source; for the ladder card they open linkUrl and log state 1 or 0 from hasLadder.
        val vipAndLadderAdapter = VipAndLadderAdapter2(
            { bean ->
                if (bean?.type == VipAndLadderType.VIP) {
                    if (bean?.newVip == true) {
                        bean?.vipNewLinkUrl?.let {
                            it.handleLink2()
                        }

                        trackLadderClick(
                            "immediatelyBuy",
                            "未开通学习会员入口点击"
                        )
                    } else {
                        bean?.vipRenewLinkUrl?.let {
                            it.handleLink2()
                        }
                        trackLadderClick(
                            "studyVipCard",
                            "已开通主态会员卡片点击"
                        )
                    }
                    // 前往开通会员页面
                    openPaymentPage()
                } else {
                    bean?.linkUrl?.let {
                        it.handleLink2()
                    }
                    // 未领天梯卡0，已领天梯卡1
                    val ladderCardState = if (bean?.hasLadder == true) 1 else 0
                    // The click is recorded only when the analytics API has a current owner;
                    // otherwise nothing is logged.
                    AnalysisApi.currentOwner()?.let {
                        AnalysisApi.click(it, "ladderCardModule", "ladderCard", "state", ladderCardState.toString())
                    }
                }

            },
            { bean ->
                if (bean?.type == VipAndLadderType.VIP) {
                    bean?.vipNewLinkUrl?.let {
                        it.handleLink2()
                    }
                    if (bean?.newVip == true) {
                        trackLadderClick(
                            "immediatelyBuy",
                            "未开通学习会员入口点击"
                        )
                    } else {
                        // 1代表开通会员，0代表未开通
                        val isVip = if (bean?.vip?.vip == true) {
                            1
                        } else {
                            0
                        }
                        // Here state is 1 when the card's member record has vip true and 0
                        // otherwise, so it tracks membership rather than login.
                        anlsClick("immediatelyCharge", "已开通主态会员卡片点击", "studyVip") {
                            it["state"] = isVip
                        }
                    }
                    // 前往开通会员页面
                    openPaymentPage()
                } else {
                    bean?.linkUrl?.let {
                        it.handleLink2()
                    }
                    // 未领天梯卡0，已领天梯卡1
                    val ladderCardState = if (bean?.hasLadder == true) {
                        1
                    } else {
                        0
                    }
                    AnalysisApi.currentOwner()?.let {
                        AnalysisApi.click(it, "ladderCardModule", "ladderCard", "state", ladderCardState.toString())
                    }
                }
            }
        )
        // A new adapter is created on every user-info render, so the list is rebound together with
        // fresh click handlers.
        binding.layoutMineInfo.rvVipAndLadder.adapter = vipAndLadderAdapter
        vipAndLadderAdapter.updateAll(list)
    }

    /**
     * Logs VIP card clicks under the studyVip module, with no extra parameters.
     */
    private fun trackLadderClick(key: String, name: String) {
        anlsClick(key, name, "studyVip")
    }

    /**
     * 打开付款页
     */
    private fun openPaymentPage() {
        // Only records "mine" as the payment source and starts no screen. Each caller handles a
        // link just before calling it.
        PaymentActivity.setPaySource("mine")
    }

    private fun openStarMall() {
        // res stays false when there is no config, no landscape URL, or the link handler does not
        // return true. In each of those cases the built-in mall activity opens instead.
        var res = false
        val appConfig = AppInitManager.configLiveData.value
        appConfig?.starMallLandscapeUrl?.let {
            res = it.handleLink2() == true
        }
        if (!res) {
            CommonAlleTorActivity.start(requireContext())
        }
    }

    /**
     * 显示未登录的状态
     */
    private fun showLoggedOutState() {
        binding.viewpager.visibility = View.GONE
        binding.xTabLayout.visibility = View.GONE
        // Clears the avatar by binding a null user.
        binding.avatarView.bindUser(null)
        binding.ivHeaderBg.visibility = View.VISIBLE
        binding.vHeaderLine.visibility = View.GONE
        binding.ivHeaderBg.setImageRes(R.drawable.bg_mine_header)
        binding.cltNologin.visibility = View.VISIBLE
        binding.cltLogin.visibility = View.GONE
        binding.fragmentContainer.visibility = View.VISIBLE

        val loginFragment = LoginPromptFragment.create()
        // Uses the activity's fragment manager with replace, keyed by the class name. Repeated
        // logouts therefore keep a single login prompt in fragment_container.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, loginFragment, loginFragment.javaClass.canonicalName)
            .commit()
    }


    /**
     * 显示已登录的状态
     */
    @SuppressLint("SetTextI18n")
    private fun showLoggedInState(userInfo: UserInfo) {
        // Starts a sign-in check. When its result arrives, the sign-in observer in observe
        // refreshes the task center button.
        signInViewModel.checkSignIn()
        if (isTeenModeOn()) {
            binding.functionEntrance.redeemRedDot.visibility = View.GONE
        } else {
            // The redeem-code red dot shows only outside teen mode, and only when the user has a
            // code.
            binding.functionEntrance.redeemRedDot.visibility =
                if (userInfo.isHasRedeemCode) View.VISIBLE else View.GONE
        }
        binding.viewpager.visibility = View.VISIBLE
        binding.xTabLayout.visibility = View.VISIBLE
        binding.fragmentContainer.visibility = View.GONE
        binding.cltNologin.visibility = View.GONE
        binding.cltLogin.visibility = View.VISIBLE
        // A null userAvatarInfo leaves the avatar's previous binding in place.
        userInfo.userAvatarInfo?.let { binding.avatarView.bindUser(it) }
        binding.ivHeaderBg.visibility = View.VISIBLE
        // Loads the user's background image, using the default header drawable as placeholder.
        ImageLoader.newRequest(requireActivity()).url(userInfo.background)
            .placeholderRes(R.drawable.bg_mine_header).into(binding.ivHeaderBg).load()

        val infoBinding = binding.layoutMineInfo
        infoBinding.tvUserFocusStatus.visibility = View.VISIBLE
        infoBinding.tvUsername.text = userInfo.name
        infoBinding.tvUsername.setTextColorRes(R.color.color_212937)

        // Cleared first so repeated renders don't stack tags. The types 1 to 4 mean gender,
        // location, identification and level, and onTagClick branches on these numbers.
        infoTags.clear()
        // 1. 性别
        if (!userInfo.gender.isNullOrBlank()) {
            infoTags.add(TagBean(1, userInfo.gender))
        }
        // 2. 所在地
        val address =
            if (userInfo.address.isNullOrEmpty()) "添加你的所在地" else userInfo.address
        // The location tag is always added, with a prompt text when no address is set, so the list
        // holds at least one tag from here on.
        infoTags.add(TagBean(2, address))
        // 3. 认证信息
        if (!userInfo.identification.isNullOrEmpty()) {
            infoTags.add(TagBean(3, userInfo.identification))
        }
        // 4. 等级
        if (userInfo.award != null && userInfo.award.level != 0 && !isTeenModeOn()) {
            infoTags.add(TagBean(4, "Lv.${userInfo.award.level}"))
        }


        // 5. 根据 tags 是否为空来控制 FlowLayout 的可见性
        if (infoTags.isNotEmpty()) {
            infoBinding.tagFlowLayout.visibility = View.VISIBLE
            // Builds a new adapter on each render over the shared infoTags list.
            infoBinding.tagFlowLayout.adapter = ProfileTagLandAdapter(infoTags)
        } else {
            infoBinding.tagFlowLayout.visibility = View.GONE
        }

        infoBinding.llMedal.setOnClickListener {
            MedalActivity.actionStart(requireActivity(), userInfo.userId, true)
            anlsClick(
                "myMedal",
                "我的页面勋章点击"
            )
        }
        infoBinding.llMedal.visibility = View.VISIBLE


        infoBinding.tvMedalNumber.text = "我的勋章"
        // Only the first three medals get images. With five medals, indices 0 to 2 fill the three
        // slots and 3 and 4 hit the empty branch. With one medal, only the first slot is set.
        if (!userInfo.award?.medalList.isNullOrEmpty()) {
            val size = userInfo.award?.medalList?.size
            if (size!! > 0) {
                var i = 0
                while (i < size) {
                    when (i) {
                        0 -> {
                            infoBinding.ivMedalOne.setBackgroundResource(R.drawable.icon_mine_medal_bg)
                            ImageRequestBuilder(requireActivity()).url(
                                userInfo.award?.medalList?.get(i)?.icon
                            ).into(infoBinding.ivMedalOne).load()
                        }
                        1 -> {
                            infoBinding.ivMedalTwo.setBackgroundResource(R.drawable.icon_mine_medal_bg)
                            ImageRequestBuilder(requireActivity()).url(
                                userInfo.award?.medalList?.get(i)?.icon
                            ).into(infoBinding.ivMedalTwo).load()
                        }
                        2 -> {
                            infoBinding.ivMedalThree.setBackgroundResource(R.drawable.icon_mine_medal_bg)
                            ImageRequestBuilder(requireActivity()).url(
                                userInfo.award?.medalList?.get(i)?.icon
                            ).into(infoBinding.ivMedalThree).load()
                        }
                        else -> {

                        }
                    }
                    i++
                }
            }
        }


        // The edit-profile label is re-evaluated only when award exists; otherwise it keeps the
        // VISIBLE set above.
        if (userInfo.award != null) {
            updateFocusStatusVisibility(userInfo)
        }

        // 设置个性签名
        if (!TextUtils.isEmpty(userInfo.signature)) {
            // A non-empty signature shows in the dark text color. An empty one shows the grey hint
            // string instead.
            infoBinding.tvSignature.setTextColor(
                ResUtils.getColor(R.color.color_212937)
            )
            infoBinding.tvSignature.text = userInfo.signature
        } else {
            infoBinding.tvSignature.setTextColor(
                ResUtils.getColor(R.color.color_737a88)
            )
            infoBinding.tvSignature.text = this.getString(R.string.signature_tip)
        }

        // A null ladderVip counts as non-member too, so the grey icon shows.
        if (userInfo.ladderVip?.vip != true) {
            infoBinding.ivVipGray.visibility = View.VISIBLE
            infoBinding.animVip.visibility = View.GONE
            infoBinding.ivVipGray.setOnClickListener {
                // 如果未登录，跳转至登录页
                if (isNotLoggedIn()) {
                    showLoginPage()
                    return@setOnClickListener
                }
                // Opens the new-member link when ladderVip exists, then records the payment
                // source.
                userInfo.ladderVip?.let { userInfo.ladderVip.newLinkUrl?.handleLink2() }
                openPaymentPage()
            }
        } else {
            infoBinding.ivVipGray.visibility = View.GONE
            infoBinding.animVip.visibility = View.VISIBLE
            // Members see the animated icon. Its tap also logs laddervipicon.
            infoBinding.animVip.playAnimation()
            infoBinding.animVip.setOnClickListener {
                userInfo.ladderVip?.let { userInfo.ladderVip.newLinkUrl?.handleLink2() }
                openPaymentPage()
                anlsClick("laddervipicon", "已开通主态昵称右侧「vip」点击")
            }
        }

        // VIP 和 VIP天梯
        updateVipList(userInfo)

        // 关注、粉丝、获赞
        binding.layoutMineInfo.layoutHeader.visibility =
            if (isTeenModeOn()) View.INVISIBLE else View.VISIBLE

        // 星币商城
        binding.functionEntrance.txtAlleTor.visibility =
            if (userInfo.isShowStarMall) View.VISIBLE else View.GONE
        // Mall exposure is logged on every logged-in render that shows the entry.
        if (userInfo.isShowStarMall) {
            // 星币商城入口浏览
            AnalysisApi.trackShow(this, "starCurrencyMall")
        }
        // Sets the label from the current sign-in value. The result of checkSignIn, started above,
        // updates it again through the observer.
        this.updateTaskCenterButton()


        // 关注、粉丝、获赞
        binding.layoutMineInfo.tvFans.text = CountFormatter.formatCount(userInfo.fansNum)
        binding.layoutMineInfo.tvFollow.text = CountFormatter.formatCount(userInfo.focusNum)
        binding.layoutMineInfo.tvPraise.text = CountFormatter.formatCount(userInfo.likesNum)


    }

    /**
     * 用户信息变更
     */
    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        // A null update is ignored and leaves the current view as it is.
        userInfo?.let { showLoggedInState(it) }
    }

    /**
     * 用户登录
     */
    override fun onUserLogin(userInfo: UserInfo?) {
        // Only refetches data and resyncs share, message and teen-mode controls. The logged-in
        // layout is drawn only from onUserInfoUpdate.
        refreshUserData()
        updateShareVisibility()
        updateTeenModeView()
    }

    /**
     * 用户退出登录
     */
    override fun onUserLogout() {
        showLoggedOutState()
        // Dropping the adapter makes the next tab-data emission build a new one instead of reusing
        // the previous user's list.
        tabAdapter = null
        updateShareVisibility()
        updateTeenModeView()
    }

    override fun getLayoutId(): Int {
        // No layout id is given because the root view is built in createContentView.
        return 0
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        // Analytics calls that need an owner are tied to this fragment's lifecycle.
        return this
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 兑换成功后刷新页面
        registerRedeemCodeCallback()

        binding.imgPublish.setOnClickListener { onPublishEntryClick(it) }
        // The refresh listener refetches user info and reloads the visible list when the
        // current page is a MineTabsFragment, then finishes the refresh.
        binding.srlMine.setOnRefreshListener { refreshLayout ->
            refreshUserData()
            val fragment = currentFragment
            if (fragment is MineTabsFragment) {
                (fragment.getCurrentFragment() as ListFragment?)?.refreshData()
            }
            // Called right after the refresh calls are started; nothing here waits for new data.
            refreshLayout.finishRefresh()
        }

        // Attaches the message label and the shared entry listeners before the header listeners
        // below.
        bindClickListeners()

        val infoBinding = binding.layoutMineInfo
        infoBinding.llPraise.setOnClickListener { onBePraisedClick(it) }
        infoBinding.llFollow.setOnClickListener { onFollowClick(it) }
        infoBinding.llFans.setOnClickListener { onFansClick(it) }
        infoBinding.tvUserFocusStatus.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            if (isNotLoggedIn()) {
                showLoginPage()
                // Edit-profile taps follow the same state convention: 0 logged out, 1 logged in.
                anlsClick("editProfile", "我的页面编辑资料点击", "") { it["state"] = 0 }
            } else {
                ProfileActivity.start(requireActivity())
                anlsClick("editProfile", "我的页面编辑资料点击", "") { it["state"] = 1 }
            }
        }))
        binding.avatarView.setOnClickListener { onAvatarClick(it) }
        infoBinding.tvUsername.setOnClickListener { onUserNameClick(it) }
        infoBinding.tagFlowLayout.setOnTagClickListener { tagView, position, parent ->
            onTagClick(tagView, position, parent)
        }
        infoBinding.tvSignature.setOnClickListener { onSignatureClick(it) }
        // Set after bindClickListeners, so it replaces the earlier listener on this view. In teen
        // mode it opens the teen-mode notice for the message center and logs nothing.
        binding.ivSendMessage.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            if (isNotLoggedIn()) {
                showLoginPage()
                anlsClick("messageIcon", "我的页面消息点击", "") { it["state"] = 0 }
            } else if (isTeenModeOn()) {
                TeenModeTurnedOnActivity.actionStart(requireActivity(), "消息中心")
            } else {
                SessionListActivity.start(requireActivity() as ActivityContext)
                anlsClick("messageIcon", "我的页面消息点击", "") { it["state"] = 1 }
            }
        }))
        // Lays out the VIP and ladder cards vertically. Exposure tracking is bound to this
        // fragment.
        infoBinding.rvVipAndLadder.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        infoBinding.rvVipAndLadder.trackExposure(this)
        binding.tvCloseTeenMode.setOnClickListener { onCloseTeenModeClick(it) }
        // Observers are registered last, after every view listener. They use both view models, so
        // loadData must have run first.
        observe()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Scoped to this fragment, unlike signInViewModel. observe and onResume read these
        // lateinit fields, so this must have run before them.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        mineViewModel = ViewModelProvider(this).get(MineViewModel::class.java)
        // The first fetch happens only when the session already holds user info.
        refreshUserData()
    }


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the inflater makes every view in the binding use MyTheme, whatever theme the
        // host activity has.
        val wrappedContext = ContextThemeWrapper(requireActivity(), R.style.MyTheme)
        val wrappedInflater = inflater.cloneInContext(wrappedContext)
        binding = FragmentMineV2LandBinding.inflate(wrappedInflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 17 is the request code that onAvatarClick passes to UserProfileActivity. A successful
        // result must carry remote_file_name, which is handed to updateAvatar.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val remoteFileName = data!!.getStringExtra("remote_file_name")
            userViewModel.updateAvatar(remoteFileName!!)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // pageType is "1" in teen mode and "0" otherwise.
        AnalysisApi.trackPageShow(
            this,
            "minePage",
            "pageType",
            if (UserSession.getInstance().isYoungModeOpen()) "1" else "0"
        )
        // Asks the global popup manager for a minePage popup on every resume.
        GlobalPopupManager.obtainNewPopup("minePage", requireActivity())

        userViewModel.checkOrder()
        updateShareVisibility()
        // Any resume without session user info redraws the logged-out state.
        if (UserSession.getInstance().userInfo == null) {
            showLoggedOutState()
        }
        if (statusBarStyle == "LightStatus") {
            BarUtils.setStatusBarLightIcons(requireActivity().window)
        } else if (statusBarStyle == "DarkStatus") {
            BarUtils.clearStatusBarLightIcons(requireActivity().window)
        }
    }

    private fun observe() {
        // The badge is anchored to the message area's top-end corner with offsets 6 and 0. The
        // user-info observer hides it in teen mode.
        val messageBadge = IM.initMessageBadge(
            this,
            binding.llMessage,
            Gravity.END or Gravity.TOP,
            6.0F,
            0.0F
        )

        // -1 and 0 show content, 1 shows loading, and any other value is ignored.
        userViewModel.stateLiveData.observe(this) { type ->
            when (type) {
                -1 -> {
                    showContent()
                }
                0 -> {
                    showContent()
                }
                1 -> {
                    showLoading()
                }
            }
        }
        userViewModel.tabDataLiveData.observeNonNull(this) {
            // Tab data hides the login or error container before the tabs are built.
            binding.fragmentContainer.visibility = View.GONE
            val userInfo = UserSession.getInstance().userInfo
            val list = ArrayList<ItemState>()
            val gson = Gson()
            // Without a session user id, no tabs are built and the adapter and mediator stay as
            // they were.
            if (userInfo != null && userInfo.userId != null) {
                // Teen mode keeps only the collection tab. Otherwise creation, likes and
                // collection give three tabs with ids 0, 1 and 2.
                if (!isTeenModeOn()) {
                    list.add(ItemState(0, it.contentTotalNum, "我的创作", gson.toJson(it.tabs)))
                    list.add(
                        ItemState(
                            1,
                            it.likeTotalNum,
                            "我的喜欢",
                            gson.toJson(it.likeTabs),
                            userInfo.userId?.toLong(),
                            userInfo.isLikeOpen
                        )
                    )
                }
                list.add(
                    ItemState(
                        2,
                        it.favorTotalNum,
                        "我的收藏",
                        gson.toJson(it.favTabs),
                        userInfo.userId.toLong(),
                        userInfo.isFavorOpen
                    )
                )
                // If the tab count is unchanged, the adapter's list is swapped in place. A
                // different count, such as three tabs dropping to one when teen mode turns on,
                // builds and attaches a new adapter.
                val adapter = tabAdapter
                if (adapter == null) {
                    val newAdapter = MineContentPagerAdapter(list, this, userInfo.userId.toLong())
                    tabAdapter = newAdapter
                    binding.viewpager.adapter = newAdapter
                } else if (adapter.personContentList.size == list.size) {
                    tabAdapter?.personContentList = list
                } else {
                    val newAdapter = MineContentPagerAdapter(list, this, userInfo.userId.toLong())
                    tabAdapter = newAdapter
                    binding.viewpager.adapter = newAdapter
                }
                // The previous listener is removed first so listeners don't pile up across
                // emissions.
                tabSelectedListener?.let { binding.xTabLayout.removeOnTabSelectedListener(it) }
                binding.xTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: XTabLayout.TabItem) {
                    }

                    override fun onTabUnselected(tab: XTabLayout.TabItem) {
                    }

                    override fun onTabReselected(tab: XTabLayout.TabItem) {
                    }
                }.also { tabSelectedListener = it })
                // The previous page callback is unregistered for the same reason.
                pageChangeCallback?.let { binding.viewpager.unregisterOnPageChangeCallback(it) }
                binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                    }
                }.also { pageChangeCallback = it })
                // ViewPager2 rejects a limit below 1 other than its default. The single teen-mode
                // tab would give 0, so the limit is left alone there. Three tabs give a limit of
                // 2, keeping every page alive.
                if (!isTeenModeOn()) {
                    binding.viewpager.offscreenPageLimit = list.size - 1
                }
                // The old mediator is detached so the tabs are rebuilt from the new list, each tab
                // view coming from createTabView.
                tabLayoutMediator?.detach()
                tabLayoutMediator = TabLayoutMediator(binding.xTabLayout, binding.viewpager) { tab, position ->
                    tab.setCustomView(createTabView(list, position))
                }.also { it.attach() }
                // Runs after the mediator is attached, against whichever adapter is current.
                tabAdapter?.refreshTabs()
            }
        }

        userViewModel.userInfoLiveData.observeNonNull(this) {
            val tabLayout = binding.xTabLayout
            // Lock icons are updated by index: tab 1 follows isLikeOpen and tab 2 follows
            // isFavorOpen. The count checks skip indices that don't exist.
            if (tabLayout.tabCount > 1) {
                tabLayout.getTabAt(1)?.customView?.let { customView ->
                    tabLayout.getTabAt(1)
                        ?.setCustomView(updateTabBadgeIcon(customView, 1, it.isFavorOpen, it.isLikeOpen))
                }
            }
            if (tabLayout.tabCount > 2) {
                tabLayout.getTabAt(2)?.customView?.let { customView ->
                    tabLayout.getTabAt(2)
                        ?.setCustomView(updateTabBadgeIcon(customView, 2, it.isFavorOpen, it.isLikeOpen))
                }
            }
            // Each user-info update also resyncs share, message, task entry, sign-in state and the
            // message badge.
            updateShareVisibility()
            updateTaskEntry()
            signInViewModel.checkSignIn()
            if (isTeenModeOn()) {
                messageBadge.visibility = View.GONE
            } else {
                messageBadge.visibility = View.VISIBLE
            }
        }


        userViewModel.errorStateLiveData.observeNonNull(this) {
            // errorStatus shows the fallback container and hides the pager. Any other value
            // restores the pager and tabs.
            if (it == UserViewModel.errorStatus) {
                binding.fragmentContainer.visibility = View.VISIBLE
                binding.xTabLayout.visibility = View.GONE
                binding.viewpager.visibility = View.GONE
                // Replace, not add, so repeated empty states keep a single empty-content fragment in
                // the container.
                if (UserSession.getInstance().isLoggedIn()) {
                    // The empty-content fragment is added only for a logged-in session; otherwise
                    // the container just becomes visible.
                    val emptyFragment = DemoFragment.newInstance()
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, emptyFragment, emptyFragment::class.java.canonicalName)
                        .commit()
                }
            } else {
                binding.viewpager.visibility = View.VISIBLE
                binding.fragmentContainer.visibility = View.GONE
                binding.xTabLayout.visibility = View.VISIBLE
            }
        }

        // Any UI-state or outcome event refetches user data, which does nothing when logged out.
        EventCenter.uiStates().observe(this, EventObserver {
            refreshUserData()
        })

        EventCenter.outcomes().observe(this, EventObserver {
            UserSession.getInstance().userInfo
            refreshUserData()
        })

        // 监听是否需要刷新任务信息
        signInViewModel.getSignInState().observe(this) { isSignIn ->
            updateTaskCenterButton()
        }

        // 监听商品订单页面是否显示红点
        userViewModel.summaryLiveData.observe(this) {
            // The order red dot shows only when the summary says an address still needs saving.
            binding.functionEntrance.orderRedDot.visibility = if (it.isNeedSaveAddress) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun refreshUserData() {
        // Does nothing without session user info, so pull-to-refresh, events and redeem callbacks
        // have no effect while logged out.
        if (UserSession.getInstance().userInfo != null) {
            IM.syncUnreadCount()
            userViewModel.refreshUserInfo()
        }
    }

    /**
     * 青少年模式下隐藏任务中心入口
     */
    private fun updateTaskEntry() {
        // Only hides the entry. Only updateTaskCenterButton shows it again.
        if (isTeenModeOn()) {
            binding.txtTaskCenter.visibility = View.GONE
        }
        updateTeenModeView()
    }

    /**
     * 根据青少年模式显示关闭青少年模式按钮
     */
    private fun updateTeenModeView() {
        // 关闭青少年模式按钮
        binding.tvCloseTeenMode.visibility = if (isTeenModeOn()) View.VISIBLE else View.GONE
    }

    private fun updateShareVisibility() {
        // Calls updateMessageButton first, so every share update also resyncs the message label
        // and publish icon.
        updateMessageButton()
        // 账号状态变化时动态更新分享按钮可见性
        binding.tvMineShare.visibility = if (!isNotLoggedIn() && !isTeenModeOn()) View.VISIBLE else View.GONE
    }

    private fun updateTabBadgeIcon(
        customView: View,
        pos: Int,
        tabAttentions: Boolean,
        tabRecommend: Boolean
    ): View {
        // Position 1 reads tabRecommend, which callers pass as isLikeOpen. Position 2 reads
        // tabAttentions, passed as isFavorOpen. A false flag shows the icon, matching
        // createTabView, and other positions return the view unchanged.
        val icon = customView.findViewById<ImageView>(R.id.icon)
        if (!tabRecommend && pos == 1) {
            icon.visibility = View.VISIBLE
        } else if (tabRecommend && pos == 1) {
            icon.visibility = View.GONE
        }
        if (!tabAttentions && pos == 2) {
            icon.visibility = View.VISIBLE
        } else if (tabAttentions && pos == 2) {
            icon.visibility = View.GONE
        }
        return customView
    }

    /**
     * 分享按钮点击事件处理方法
     */
    private fun showShareDialog() {
        val hasUserInfo = UserSession.getInstance().hasUserInfo()

        // Logged-out taps open login and log state 0. Logged-in taps log state 1 and go on to
        // build the share.
        if (!hasUserInfo) {
            showLoginPage()
            anlsClick("share", "我的页面分享点击", "") {
                // 未登录
                it["state"] = 0
            }
            return
        } else {
            anlsClick("share", "我的页面分享点击", "") {
                // 已登录
                it["state"] = 1
            }
        }

        val userInfo = UserSession.getInstance().userInfo
        // The title puts the user's name into user_profile_share_title. The image falls back to
        // share_default_logo.
        val media = ShareMedia.Builder(ShareMedia.TYPE.WEB)
            .title(
                String.format(
                    ResUtils.getString(R.string.user_profile_share_title),
                    userInfo?.name
                )
            )
            .text("快来全知识发现知识，寻找同好") //分享文案
            .webUrl(userInfo?.h5ShareUrl)
            .image(userInfo?.image, R.drawable.share_default_logo)
            .build()

        val request = ShareRequest(media)

        // The cast requires the host activity to be a BaseActivity, otherwise it throws.
        val shareDialogBuilder =
            ShareDialogBuilder.forFragment(requireActivity() as BaseActivity, this)
        // Adds the standard share channels plus custom item 1, which copies the profile link and
        // closes the panel.
        shareDialogBuilder.addShareChannels(request)
            .addCustomItem(
                1,
                R.drawable.icon_clipboard,
                getString(R.string.copyLink)
            ) { _, _, panel ->
                ClipboardUtils.setClipboardText(userInfo?.h5ShareUrl)
                panel.dismissPopup()
            }
            .show()
    }

    /** 用户名点击 */
    private fun onUserNameClick(view: View) {
        if (!UserSession.getInstance().hasUserInfo()) {
            // Passes needFinish true to the auth screen, unlike the signature and fans taps.
            showLoginPage(true)
            anlsClick("userName", "我的页面用户名点击", "") {
                it["state"] = 0
            }
            return
        }
        ProfileActivity.start(requireActivity())
        anlsClick("userName", "我的页面用户名点击", "") {
            it["state"] = 1
        }
    }

    /** 头像点击 */
    private fun onAvatarClick(view: View) {
        if (!UserSession.getInstance().hasUserInfo()) {
            showLoginPage(true)
            anlsClick("myPicture", "我的页面头像点击", "") {
                it["state"] = 0
            }
            return
        }
        val userInfo = UserSession.getInstance().userInfo

        // Request code 17 is matched in onActivityResult to upload the new avatar.
        UserProfileActivity.actionStart(
            requireActivity(),
            17,
            userInfo?.image
        )
        anlsClick("myPicture", "我的页面头像点击", "") {
            it["state"] = 1
        }

    }

    /** 个性签名点击 */
    private fun onSignatureClick(view: View) {
        if (!UserSession.getInstance().hasUserInfo()) {
            showLoginPage()
            anlsClick("mySignature", "我的页面个人签名点击", "") {
                it["state"] = 0
            }
            return
        }
        ProfileActivity.start(requireActivity())
        anlsClick("mySignature", "我的页面个人签名点击", "") {
            it["state"] = 1
        }
    }

    /**
     * 获赞点击事件处理方法
     */
    private fun onBePraisedClick(view: View) {
        if (!UserSession.getInstance().hasUserInfo()) {
            showLoginPage()
            anlsClick("bePraised", "我的页面获赞点击", "") {
                // 未登录
                it["state"] = 0
            }
            return
        }

        // Passes the displayed, already formatted count text rather than the raw number.
        val tvPraiseText = binding.layoutMineInfo.tvPraise.text.toString()
        PraiseDialog(requireActivity(), tvPraiseText).show()

        anlsClick("bePraised", "我的页面获赞点击", "") {
            // 已登录
            it["state"] = 1
        }
    }


    // 关注
    private fun onFollowClick(view: View) {
        // Logged before the login check and without a state field, so logged-out taps are recorded
        // the same way.
        anlsClick(
            "followWithInterest",
            "我的页面关注点击",
            ""
        )

        if (!UserSession.getInstance().hasUserInfo()) {
            showLoginPage()
            return
        }

        FollowActivity.actionStart(requireActivity())
    }


    // 粉丝
    private fun onFansClick(view: View) {
        anlsClick(
            "fans",
            "我的页面粉丝点击",
            ""
        )

        if (!UserSession.getInstance().hasUserInfo()) {
            showLoginPage()
            return
        }

        FansActivity.actionStart(requireActivity())
    }

    /**
     * 我的订单
     */
    private fun onMyOrderClick(view: View) {
        // 埋点
        AnalysisApi.trackGlobalClick("", "myOrder")
        // Tracked before the login check, so a logged-out tap is logged and then opens login.
        runIfLoggedIn {
            MyOrderActivity.actionStart(requireActivity())
        }
    }

    /**
     * 文档下载
     */
    private fun onDocumentDownloadClick(view: View) {
        // 埋点
        AnalysisApi.trackGlobalClick("", "documentDownload")
        runIfLoggedIn {
            MaterialsDownloadActivity.actionStart(requireContext())
        }
    }


    /**
     * 兑换码
     */
    private fun onExchangeCodeClick(view: View) {
        // 埋点
        AnalysisApi.trackGlobalClick("", "exchangeCode")
        runIfLoggedIn {
            RedemptionCenterActivity.actionStart(requireContext())
        }
    }

    /**
     * 已登录时执行 ifLoggedIn，未登录时执行 ifNotLoggedIn
     */
    private fun <T : View> setClickWithAction(
        view: T,
        ifLoggedIn: (View) -> Unit,
        ifNotLoggedIn: () -> Unit,
    ) {
        // Throttled, and it checks login at click time rather than when it is bound.
        view.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            if (isNotLoggedIn()) {
                ifNotLoggedIn()
            } else {
                ifLoggedIn(it)
            }
        }))
    }

    /**
     * 未登录时展示登录页，已登录时执行 action
     */
    private fun runIfLoggedIn(action: (() -> Unit)? = null) {
        // With a null action, a logged-in tap does nothing.
        if (isNotLoggedIn()) {
            showLoginPage()
        } else {
            action?.invoke()
        }
    }


    /**
     * 兑换码兑换结果回调
     */
    private fun registerRedeemCodeCallback() {
        // The result value is not read; any redeem result triggers a refetch.
        val callback = IGlobalCallback<RedeemCodeListResult.RedeemResult> { redeemResult ->
            // 兑换成功刷新页面
            refreshUserData()
        }
        // Registered with this fragment as the owner.
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, callback)
    }

    /**
     * 加入学习群
     */
    private fun onAfterSalesWeChatClick(view: View) {
        // 埋点
        AnalysisApi.trackGlobalClick("", "afterSalesWeChat")
        runIfLoggedIn {
            JoinStudyActivity.actionStart(requireContext())
        }
    }

    /**
     * 任务中心 / 签到
     */
    private fun onAssignmentClick(view: View) {

        // 埋点
        // 未完成签到 0，已完成签到 1
        val state = if (signInViewModel.getSignInState().value == true) "1" else "0"
        // The state is taken from the current sign-in value before the login check: 1 when signed
        // in today, otherwise 0.
        AnalysisApi.trackGlobalClick(
            "",
            "assignmentIcon",
            "state",
            state
        )
        runIfLoggedIn {
            openTaskCenter()
        }
    }

    /**
     * 打开任务中心页面
     */
    private fun openTaskCenter() {
        // Starts the task screen from this fragment.
        TaskActivity.start(this)
    }

    /**
     * 星币商城
     */
    private fun onStarMallClick(view: View) {
        // 埋点
        AnalysisApi.trackGlobalClick("", "starCurrencyMall")
        runIfLoggedIn {
            openStarMall()
        }
    }

    /**
     * 发布入口
     */
    private fun onPublishEntryClick(view: View) {
        // The panel opens whatever the login state is. The logged state only records whether the
        // user was logged in.
        PublishManager.showPublishPanel()
        // 埋点
        AnalysisApi.trackGlobalClick(
            "",
            "publishEntry",
            "state",
            if (UserSession.getInstance().isLoggedIn()) "1" else "0"
        )
    }

    /**
     * 关闭青少年模式
     */
    private fun onCloseTeenModeClick(view: View) {
        // Logs the tap, then starts the close flow for teen mode.
        AnalysisApi.click(
            this,
            "",
            "closeTeenMode"
        )
        TeenModeActivity.actionStartForClose(requireActivity())
    }

    /**
     * 标签点击事件
     */
    private fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // A position outside infoTags yields null, which matches neither branch. Example: tags
        // [location, identification, level] and position 2 give type 4, which opens the
        // achievements screen.
        val tagBean = infoTags.getOrNull(position)
        // 处理地址标签点击
        if (tagBean?.type == 2) {

            anlsClick(
                "location",
                "我的页面所在地点击",
                ""
            )

            // Location taps are logged before the login check, then lead to login or to profile
            // editing.
            if (!UserSession.getInstance().hasUserInfo()) {
                showLoginPage(true)
                return true
            }
            ProfileActivity.start(requireActivity())
        }

        // 处理等级标签点击
        when (infoTags.getOrNull(position)?.type) {
            4 -> {
                if (!UserSession.getInstance().hasUserInfo()) {
                    showLoginPage(true)
                    return true
                }
                AchieveActivity.actionStart(requireActivity())
            }
        }

        // Always true, so every tag tap counts as handled.
        return true
    }
}
