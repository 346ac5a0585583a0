/*
 * Shows a user's profile screen. The id comes from the launching intent, UserViewModel loads the
 * profile and its tab data, and the observers registered in observe() fill in the header, tags,
 * medals and a ViewPager2 of content tabs. The relation to the viewed user is kept in type and
 * always republished through followViewModel.setBadgeCount. Its badgeCount LiveData then drives
 * setFollowUI, so following, unfollowing, blocking and unblocking all restyle the button along one
 * path. The view models created in initDatas are used by setupViews and observe in initViews, so
 * initDatas has to run first.
 */
package com.brimemex.dls.marble.moudle.user.person

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.binding.PersonV2Binding
import app.circle.list.PersonCircleAdapter
import app.core.UserSession
import app.follow.FollowListViewModel
import app.guide.GuideManager
import app.im.ImLogger
import image3.ImageLoader
import image3.ImageRequestBuilder
import app.model.state.ItemState
import share.SharePanel
import app.praise.PraiseDialog
import app.praise.ShareInfoPopup
import app.profile.BadgeFormatter
import app.profile.DemoFragment
import app.profile.MineTabsFragment
import app.profile.adapter.MineContentPagerAdapter
import app.profile.adapter.ProfileTagAdapter
import app.profile.adapter.TagBean
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.ClipboardUtils
import log.Logger2
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.dialog.BlockUserDialogFactory
import com.brimemex.dls.marble.common.dialog.CommonBottomSheetFragment
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.setBackgroundRes
import com.brimemex.dls.marble.common.extensions.setDrawableTint
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.extensions.setTextRes
import com.brimemex.dls.marble.common.im.dispatcher.IMessageDispatcher
import com.brimemex.dls.marble.common.im.dispatcher.IMessageEvent
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.feedback.AllFeedBackActivity
import com.brimemex.dls.marble.moudle.homepage.msg.SessionDetailActivity
import com.brimemex.dls.marble.moudle.profile.list.ListFragment
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.ugc.list.CountFormatter
import com.brimemex.dls.marble.moudle.user.follow.FansActivity
import com.brimemex.dls.marble.moudle.user.follow.FollowActivity
import com.brimemex.dls.marble.moudle.user.medal.MedalActivity
import com.brimemex.dls.marble.moudle.user.person.bean.User
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserViewModel
import com.brimemex.dls.marble.moudle.user.setting.viewmodel.BlackListViewModel
import com.google.gson.Gson
import status.handler.StatusHandler

class PersonV2Activity : BaseViewBindActivity<PersonV2Binding>(), StudyPlanAnalytics {

    companion object {
        /**
         * Entry point for opening a profile. The intent carries the id under the "user_id" extra,
         * which initDatas reads back.
         */
        @JvmStatic
        fun actionStart(context: Context, userId: String?) {
            // An id of "0" opens nothing. No id opens anything while the signed-in user has young
            // mode on. A null id is still passed on, and initDatas turns it into an empty string.
            if (userId == "0") return
            if (UserSession.getInstance().userInfo?.isYoungOpen() == true) return
            context.startActivity(Intent(context, PersonV2Activity::class.java).apply {
                putExtra("user_id", userId)
            })
        }

        /** The profile of [userId], as Kotlin callers open it. */
        @JvmStatic
        fun launch(context: Context, userId: String?) = actionStart(context, userId)
    }

    /**
     * Assigned in initDatas. Read by observe, loadUserInfo and the click handlers, which all run
     * later from initViews.
     */
    lateinit var viewModel: UserViewModel
    lateinit var followViewModel: FollowListViewModel
    lateinit var blackUserViewModel: BlackListViewModel
    /**
     * Created in initViews. Only its item click listener is set here, and that listener just
     * reports analytics.
     */
    private lateinit var circleSelector: PersonCircleAdapter
    /**
     * Rebuilt from each non-null user emission.
     */
    private lateinit var profileHelper: ShareInfoPopup
    /**
     * The last user emitted by userLiveData, and null until then. doShare does nothing while it is
     * null.
     */
    private var user: User? = null
    /**
     * Created on the first tab data emission. Later emissions only replace its personContentList.
     */
    private var pagerAdapter: MineContentPagerAdapter? = null
    /**
     * Keeps loadUserInfo from adding a second userLiveData observer when pull-to-refresh calls it
     * again with an empty userId.
     */
    private var tabUserObserved = false

    /**
     * The id from the intent extra, or an empty string when the extra is missing. An empty id
     * makes tab loading wait for the loaded user's id.
     */
    private var userId = ""
    /**
     * Starts as true and is overwritten in initDatas by comparing the session user's id with
     * userId.
     */
    private var isSelf = true      // 是否是自己的主页
    /**
     * Relation code, as handled in setFollowUI: 0 none, 1 or 2 following, 3 the block-tips case.
     * It is null when the loaded user's relationType is null. Every change is followed by
     * followViewModel.setBadgeCount so the button follows it.
     */
    private var type: Int? = 0

    /**
     * Serialises each tab's list into the JSON string that ItemState carries to the pager adapter.
     */
    internal val gson = Gson()

    /**
     * The fragment at the pager's current position, or null before any tab data has created the
     * adapter.
     */
    val currentFragment: Fragment?
        get(){ return pagerAdapter?.getFragment(bind.viewPager.currentItem)}

