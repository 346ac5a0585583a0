/*
 * Shows the account settings screen, where many rows open another screen when UserSession has user
 * info and send the user to AuthActivity when it does not. refreshLoginState swaps the login-only
 * rows and runs on resume, on user-info update and on logout. The like and favorite rows open a
 * bottom sheet that asks SettingsSwitchViewModel to change a privacy switch, and observe() applies
 * the result to the cached UserInfo, stores it and posts a refresh event. The account row asks
 * LoginViewModel for a ticket and opens the account SDK's user page with it. Logout runs in the
 * nested LogoutFragment inside a CommonBottomPanel, which reaches the same LoginViewModel, and
 * cache clearing goes through a confirm dialog and then a CacheManager observable.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.PopupwindowLogoutBinding
import app.binding.SettingBinding
import app.core.CacheManager
import app.core.ServerUrls
import app.core.UserSession
import app.orientation.ScreenOrientationBinder
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.dialog.CommonBottomSheetFragment
import dialog.DialogController
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import bottomsheet.CommonBottomPanel
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.auth.viewmodel.LoginViewModel
import com.brimemex.dls.marble.moudle.feedback.AllFeedBackActivity
import com.brimemex.dls.marble.moudle.payment.ui.MyWalletActivity
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.studyplan.*
import com.brimemex.dls.marble.moudle.teen.TeenModeActivity
import com.brimemex.dls.marble.moudle.user.device.DeviceManageActivity
import com.brimemex.dls.marble.moudle.user.order.MyOrderActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.record.RecordV2Activity
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SettingSwitchType
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SettingsSwitchActivity
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SettingsSwitchViewModel
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import state.EventCenter
import state.UiState
import com.wellevia.accountsdk.AccountSDK
import com.wellevia.accountsdk.AccountSDKListener
import time.TimeUtils2
import io.reactivex.Observer
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable

class SettingActivity : BaseActivity(),
    StudyPlanAnalytics {

    companion object {
        /**
         * 启动入口
         */
        @JvmStatic
        fun actionStart(context: Context) {
            // No extras are put on the intent, because the screen reads all of its state from
            // UserSession.
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Scoped to this activity; showPrivacySettingDialog sends requests through it and observe()
     * handles its privacySwitchResult.
     */
    val viewModel: SettingsSwitchViewModel by viewModels()
    /**
     * Set in createContentView; every click handler and observer below reads it, so they rely on
     * the view having been created first.
     */
    lateinit var binding: SettingBinding
    /**
     * Set in initDatas; observe() reads its ticket and the account row calls loadTicket, so
     * initDatas has to run before initViews.
     */
    lateinit var loginViewModel: LoginViewModel
    override fun getTopbarID(): Int {
        return R.id.topbar;
    }

    override fun getContentViewID(): Int {
        return 0;
    }

    /**
     * Hands this activity to StudyPlanAnalytics as the lifecycle owner, so analytics calls are
     * bound to this screen's lifecycle.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Runs on every return to the screen, because AuthActivity, which many rows open, may have
     * changed the login state in the meantime.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.trackPageShow(this, "settingPage")
        refreshLoginState()
    }

    /**
     * Only the teen mode label is redrawn here; the like and favorite labels are set once in
     * initViews and then by observe().
     */
    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        super.onUserInfoUpdate(userInfo)
        refreshLoginState()
        binding.tvTeenModeStatus.text =
            ResUtils.getString(if (UserSession.getInstance().getUserInfo()?.isYoungOpen() == true) R.string.opened else R.string.unopened)
    }

    /**
     * After logout the session usually has no user info, so isYoungOpen() on null does not equal
     * true and the label falls back to unopened.
     */
    override fun onUserLogout() {
        super.onUserLogout()
        refreshLoginState()
        binding.tvTeenModeStatus.text =
            ResUtils.getString(if (UserSession.getInstance().getUserInfo()?.isYoungOpen() == true) R.string.opened else R.string.unopened)
    }

    /**
     * With user info, the logout row, account row and account divider show and the login row
     * hides; without it, the opposite. Nothing else on the screen changes.
     */
    fun refreshLoginState() {
        val loginState = UserSession.getInstance().hasUserInfo()
        if (loginState) {
            binding.flLogout.visibility = View.VISIBLE
            binding.flLogin.visibility = View.GONE
            binding.flAccount.visibility = View.VISIBLE
            binding.viewDividerAccountCenter.visibility = View.VISIBLE
        } else {
            binding.flLogout.visibility = View.GONE
            binding.flLogin.visibility = View.VISIBLE
            binding.flAccount.visibility = View.GONE
            binding.viewDividerAccountCenter.visibility = View.GONE
        }
    }

    override fun createContentView(): View {
        binding = SettingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * ViewModelProvider(this) uses the activity's ViewModelStore with the default key, the same
     * store activityViewModels() uses in LogoutFragment, so both share one LoginViewModel.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Wires every row, fills the initial status labels and cache size, and registers the observers
     * last.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)

        // Logged-out users go to AuthActivity instead of the feedback list.
        binding.flHelp.setOnClickListener {
            if (!UserSession.getInstance().hasUserInfo()) {
                AuthActivity.start(this@SettingActivity)
            } else {
                AllFeedBackActivity.actionStart(this)
            }
        }
        binding.flMyOrders.setOnClickListener {
            if (UserSession.getInstance().hasUserInfo()) {
                MyOrderActivity.actionStart(this)
            } else {
                AuthActivity.start(this)
            }
            // The click is tracked after navigation starts, whether or not the user was logged in.
            AnalysisApi.clickModItem(
                this,
                "",
                "myOrder",
                "trackingName",
                "我的页面我的订单点击"
            )
        }
        binding.flMyWallet.setOnClickListener {
            // Tracked before the login check, so logged-out taps are counted too.
            AnalysisApi.trackItem("", "myWallet")
            if (!UserSession.getInstance().hasUserInfo()) {
                AuthActivity.start(this)
            } else {
                MyWalletActivity.actionStart(this)
            }
        }
        binding.flHistory.setOnClickListener {
            if (UserSession.getInstance().hasUserInfo()) {
                RecordV2Activity.actionStart(this@SettingActivity, true)
            } else {
                AuthActivity.start(this@SettingActivity)
            }
            AnalysisApi.clickModItem(
                this@SettingActivity,
                "",
                "historicalRecords",
                "trackingName",
                "设置页面历史记录点击"
            )
        }
        // The tracked state is "1" when logged in and "0" when sent to login, so the two outcomes
        // can be told apart.
        binding.flDevice.setOnClickListener {
            if (UserSession.getInstance().hasUserInfo()) {
                AnalysisApi.trackItem("", "deviceManagement", "state", "1")
                DeviceManageActivity.actionStart(this)
            } else {
                AnalysisApi.trackItem("", "deviceManagement", "state", "0")
                AuthActivity.start(this)
            }
        }
        // showPrivacySettingDialog does its own login check; the tracked type is "1" when likes
        // are currently public and "2" otherwise, including when userInfo is null.
        binding.flMyLiking.setOnClickListener {
            showPrivacySettingDialog(SettingSwitchType.LIKE_OPEN)
            val userInfo = UserSession.getInstance().userInfo
            AnalysisApi.clickModItem(
                this,
                "",
                "myLike",
                "trackingName",
                "设置页面我的喜欢点击",
                "type",
                if (userInfo?.isLikeOpen() == true) "1" else "2"
            )
        }
        // Same pattern as the like row: "1" when favorites are public, "2" when private or logged
        // out.
        binding.flMyFavor.setOnClickListener {
            showPrivacySettingDialog(SettingSwitchType.FAVOR_OPEN)
            val userInfo = UserSession.getInstance().userInfo
            AnalysisApi.clickModItem(
                this,
                "",
                "myCollection",
                "trackingName",
                "设置页面我的收藏点击",
                "type",
                if (userInfo?.isFavorOpen() == true) "1" else "2"
            )
        }
        // Blacklist management requires user info; otherwise the login screen opens. The click is
        // tracked either way.
        binding.flBlacklist.setOnClickListener {
            if (UserSession.getInstance().hasUserInfo()) {
                BlackUserActivity.actionStart(this)
            } else {
                AuthActivity.start(this)
            }
            AnalysisApi.clickModItem(
                this,
                "",
                "blacklist",
                "trackingName",
                "设置页面管理黑名单点击"
            )
        }

        // Opens the switch settings screen with no login check.
        binding.flSwitch.setOnClickListener {
            anlsClick("switchSetting", "设置页面开关设置点击")
            val intent = Intent(this, SettingsSwitchActivity::class.java)
            startActivity(intent)
        }
        // Initial labels read the session once; null user info shows private.
        binding.tvStatusLike.text = if (UserSession.getInstance().getUserInfo()?.isLikeOpen() == true) {
            ResUtils.getString(R.string.is_public1)
        } else {
            ResUtils.getString(R.string.is_private)
        }
        binding.tvStatusFavor.text = if (UserSession.getInstance().getUserInfo()?.isFavorOpen() == true) {
            ResUtils.getString(R.string.is_public1)
        } else {
            ResUtils.getString(R.string.is_private)
        }
        binding.tvTeenModeStatus.text =
            ResUtils.getString(if (UserSession.getInstance().getUserInfo()?.isYoungOpen() == true) R.string.opened else R.string.unopened)
        // Type "2" means teen mode is already on and "1" means it is off. This row checks
        // isLoggedIn, not hasUserInfo like the other rows.
        binding.flTeenMode.setOnClickListener {
            val isYoungOpen = UserSession.getInstance().userInfo?.isYoungOpen() ?: false
            AnalysisApi.trackItem("", "teenMode", "type", if (isYoungOpen) "2" else "1")
            if (UserSession.getInstance().isLoggedIn) {
                TeenModeActivity.actionStart(this@SettingActivity)
            } else {
                AuthActivity.start(this@SettingActivity)
            }
        }

        // Network detection needs no login; the click is tracked before the screen opens.
        binding.flNetDoc.setOnClickListener(ThrottleClickListener { v: View? ->
            AnalysisApi.clickModItem(
                this@SettingActivity,
                "",
                "networkDetection"
            )
            NetTestActivity.actionStart(this)
        })
        binding.flContentReport.setOnClickListener {
            AnalysisApi.clickModItem(
                this@SettingActivity,
                "",
                "contentReport"
            )
            // The report page is the server's baseUrl plus "/report", opened in the in-app web
            // view under the content report title.
            H5Builder.from(this@SettingActivity)
                .url(ServerUrls.getInstance().baseUrl + "/report")
                .mainTitle(getString(R.string.content_report))
                .start()
        }
        binding.flClearCache.setOnClickListener {
            showClearCacheDialog()
        }

        // 关于我们
        binding.flAbout.setOnClickListener { v: View? ->
            AboutActivity.launch(
                this@SettingActivity
            )
        }

        // 法律条款
        binding.flLaw.setOnClickListener {
            // Uses mobileSiteBaseUrl2 rather than baseUrl, and sets no title.
            val url = ServerUrls.getInstance().mobileSiteBaseUrl2 + "/law"
            H5Builder.from(this@SettingActivity)
                .url(url)
                .start()
        }

        // 系统权限
        binding.flSystemPermission.setOnClickListener { v: View? ->
            SystemPermissionActivity.actionStart(
                this@SettingActivity
            )
        }

        // 将全知识推荐给你的朋友
        binding.flPresent.setOnClickListener(View.OnClickListener { v: View? ->
            val chartmedia: ShareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title("全知识")
                .webUrl(ServerUrls.getInstance().serverUrl + "/staticPage/download/m_site")
                .description("这是我最喜欢的历史App，带你换个角度看世界，还有更多明粉和汉服小姐姐在等你")
                .image(ResUtils.getBitmap(R.mipmap.app_logo))
                .build()
            // Wraps the web share media (title, download page link, description and logo bitmap)
            // built just above, so the share dialog can list channels for it.
            val shareRequest = ShareRequest(chartmedia)
            ShareDialogBuilder.forActivity(this@SettingActivity)
                .addShareChannels(shareRequest)
                .show()
        })
        // Only starts the ticket request; the account page opens when the ticket arrives in the
        // observer in observe().
        binding.flAccount.setOnClickListener { v: View? ->
            loginViewModel.loadTicket()
        }

        //  缓存大小
        binding.tvCache.text = String.format(CacheManager.getInstance().formattedCacheSize)

        // 登录
        binding.flLogin.setOnClickListener {
            // Shown only while logged out, via refreshLoginState.
            AuthActivity.start(this, true)
        }
        // Opens the logout panel and tracks the click; the logout itself happens in
        // LogoutFragment.
        binding.tvLogout.setOnClickListener(ThrottleClickListener {
            showLogoutDialog()
            AnalysisApi.clickModItem(
                this,
                "",
                "logout"
            )
        })

        // 版权声明
        binding.tvCopyright.text = (ResUtils.getString(R.string.record_number) + "\n"
                + String.format(
            getString(R.string.copyright),
            TimeUtils2.currentYear().toString()
        ))

        // Registered after every view is bound, so the observers can write to the binding straight
        // away.
        observe()
    }

    /**
     * The panel is 152 dp high, converted with roundDpToPx. LogoutFragment closes it by casting
     * requireParentFragment() to CommonBottomPanel, so it must only be shown inside such a panel.
     */
    fun showLogoutDialog() {
        val logoutWindow: CommonBottomPanel =
            CommonBottomPanel(this, ResUtils.roundDpToPx(152f), fragment = LogoutFragment())
        logoutWindow.show(this.supportFragmentManager, "logoutWindow")
    }

    private fun observe() {
        // An empty ticket is treated as failure and shows a toast; a non-empty one opens the SDK
        // user page with listener callbacks that do nothing.
        loginViewModel.ticket.observe(this) { ticket: String ->
            if (ticket.isNotEmpty()) {
                AccountSDK.getInstance().showUserInfo(this, ticket, object : AccountSDKListener {
                    override fun loginSuccess(s: String) {}
                    override fun close() {}
                })
            } else {
                AHToastUtils.showPlainToast(getString(R.string.get_ticket_failure))
            }
        }
        // first is a SettingSwitchType.type and second tells whether the save went through; the
        // sheet asks only for the other value, so a save flips the cached one. Any other type
        // leaves operateSuccess false, so nothing is stored.
        viewModel.privacySwitchResult.observe(this) { pair: Pair<Int, Boolean> ->
            val userInfo = UserSession.getInstance().userInfo
            // Stays false unless the result matches the like or favorite type, the save succeeded
            // and the user info is cached.
            var operateSuccess = false
            if (pair.first == SettingSwitchType.LIKE_OPEN.type) {
                operateSuccess = pair.second && userInfo != null
                // Example: isLikeOpen is false, the sheet asked for public and the save succeeded,
                // so isLikeOpen becomes true and the label shows public. If the save failed, the
                // label is redrawn from the unchanged value.
                if (operateSuccess) userInfo?.isLikeOpen = userInfo?.isLikeOpen != true
                binding.tvStatusLike.text = if (userInfo?.isLikeOpen == true) {
                    ResUtils.getString(R.string.is_public1)
                } else {
                    ResUtils.getString(R.string.is_private)
                }
            } else if (pair.first == SettingSwitchType.FAVOR_OPEN.type) {
                operateSuccess = pair.second && userInfo != null
                // Same flip for favorites; a null userInfo skips the flip, and the label then
                // shows private.
                if (operateSuccess) userInfo?.isFavorOpen = userInfo?.isFavorOpen != true
                binding.tvStatusFavor.text = if (userInfo?.isFavorOpen == true) {
                    ResUtils.getString(R.string.is_public1)
                } else {
                    ResUtils.getString(R.string.is_private)
                }
            }
            // Only a real change is broadcast, saved to the session and confirmed with a toast.
            if (operateSuccess) {
                sendRefreshUserInfoEvent()
                UserSession.getInstance().storeUserInfo(userInfo)
                AHToastUtils.showPlainToast(getString(R.string.setting_success))
            }
        }
    }

    private fun sendRefreshUserInfoEvent() {
        // 触发个人中心更新标志 刷新个人中心
        EventCenter.getInstance().sendEvent(UiState.Error("refresh user info"))
    }

    /**
     * Logged-out callers are sent to login and no sheet is shown. The sheet's radio icons mirror
     * the cached switch, and a request goes out only when the tapped option differs from the
     * current state.
     */
    fun showPrivacySettingDialog(privacySettingType: SettingSwitchType) {
        if (!UserSession.getInstance().hasUserInfo()) {
            AuthActivity.start(this)
            return
        }
        CommonBottomSheetFragment.Builder(R.layout.dialog_privacy_setting)
            .setOnDialogReady { }
            .setOnViewReady { view: View, dialog: CommonBottomSheetFragment ->
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                val opPublic = view.findViewById<View>(R.id.op_public)
                val opPrivate = view.findViewById<View>(R.id.op_private)
                val iconPublic = view.findViewById<ImageView>(R.id.icon_public)
                val iconPrivate = view.findViewById<ImageView>(R.id.icon_private)
                val tvDismiss = view.findViewById<TextView>(R.id.tv_dismiss)
                // Read once when the sheet's view is ready; the click handlers below read the
                // session again at tap time.
                val userInfo = UserSession.getInstance().userInfo
                var iconResChecked = R.drawable.icon_radio_checked
                val iconResUnChecked = R.drawable.icon_radio_unchecked
                // For any other switch type the title and icons keep their layout defaults.
                when (privacySettingType) {
                    SettingSwitchType.LIKE_OPEN -> {
                        tvTitle?.text = ResUtils.getString(R.string.user_center_like)
                        iconPublic?.setImageResource(if (userInfo?.isLikeOpen() == true) iconResChecked else iconResUnChecked)
                        iconPrivate?.setImageResource(if (userInfo?.isLikeOpen() == true) iconResUnChecked else iconResChecked)
                    }
                    SettingSwitchType.FAVOR_OPEN -> {
                        tvTitle?.text = ResUtils.getString(R.string.user_center_favorite)
                        iconPublic?.setImageResource(if (userInfo?.isFavorOpen() == true) iconResChecked else iconResUnChecked)
                        iconPrivate?.setImageResource(if (userInfo?.isFavorOpen() == true) iconResUnChecked else iconResChecked)
                    }
                    else -> {

                    }
                }
                // Example: likes are already public, so tapping public sends nothing and just
                // closes the sheet; if they were private, it asks for true.
                opPublic?.setOnClickListener {
                    when (privacySettingType) {
                        SettingSwitchType.LIKE_OPEN -> {
                            if (UserSession.getInstance().userInfo?.isLikeOpen() != true) {
                                viewModel.requestCommonSwitch(privacySettingType, true)
                            }
                        }

                        SettingSwitchType.FAVOR_OPEN -> {
                            if (UserSession.getInstance().userInfo?.isFavorOpen() != true) {
                                viewModel.requestCommonSwitch(privacySettingType, true)
                            }
                        }

                        else -> {

                        }
                    }
                    dialog.dismiss()
                }
                opPrivate?.setOnClickListener {
                    // status is null when there is no user info and false for other types, and
                    // neither of those sends a request.
                    val status = when (privacySettingType) {
                        SettingSwitchType.LIKE_OPEN -> {
                            UserSession.getInstance().userInfo?.isLikeOpen
                        }

                        SettingSwitchType.FAVOR_OPEN -> {
                            UserSession.getInstance().userInfo?.isFavorOpen
                        }

                        else -> false
                    }
                    // Asks for private only when the switch is currently public; in every case the
                    // sheet then closes.
                    if (status == true) {
                        viewModel.requestCommonSwitch(privacySettingType, false)
                    }
                    dialog.dismiss()
                }
                tvDismiss.setOnClickListener {
                    dialog.dismiss()
                }
                true
            }.build()
            .show(supportFragmentManager, "")
    }

    /**
     * onSubscribe hides the size text and shows the progress bar. onNext shows a toast chosen by
     * the Boolean result, hides the bar and shows the new size. onError shows the failure toast
     * and restores the same views.
     */
    fun clearCache() {
        CacheManager.getInstance().clearCacheObservable()
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    binding.tvCache.visibility = View.GONE
                    binding.pbClearCache.visibility = View.VISIBLE
                }

                // The parameter holds the Boolean success flag from the cache clear, not a count.
                override fun onNext(integer: Boolean) {
                    if (integer) {
                        AHToastUtils.showTypedToast(AHToastUtils.ImageType.TICK, "清除成功");
                    } else {
                        AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "清除失败")
                    }
                    binding.pbClearCache.visibility = View.GONE
                    binding.tvCache.text = CacheManager.getInstance().formattedCacheSize
                    binding.tvCache.visibility = View.VISIBLE
                }

                override fun onError(e: Throwable) {
                    AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, "清除失败")
                    binding.pbClearCache.visibility = View.GONE
                    binding.tvCache.text = CacheManager.getInstance().formattedCacheSize
                    binding.tvCache.visibility = View.VISIBLE
                }

                // Writes the cache size again once the stream ends.
                override fun onComplete() {
                    binding.tvCache.text = CacheManager.getInstance().formattedCacheSize
                    binding.tvCache.visibility = View.VISIBLE
                }
            })
    }

    /**
     * The left button only closes the dialog; the right button closes it first and then starts the
     * clear, with its own color literal for that button.
     */
    fun showClearCacheDialog() {
        val dialog = DialogController()
        dialog.showCancelable(
            this,
            "确认清理缓存？",
            resources.getString(R.string.cancel),
            ResUtils.getColor(R.color.text_color_hint),
            resources.getString(R.string.clean),
            0xffee2c2c.toInt(),
            object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    dialog.dismiss()
                }

                override fun onRightClick() {
                    dialog.dismiss()
                    clearCache()
                }
            }
        )
    }


    /**
     * Content of the logout panel. It gets the activity's LoginViewModel through
     * activityViewModels(), so it shares the instance the activity created.
     */
    class LogoutFragment : BaseViewBindFragment<PopupwindowLogoutBinding>() {
        private val viewModelLazy: LoginViewModel by activityViewModels()

        override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
            bind.tvExit.setOnClickListener(ThrottleClickListener {
                val userInfo = UserSession.getInstance().userInfo
                // With teen mode on, logout is replaced by the teen mode close flow and no logout
                // request is made.
                if (userInfo?.isYoungOpen() == true) {
                    TeenModeActivity.actionStartForClose(requireContext())
                } else {
                    // Runs in the fragment's lifecycleScope. The server logout and then the local
                    // session logout must both succeed before the panel closes; a failure at
                    // either step leaves it open with a failure toast.
                    lifecycleScope.launch {
                        val result = viewModelLazy.logout()
                        if (result) {
                            val logoutResult = UserSession.getInstance().logoutWithAnalytics()
                            if (logoutResult) {
                                (requireParentFragment() as CommonBottomPanel).dismiss()
                                AHToastUtils.showFormattedResToast(R.string.logoutSuccess)
                            } else {
                                AHToastUtils.showFormattedResToast(R.string.logoutFail)
                            }
                        } else {
                            AHToastUtils.showFormattedResToast(R.string.logoutFail)
                        }
                    }
                }
            })

            // Closes the parent panel without logging out.
            bind.btnCancel.setOnClickListener(ThrottleClickListener {
                (requireParentFragment() as CommonBottomPanel).dismiss()
            })
        }

        /**
         * Intentionally empty; the panel loads no data.
         */
        override fun loadData(savedInstanceState: Bundle?) {
        }
    }
}