    /**
     * The loading layout and ErrorViewWithTopBar set here are what showLoading and showError
     * display when stateLiveData emits 1 or -1.
     */
    override fun createStatusHandler(): StatusHandler {
        return super.createStatusHandler().apply {
            setLoadingView(layoutInflater.inflate(R.layout.loading_mine, null))
            setErrorView(
                ErrorViewWithTopBar(this@PersonV2Activity)
            )
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        userId = (intent.getStringExtra("user_id") ?: "")
        // With an empty userId this is true only if the session user's id also equals the empty
        // string.
        isSelf = UserSession.getInstance().userInfo?.userId == userId

        //用户信息
        viewModel = ViewModelProvider(this).get(
            UserViewModel::class.java
        )

        followViewModel =
            ViewModelProvider(this).get(FollowListViewModel::class.java)
        blackUserViewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)
        // Starts both the profile request and the tab loading.
        loadUserData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val whiteColor = Color.WHITE

        // The status bar starts transparent over the header image. The offset listener below
        // switches its icon style as the header scrolls.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)

        setupViews()
        // verticalOffset is 0 when the header is fully expanded and grows negative while scrolling
        // up. For example, at 3x density the threshold of 30dp is 90px, so an offset of -120
        // selects the collapsed, white top bar and -60 keeps the transparent one.
        bind.tabLay.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (-verticalOffset > ResUtils.dpToPx(30f)) {
                BarUtils.setStatusBarLightIcons(window)
                bind.viewTopBar.setBackgroundColor(whiteColor)
                bind.ivAvatarTopBar.visibility = View.VISIBLE
                // The grade badge in the collapsed bar appears only for grade 1. It is hidden for
                // any other grade and while user is still null.
                if (user?.grade == 1) {
                    bind.ivGradeTopBar.visibility = View.VISIBLE
                } else {
                    bind.ivGradeTopBar.visibility = View.GONE
                }
                bind.tvUsernameTopBar.visibility = View.VISIBLE
                bind.ivBack.setImageResource(R.drawable.history_icon_back_black)
                bind.ivShare.apply {
                    setBackgroundRes(null)
                    setDrawableTint(R.color.color_212937)
                    setTextColorRes(R.color.color_212937)
                }

                // The message button is restyled along with the bar; the login state decides which
                // expanded style it gets.
                setTopBarStyle(true)
            } else {
                BarUtils.clearStatusBarLightIcons(window)
                // Alpha 0, so the bar is fully transparent over the header image.
                bind.viewTopBar.setBackgroundColor(0x00FFFFFF)
                bind.ivAvatarTopBar.visibility = View.GONE
                bind.ivGradeTopBar.visibility = View.GONE
                bind.tvUsernameTopBar.visibility = View.GONE
                bind.ivBack.setImageResource(R.drawable.history_icon_back_white_shadow)
                bind.ivShare.apply {
                    setBackgroundRes(R.drawable.shape_more)
                    setDrawableTint(R.color.white)
                    setTextColorRes(R.color.white)
                }
                setTopBarStyle(false)
            }
        })

        bind.nsvException.ivBack.setOnClickListener(View.OnClickListener { finish() })

        // A refresh reloads the profile and tabs, and also reloads the list inside the current tab
        // when that page is a MineTabsFragment. finishRefresh is called at once, without waiting
        // for any of these loads.
        bind.srlMine.setOnRefreshListener {
            loadUserData()
            val itemFragment = currentFragment
            if (itemFragment is MineTabsFragment) {
                (itemFragment.getCurrentFragment() as ListFragment?)?.refreshData()
            }
            it.finishRefresh()
        }

        circleSelector = PersonCircleAdapter(this)

        bind.ivBack.setOnClickListener {
            finish()
            AnalysisApi.clickModItem(this, "", "back")
        }

        bind.ivShare.setOnClickListener {
            // The "state" parameter is 1 when a user is signed in and 0 otherwise.
            anlsClick("more", "个人主页更多点击") {
                it.put("state", if (UserSession.getInstance().hasUserInfo()) 1 else 0)
            }
            AnalysisApi.exposeMod(this, "moreModule", "trackingName", "个人主页更多弹窗曝光")
            doShare()
        }

        //添加点击事件
        circleSelector.onItemClickListener = { _, circle ->
            AnalysisApi.clickModItem(this, "", "circle", "circleId", circle.id.toString())
        }

        bind.layoutMineHeaderV2.run {
            llPraise.setOnClickListener {
                // The dialog needs a user name, so taps before the profile has loaded do nothing.
                // It receives the praise count as currently displayed, already formatted by
                // CountFormatter.
                if (user != null && user?.userName != null)
                    PraiseDialog(
                        this@PersonV2Activity,
                        tvPraise.text.toString(),
                        isSelf,
                        user?.userName!!
                    ).show()
            }
            llFollow.setOnClickListener {
                // Both list screens get isSelf and the raw userId, which is empty when the intent
                // carried no id.
                isSelf.let { self ->
                    FollowActivity.actionStart(
                        this@PersonV2Activity,
                        self,
                        userId
                    )
                }
                anlsClick(
                    "followWithinterest",
                    "个人主页关注列表点击",
                    "",
                )
            }
            llFans.setOnClickListener {
                isSelf.let { self ->
                    FansActivity.actionStart(
                        this@PersonV2Activity,
                        self,
                        userId
                    )
                }
                anlsClick(
                    "fans",
                    "个人主页粉丝列表点击",
                    "",
                )
            }
        }
        observe()
    }

    /**
     * These three helpers map the same codes that setFollowUI switches on: 3, 0, and 1 or 2.
     */
    fun isBlocked(relationType: Int) = relationType == 3

    fun isNoRelation(relationType: Int) = relationType == 0

    fun isFollowing(relationType: Int) = relationType == 2 || relationType == 1

    /**
     * Sole handler of badgeCount emissions. It renders the follow/edit button for the current
     * relation code.
     */
    fun setFollowUI(relationType: Int?) {
        // On one's own profile the button always shows the edit style, whatever code is passed.
        if (isSelf) {//是本人,显示编辑，不显示关注
            bind.tvMessage.visibility = View.GONE
            setMessageVisibility(false)
            setUnFollowOrBlockedBtn(isEditMode = true, isNotFollow = true)
            return
        }
        // A null code is treated as 0, so it shows the follow button. Codes outside 0 to 3 change
        // nothing and leave the previous styling in place.
        when (relationType ?: 0) {
            1, 2 -> {
                bind.layoutMineInfo.tvUserFocusStatus.visibility = View.VISIBLE
                bind.layoutMineInfo.tvUserFocusStatus.text = "已关注"

                bind.layoutMineInfo.tvUserFocusStatus.setBackgroundRes(R.drawable.background_roundcorners_12dp_f6f6f6)
                bind.layoutMineInfo.tvUserFocusStatus.setTextColorRes(R.color.color_8891A1)
                setMessageVisibility(false)
            }
            0 -> {
                setMessageVisibility(false)
                setUnFollowOrBlockedBtn(isNotFollow = true)
            }
            // Code 3 takes the isNotFollow = false branch of setUnFollowOrBlockedBtn, which shows
            // the block-tips text in grey.
            3 -> {
                setMessageVisibility(false)
                setUnFollowOrBlockedBtn(isNotFollow = false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setLevelView(mineInfo: User) {
        bind.layoutMineInfo.apply {
            if (mineInfo.award.level == 0) {
                tvLevel.visibility = View.GONE
            } else {
                tvLevel.visibility = View.VISIBLE
                tvLevel.text = "Lv." + mineInfo.award.level
            }
        }
    }

    /**
     * The bold range starts at index 1 of the formatted string and covers as many characters as
     * the count has digits. For medalNum 12, sizeNum is 3, so characters 1 and 2 are bold (the end
     * is exclusive).
     */
    fun setMedalCount(mineInfo: User) {
        val medalString =
            String.format(getString(R.string.medal_count), mineInfo.award.medalNum)
        val strBuilder = SpannableString(medalString)
        val sizeNum = mineInfo.award.medalNum.toString().length + 1
        strBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            1,
            sizeNum,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Every shown call passes false, so the followed icon and the send-message entry stay hidden.
     */
    fun setMessageVisibility(showMessageEntry: Boolean) {
        bind.layoutMineInfo.apply {
            ivFollowed.visibility = if (showMessageEntry) View.VISIBLE else View.GONE
            tvSendMsg.visibility = if (showMessageEntry) View.VISIBLE else View.GONE
        }
    }

    /**
     * collapsed is true when the header has scrolled past the threshold. Logged-out visitors get
     * their own message-button background while expanded, and the same dark style once collapsed.
     */
    fun setTopBarStyle(collapsed: Boolean) {

        bind.apply {

            fun whiteStyle() {
                tvMessage.apply {
                    setBackgroundRes(R.drawable.shape_more)
                    setDrawableTint(R.color.white)
                    setTextColorRes(R.color.white)
                }
            }

            fun blackStyle() {
                tvMessage.apply {
                    setBackgroundRes(null)//透明背景
                    setDrawableTint(R.color.color_212937)
                    setTextColorRes(R.color.color_212937)
                }
            }

            // Logged-out visitors never get whiteStyle. The return keeps the final line from
            // overriding their expanded background.
            if (isNotLogin()) {
                if (collapsed) blackStyle() else {
                    tvMessage.apply {
                        setBackgroundRes(R.drawable.shape_mine_top_icon_un_login_bg)
                        setDrawableTint(R.color.white)
                        setTextColorRes(R.color.white)
                    }
                }
                return
            }
            if (collapsed) blackStyle() else whiteStyle()
        }
    }

    /**
     * Cleared and refilled by each setupDiff call. ProfileTagAdapter receives this same list
     * instance.
     */
    val tagList: MutableList<TagBean> = ArrayList()

    @SuppressLint("SetTextI18n")
    fun setupDiff(userInfo: User) {
        //顶部用户信息
        bind.tvUsernameTopBar.text = userInfo.userName
        // The large avatar is bound only when avatar info exists here. The observer calls bindUser
        // again with the possibly null value.
        userInfo.userAvatarInfo?.let { bind.avatarView.bindUser(it) }
        bind.ivHeaderBg.visibility = View.VISIBLE
        ImageLoader.newRequest(this).url(userInfo.background)
        bind.layoutMineInfo.apply {
            tvUsername.text = userInfo.userName
            tvUsername.setTextColor(ResUtils.getColor(R.color.color_212937))
            //level
            tvLevel.visibility = View.VISIBLE
            tvSignIn.visibility = View.GONE
            layoutLoginInfo.visibility = View.VISIBLE
            // Without this, a refresh would append a second copy of every tag.
            tagList.clear()

            //男女-1男，2女
            if (userInfo.gender > 0) {
                val sexText =
                    if (userInfo.gender == 1)
                        "男"
                    else
                        "女"
                // Tag kinds passed to TagBean: 1 gender, 2 location, 3 identification.
                tagList.add(TagBean(1, sexText))
            }

            // 地址
            if (isSelf || !userInfo.address.isNullOrEmpty()) {
                var name = "添加你的所在地"
                if (!userInfo.address.isNullOrEmpty()) {
                    name = userInfo.address.toString()
                }
                tagList.add(TagBean(2, name))
            }

            if (!userInfo.identification.isNullOrEmpty()) {
                tagList.add(TagBean(3, userInfo.identification.toString()))
            }

            // For a visitor whose gender is 0, with no address and no identification, the list
            // stays empty and the flow layout is hidden.
            if (tagList.isNotEmpty()) {
                tagFlowLayout.visibility = View.VISIBLE
                tagFlowLayout.adapter = ProfileTagAdapter(tagList)
            } else {
                tagFlowLayout.visibility = View.GONE
            }


            // The medal row is shown only when at least one medal is counted.
            userInfo.award?.let {
                if (it.medalNum > 0) {
                    llMedal.visibility = View.VISIBLE
                } else {
                    llMedal.visibility = View.GONE
                }
            }


            //勋章信息
            llMedal.setOnClickListener {
                // The medal screen gets the loaded user's id rather than the intent extra, so it
                // works when the extra was empty.
                MedalActivity.actionStart(
                    this@PersonV2Activity,
                    userInfo.userId.toString(),
                    isSelf
                )
                anlsClick(
                    "medalIcon",
                    "个人主页他的勋章点击",
                )
            }
            tvMedalNumber.text =
                if (isSelf) {
                    "我的勋章"
                } else {
                    "TA的勋章"
                }

            Logger2.error("userInfo.medalNum=====","${userInfo.award.medalNum}" )

            // Only the first three medals get an icon; any further entries fall through the when.
            // Slots beyond the list size are not cleared here.
            userInfo.award.medalList?.let {

                if (it != null && it.size > 0 ) {
                    // The row's top margin is set to 0 only when at least one medal icon is
                    // loaded.
                    llMedal.setMargins(top = 0)
                    for (i in 0..it.size - 1) {
                        Logger2.error("userInfo.medalNum=====","${it.get(i).icon}" )
                        when(i) {
                            0 -> {
                                ivMedalOne.setBackgroundResource(R.drawable.icon_mine_medal_bg)
                                ImageRequestBuilder(this@PersonV2Activity).url(it.get(i).icon).into(ivMedalOne).load()
                            }
                            1 -> {
                                ivMedalTwo.setBackgroundResource(R.drawable.icon_mine_medal_bg)
                                ImageRequestBuilder(this@PersonV2Activity).url(it.get(i).icon).into(ivMedalTwo).load()
                            }
                            2 -> {
                                ivMedalThree.setBackgroundResource(R.drawable.icon_mine_medal_bg)
                                ImageRequestBuilder(this@PersonV2Activity).url(it.get(i).icon).into(ivMedalThree).load()
                            }
                        }
                    }
                }
            }

            //level
            if (userInfo.award != null) {
                setLevelView(userInfo)
            } else {
                tvLevel.visibility = View.GONE
            }

            //签名
            if (isSelf) {
                if (!TextUtils.isEmpty(userInfo.signature)) {
                    tvSignature.setTextColor(ResUtils.getColor(R.color.color_212937))
                    tvSignature.text = userInfo.signature
                } else {
                    tvSignature.setTextColor(ResUtils.getColor(R.color.color_737a88))
                    tvSignature.text = getString(R.string.signature_tip)
                }
            } else {
                if (!TextUtils.isEmpty(userInfo.signature)) {
                    tvSignature.setTextColor(ResUtils.getColor(R.color.color_212937))
                    tvSignature.text = userInfo.signature
                } else {
                    tvSignature.setTextColor(ResUtils.getColor(R.color.color_737a88))
                    tvSignature.text = getString(R.string.person_signature_tip)
                }
            }

        }

        // The three counters are shortened by CountFormatter before display.
        bind.layoutMineHeaderV2.apply {
            tvPraise.text = CountFormatter.formatCount(userInfo.likeNum)
            tvFollow.text = CountFormatter.formatCount(userInfo.focusNum)
            tvFans.text = CountFormatter.formatCount(userInfo.fansNum)
        }
    }

    /**
     * Registers every observer for the screen. It is called once, at the end of initViews.
     */
    private fun observe() {
        // Each relation change goes through setBadgeCount, so this is the one place the follow
        // button is redrawn.
        followViewModel.badgeCount.observe(this) {
            setFollowUI(it)
        }
        viewModel.userLiveData.observeInLifecycleNonNull(this) {
            user = it
            type = user?.relationType
            // Republishing the code here redraws the follow button for the newly loaded user.
            followViewModel.setBadgeCount(type)
            profileHelper = ShareInfoPopup(this, it)
            // setupDiff runs first. The background load below then sets the header image with a
            // placeholder.
            setupDiff(it)

            //背景图
            ImageLoader.newRequest(this).url(it.background)
                .placeholderRes(R.drawable.image_loading)
                .into(bind.ivHeaderBg).load()

            //头像
            bind.avatarView.bindUser(it.userAvatarInfo)

            //顶部头像 & 用户名
            ImageLoader.newRequest(this).url(it.userAvatar)
                .placeholderRes(R.drawable.history_icon_mine_default_avatar)
                .into(bind.ivAvatarTopBar).load()
            bind.tvUsernameTopBar.text = it.userName

            //勋章个数
            setMedalCount(it)


            // Guide 5 is for one's own profile and guide 6 for a user with relation 1 or 2. No
            // guide is shown otherwise.
            if (isSelf) {
                GuideManager.getInstance().showGuide(5)
            } else if (it.relationType == 1 || it.relationType == 2) {
                GuideManager.getInstance().showGuide(6)
            }

            // The animation shows only when vip is exactly true. A logged-in tap opens the
            // newLinkUrl of the signed-in user's ladderVip, not the viewed user's.
            it.ladderVip?.let { ladderVip ->
                if (ladderVip.vip == true) {
                    bind.layoutMineInfo.animVip.visibility = View.VISIBLE
                    bind.layoutMineInfo.animVip.playAnimation()
                    bind.layoutMineInfo.animVip.setOnClickListener {
                        if (!UserSession.getInstance().hasUserInfo()) {
                            gotoLoginPage(isFullScreen = true)
                            anlsClick(
                                "laddervip",
                                "客态「天梯icon」点击"
                            ) { map ->
                                map.put("state", 0)
                            }
                            return@setOnClickListener
                        } else {
                            anlsClick(
                                "laddervip",
                                "客态「天梯icon」点击"
                            ) { map ->
                                map.put("state", 1)
                            }
                            UserSession.getInstance().userInfo?.let { userInfo ->
                                userInfo.ladderVip?.newLinkUrl?.let {
                                    it.handleLink2()
                                }
                            }
                        }
                    }
                }
            }

            // vipArea is hidden on every emission, whatever the VIP state.
            bind.layoutMineInfo.vipArea.visibility = View.GONE
        }
        // 1 shows loading and -1 the error view. 0 shows content with the refresh layout. The
        // unauthorized status shows content but swaps in the exception view. Any other value is
        // ignored.
        viewModel.stateLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> {
                    showContent()
                    showContentState()
                }

                UserViewModel.unauthorizedStatus -> {
                    showContent()
                    showEmptyState()
                }
            }
        }
        // A follow or unfollow result carries the new relation, which is republished to redraw the
        // button.
        followViewModel.followResult.observe(this) {
            type = it.relationType
            followViewModel.setBadgeCount(type)
        }
        // Only a successful removal (true) resets the relation to 0, which brings back the follow
        // button.
        blackUserViewModel.removeLiveData.observe(this) {
            if (it) {
                type = 0
                followViewModel.setBadgeCount(type)
            }
        }
        // Incoming IM messages are only logged on this screen.
        IMessageDispatcher.INSTANCE.getMsgEvent()
            .observe(this, EventObserver { event ->
                when (event) {
                    is IMessageEvent.IMessage -> {
                        ImLogger.debug(event.mxMessage,"IM-MSG-RECEIVED")
                    }
                }
            })

        followViewModel.errorMessage.observe(this){
            AHToastUtils.showPlainToast(it)
        }

        // Builds the tab list on every emission. ItemState's first argument is the tab kind (0
        // creations, 1 likes, 2 favourites), not the pager index. For someone else's profile some
        // kinds are skipped, so position 1 may hold kind 2. userId.toLong() assumes the extra, or
        // the loaded user's id when the extra is empty, holds a decimal id.
        viewModel.tabDataLiveData.observeInLifecycleNonNull(this) { tabData ->

            bind.fragmentContainer.visibility = View.GONE
            // Shadows the userId field for this block. With an empty extra and a loaded user whose
            // id is 42, this becomes "42".
            val userId = this@PersonV2Activity.userId.ifEmpty { user?.userId.toString() }
            val tabNames = ArrayList<ItemState>()
            if (isSelf) {
                tabNames.add(
                    ItemState(0,
                        tabData.contentTotalNum,
                        "我的创作",
                        gson.toJson(tabData.tabs)
                    )
                )
                tabNames.add(
                    ItemState(
                        1,
                        tabData.likeTotalNum,
                        "我的喜欢",
                        gson.toJson(tabData.likeTabs),
                        userId.toLong(),
                        tabData.isLikeOpen
                    )
                )
                tabNames.add(
                    ItemState(
                        2,
                        tabData.favorTotalNum,
                        "我的收藏",
                        gson.toJson(tabData.favTabs),
                        userId.toLong(),
                        tabData.isFavorOpen
                    )
                )
            } else {
                if (tabData.tabs != null) {
                    tabNames.add(
                        ItemState(
                            0,
                            tabData.contentTotalNum,
                            "创作",
                            gson.toJson(tabData.tabs)
                        )
                    )
                }
                if (tabData.likeTabs != null) {
                    tabNames.add(
                        ItemState(
                            1,
                            tabData.likeTotalNum,
                            "喜欢",
                            gson.toJson(tabData.likeTabs),
                            userId.toLong(),
                            tabData.isLikeOpen
                        )
                    )
                }
                if (tabData.favTabs != null) {
                    tabNames.add(
                        ItemState(
                            2,
                            tabData.favorTotalNum,
                            "收藏",
                            gson.toJson(tabData.favTabs),
                            userId.toLong(),
                            tabData.isFavorOpen
                        )
                    )
                }

                // When neither likes nor favourites came back, a likes tab is still added, with
                // its null list serialised by Gson as "null". For example, with only creations
                // present the tabs become creations and likes.
                if (tabData.likeTabs == null && tabData.favTabs == null) {
                    tabNames.add(
                        ItemState(
                            1,
                            tabData.likeTotalNum,
                            "喜欢",
                            gson.toJson(tabData.likeTabs),
                            userId.toLong(),
                            tabData.isLikeOpen
                        )
                    )
                }
            }
            // The adapter and the listeners below are created once. Later emissions take the else
            // branch and only swap in the new list.
            val currentAdapter = pagerAdapter
            if (currentAdapter == null) {
                pagerAdapter =
                    MineContentPagerAdapter(tabNames, this, userId.toLong(), isSelf)
                bind.viewPager.run {
                    adapter = pagerAdapter
                }


                bind.xTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: XTabLayout.TabItem?) {
                        val textView = tab?.customView?.findViewById<TextView>(R.id.text)
                        textView?.setTextColor(ResUtils.getColor(R.color.color_212937))
                        textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }

                    override fun onTabReselected(tab: XTabLayout.TabItem?) {
                    }

                    override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                        val textView = tab?.customView?.findViewById<TextView>(R.id.text)
                        textView?.setTextColor(ResUtils.getColor(R.color.color_737a88))
                        textView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                })

                // Posted so it runs after the TabLayoutMediator below has attached and given the
                // tabs their custom views. The first tab starts out bold, dark and 15sp.
                bind.xTabLayout.post {
                    val textView = bind.xTabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.text)
                    textView?.setTextColor(ResUtils.getColor(R.color.color_212937))
                    textView?.textSize = 15f
                    textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }

                bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        anlsClick(
                            "tab",
                            "个人主页tab点击"
                        ) {
                            // The adapter's current list is used, so after a later emission the
                            // reported name matches the tabs on screen.
                            it.put("tabName", (pagerAdapter?.personContentList ?: tabNames)[position].name)
                            it.put("tabCategory", "")
                        }
                    }
                })
            } else {
                currentAdapter.personContentList = tabNames
            }

            //关联TabLayout与ViewPager
            TabLayoutMediator(bind.xTabLayout, bind.viewPager, object :
                TabLayoutMediator.OnConfigureTabCallback {
                // Each tab's label and lock icon come from createTabView, using the list built in
                // this emission.
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    tabNames[position].name
                    tab.setCustomView(createTabView(tabNames, position))
                }
            }
            ).attach()

            // Asks the adapter to rebuild its pages from the list just assigned.
            pagerAdapter?.let {
                it.refreshTabs()
            }
        }

        // The error state (a failed profile or tab load) puts DemoFragment into fragment_container.
        // Any later tab data hides that container again.
        viewModel.errorStateLiveData.observeInLifecycleNonNull(this) {
            // Only errorStatus adds the fragment; other values are ignored. replace keeps at most
            // one fragment in the container.
            if (it == UserViewModel.errorStatus) {
                val fragment = DemoFragment.newInstance()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment_container, fragment, fragment.javaClass.canonicalName)
                transaction.commit()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun createTabView(tabNames: ArrayList<ItemState>, position: Int): View {
        val v =
            layoutInflater.inflate(
                R.layout.tab_text_left_icon_rigt,
                null, false)

        val icon = v.findViewById<View>(R.id.icon) as ImageView
        if (position == 0) {
            icon.visibility = View.GONE
        }

        if (tabNames[position].open == false) {
            icon.visibility = View.VISIBLE
        } else {
            icon.visibility = View.GONE
        }

        val countView = v.findViewById<TextView>(R.id.text)
        if (tabNames[position].number == null || tabNames[position].number == 0) {
            countView.text = tabNames[position].name
        } else {
            val num: String = BadgeFormatter.formatBadgeCount(tabNames[position].number)
            countView.text = (tabNames[position].name) + " " + num
        }

        return v
    }

    /**
     * 加载用户信息，如果有参数就拿参数，没有就需要观察User，再请求详情
     */
    fun loadUserInfo() {
        // A numeric id loads tabs at once. With no id, tabs wait for the first non-null user and
        // use that user's id; any exception thrown there is logged.
        if (userId.length > 0) {
            // The id must parse as a Long; a non-numeric extra throws here.
            viewModel.loadTabData(userId.toLong())
        } else if (!tabUserObserved) {
            tabUserObserved = true
            // The anonymous observer stays registered for the activity's lifetime. Every later
            // user emission, including refreshes, reloads the tabs.
            viewModel.userLiveData.observe(this, object : Observer<User?> {
                override fun onChanged(value: User?) {
                    if (value == null) return
                    try {
                        user = value
                        viewModel.loadTabData(value.userId.toLong())
                    } catch (e: Throwable) {
                        Logger2.error("loadUserInfo", "${e.message}")
                    }

                }
            })
        }
    }

    private fun doShare() {
        // Nothing opens before a user has loaded. The lambdas below rely on that when they use
        // user!!.
        val userInfo = user ?: return
        // The profile's h5ShareUrl goes in as musicUrl, and the avatar image falls back to
        // share_default_logo.
        val info: ShareMedia = ShareMedia.Builder(ShareMedia.TYPE.WEB)
            .title(
                ResUtils.getFormattedString(
                    R.string.user_profile_share_title,
                    userInfo.userName,
                )
            )
            .text("快来全知识发现知识，寻找同好")
            .musicUrl(userInfo.h5ShareUrl)
            .image(userInfo.userAvatar, R.drawable.share_default_logo)
            .build()
        val shareRequest = ShareRequest(info)

        // One's own profile gets the share channels plus copy-link. Other profiles also get report
        // and block entries.
        if (isSelf) {
            ShareDialogBuilder.forActivity(this)
                .addShareChannels(shareRequest)
                .addCustomItem(
                    1,
                    R.drawable.icon_clipboard,
                    getString(R.string.copyLink)
                ) { _: ImageView, _: TextView, f: SharePanel ->
                    ClipboardUtils.setClipboardText(user!!.h5ShareUrl)
                    f.dismissPopup()
                }
                .show()
        } else {
            ShareDialogBuilder.forActivity(this)
                .addShareChannels(shareRequest)
                .addCustomItem(
                    1,
                    R.drawable.icon_clipboard,
                    getString(R.string.copyLink)
                ) { _: ImageView, _: TextView, f: SharePanel ->
                    ClipboardUtils.setClipboardText(user!!.h5ShareUrl)
                    f.dismissPopup()
                }
                .addCustomItem(
                    1,
                    R.drawable.icon_report,
                    getString(R.string.report_report)
                ) { _: ImageView, _: TextView, f: SharePanel ->
                    if (UserSession.getInstance().hasUserInfo()) {
                        AllFeedBackActivity.actionStart(
                            this,
                            ContentType.Personal.type,
                            userId
                        )
                    } else {
                        AuthActivity.start(this)
                    }
                    f.dismissPopup()
                }

                .addLabelWithCallback(
                    user!!.userId.toString(),
                    type != 3
                ) {
                    // The "type" parameter is "2" when the current code is 3 and "1" otherwise.
                    AnalysisApi.clickModItem(this, "moreModule", "blockIcon", "type", if (type == 3) "2" else "1", "trackingName", "个人主页更多弹窗拉黑点击")

                    if (UserSession.getInstance().hasUserInfo()) {
                        // When the callback reports true, the code toggles between 3 and 0 and is
                        // republished, so the follow button switches to or from the block-tips
                        // style.
                        if (it) {
                            type =
                            if (type == 3) 0 else 3
                            followViewModel.setBadgeCount(type)
                        }
                    } else {
                        AuthActivity.start(this)
                    }
                }
                .show()
        }
    }

    /**
     * Shared by initDatas and pull-to-refresh: it requests the profile, then the tabs, directly or
     * after the first user.
     */
    private fun loadUserData() {
        viewModel.loadUser(userId)
        loadUserInfo()
    }

    private fun isNotLogin() = !UserSession.getInstance().hasUserInfo()

    /**
     * isFullScreen chooses AuthActivity.start. Otherwise the transparent auth entry is used.
     */
    private fun gotoLoginPage(isFullScreen: Boolean = false){ if (isFullScreen) AuthActivity.start(this) else AuthActivity.startAuthTransparent(this) }

    // 已登录时执行 function，否则跳转登录页
    private fun withLogin(function: () -> Unit) {
        if (!isNotLogin()) {
            function()
        } else {
            gotoLoginPage(true)
        }
    }

    /**
     * isEditMode takes precedence over isNotFollow. The three outcomes are edit, follow (red
     * background, white text) and block tips (grey).
     */
    fun setUnFollowOrBlockedBtn(
        isEditMode: Boolean = false,
        isNotFollow: Boolean
    ) {
        bind.layoutMineInfo.tvUserFocusStatus.apply {
            visibility = View.VISIBLE
            setTextRes(
                when {
                    isEditMode -> R.string.edit
                    isNotFollow -> R.string.add_follow
                    else -> R.string.block_tips
                }
            )

            setBackgroundRes(
                when {
                    isEditMode -> R.drawable.shape_roundrect_13dp_eff1f5
                    isNotFollow -> R.drawable.shape_roundrect_13dp_f75252
                    else -> R.drawable.background_roundcorners_12dp_f6f6f6
                }
            )

            setTextColorRes(
                when {
                    isEditMode -> R.color.color_212937
                    isNotFollow -> R.color.white
                    else -> R.color.color_8891A1
                }
            )
        }
    }

    /**
     * Binds the click handlers. It then publishes the initial relation code 0 before any user has
     * loaded.
     */
    fun setupViews() {
        initSendIMMsgBtn()
        initFollowedBtn()
        initUnFollowedBlockedBtn()
        hideEmptyView()
        followViewModel.setBadgeCount(type)
    }

    /**
     * 隐藏空 view
     */
    fun hideEmptyView() {
        bind.layoutMineInfo.functionEntrance.root.visibility = View.GONE
    }

    /**
     * 关注
     */
    fun initFollowedBtn() {
        // Tapping the followed icon asks for unfollow confirmation. The reported state is the
        // current code, or 0 when it is null.
        bind.layoutMineInfo.ivFollowed.apply {
            setOnClickListener(
                ThrottleClickListener {
                    showCancelFocusDialog()
                    anlsClick(
                        "follow",
                        "个人主页关注点击"
                    ) {
                        it.put("state", type ?: 0)
                    }
                }
            )
        }
    }

    /**
     * 发消息
     */
    fun initSendIMMsgBtn() {
        // Logged-out taps go to the full-screen login. Otherwise a chat opens with the viewed
        // user's name and avatar.
        bind.tvMessage.setOnClickListener(
            ThrottleClickListener {
                anlsClick("message", "个人主页发消息点击", "") {
                    it.put("state", if (UserSession.getInstance().hasUserInfo()) 1 else 0)
                }
                if(isNotLogin()){
                    gotoLoginPage(true)
                }else{
                    val userName: String? = user?.userName
                    var avatarUrl: String? = user?.userAvatar
                    //处理https
                    avatarUrl?.let {
                        // An empty URL is left empty. One already starting with "http", which
                        // includes https, is kept as is. Anything else gets "https:" put in front,
                        // so a value starting with two slashes gets a full scheme.
                        if (it.isNotEmpty()) {
                            if (!it.startsWith("http")) {
                                avatarUrl = "https:$it"
                            }
                        }
                    }
                    SessionDetailActivity.start(this, userId, userName, avatarUrl) //userId = 对方ID
                }
            }
        )
    }

    fun initUnFollowedBlockedBtn() {
        // Taps are throttled. Logged-out users go to login. On one's own profile the tap edits the
        // profile. On others' profiles it follows for code 0, offers unblocking for 3, and asks to
        // confirm unfollowing for any other non-null code. A null code does nothing.
        bind.layoutMineInfo.tvUserFocusStatus.apply {
            setOnClickListener(
                ThrottleClickListener {
                    if (isNotLogin()) {
                        gotoLoginPage(true)
                        anlsClick(
                            "follow",
                            "个人主页关注点击"
                        ) {
                            it.put("state", 0)
                        }
                    } else {
                        if (isSelf) {
                            ProfileActivity.start(this@PersonV2Activity)
                            AnalysisApi.clickModItem(this@PersonV2Activity, "","editProfile")
                        } else {
                            if (type == 0) {
                                followViewModel.followUser(userId)
                                anlsClick(
                                    "follow",
                                    "个人主页关注点击"
                                ) {
                                    it.put("state", type ?: 0)
                                }
                            } else if (type == 3) {
                                anlsClick(
                                    "blocked",
                                    "个人主页已拉黑点击"
                                ) {
                                    it.put("state", type ?: 0)
                                }
                                // Confirming calls removeBlackUser. Its removeLiveData result then
                                // resets type to 0 in observe.
                                BlockUserDialogFactory(false) { blackUserViewModel.removeBlackUser(userId) }.createDialog()
                                    .show(supportFragmentManager, "release")
                            } else if (type != null && type != 0) {
                                showCancelFocusDialog()
                                anlsClick(
                                    "follow",
                                    "个人主页关注点击"
                                ) {
                                    it.put("state", type ?: 0)
                                }
                            }
                        }
                    }
                }
            )
        }

    }

    fun showCancelFocusDialog() {
        // Reuses a bottom-sheet layout and rewrites its labels for unfollowing. Confirming calls
        // unfollowUser and closes the sheet, and the followResult observer then updates type.
        CommonBottomSheetFragment.Builder(R.layout.popupwindow_save_or_delete_draft)
            .setOnViewReady { root, fragment ->
                root.findViewById<TextView>(R.id.tv_cancel_post)?.text = "取消关注该用户？"
                root.findViewById<TextView>(R.id.tv_save)?.text = "取消关注"
                root.findViewById<TextView>(R.id.tv_save)
                    ?.setTextColor(ResUtils.getColor(R.color.color_f75252))
                root.findViewById<TextView>(R.id.btn_cancel)?.text = "取消"
                root
                    .findViewById<View>(R.id.btn_cancel)
                    .setOnClickListener(ThrottleClickListener { fragment.dismiss() })
                root.findViewById<View>(R.id.tv_save)
                    .setOnClickListener(ThrottleClickListener {
                        followViewModel.unfollowUser(userId)
                        fragment.dismiss()
                    })
                true
            }
            .build()
            .show(supportFragmentManager, "SAVE_OR_NOT")
    }

    /**
     * Shows the exception view instead of the refreshable content; the unauthorized status uses
     * it.
     */
    fun showEmptyState() {
        bind.nsvException.root.visibility = View.VISIBLE
        bind.srlMine.visibility = View.GONE
    }

    /**
     * The reverse of showEmptyState, used for the 0 status.
     */
    fun showContentState() {
        bind.nsvException.root.visibility = View.GONE
        bind.srlMine.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, with pagetype "1" for one's own profile and "2" for anyone
        // else's.
        if (isSelf) {
            AnalysisApi.showPage(this, "personalPage", "pagetype", "1", "trackingName", "个人主页曝光")
        } else {
            AnalysisApi.showPage(this, "personalPage", "pagetype", "2", "trackingName", "个人主页曝光")
        }
    }

    override fun getTopbarID(): Int {
       return 0
    }

    override fun anlsLifecycleOwner(): LifecycleOwner = this
}
