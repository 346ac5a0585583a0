/*
 * Runs a transparent sign-in screen: AccountSDK shows the login UI, and the code it returns
 * becomes a user session. initDatas reads the intent extras and creates the LoginViewModel, and
 * initViews starts the SDK login and attaches the observers, so viewModel must be assigned before
 * observe runs. A returned code goes to loginWithTicket, and the loginResult observer either
 * finishes the login or first sends the user to device management. Device-selection callbacks are
 * queued in CommonCallbackManager's shared map and taken out again when this screen is destroyed.
 * onStop clears cookies if the screen finishes with no stored user info.
 */
package com.brimemex.dls.marble.moudle.auth.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IntDef
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.util.BarUtils
import app.core.UserSession
import webcookie.CookieHelper
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.abtest.AllHistoryABTest
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.auth.viewmodel.LoginViewModel
import com.brimemex.dls.marble.moudle.user.device.DeviceManageActivity
import com.wellevia.accountsdk.AccountSDK
import com.wellevia.accountsdk.AccountSDKListener
import kotlin.annotation.AnnotationRetention
import kotlinx.coroutines.launch
import app.login.LoginResult

/**
 * 登录授权页面，透明背景
 */
class AuthActivity : BaseActivity() {
    /**
     * Every starter puts a "workMode" extra; starters that omit "activeTrigger" get false when
     * initDatas reads it.
     */
    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ACTIVE = 1
        const val MODE_BIND = 2
        const val MODE_RESET_PHONE = 3

        @JvmStatic
        fun actionStart(context: Context, workMode: Int) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("workMode", workMode)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStartToAuth(context: Context) {
            actionStart(context, MODE_DEFAULT)
            // The open animation is turned off only when the caller is an Activity; other contexts
            // keep the default transition.
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }

        @JvmStatic
        fun actionStartToAuth(context: Context, activeTrigger: Boolean) {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra("workMode", MODE_DEFAULT)
            intent.putExtra("activeTrigger", activeTrigger)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }

        /** The sign-in page; activeTrigger as in [actionStartToAuth]. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, activeTrigger: Boolean = false) {
            // start(ctx) writes activeTrigger=false explicitly, while actionStartToAuth(ctx)
            // leaves it to the default of false; both open the same screen.
            actionStartToAuth(context, activeTrigger)
        }

        /** The sign-in page over the caller, with no open animation. */
        @JvmStatic
        fun startAuthTransparent(context: Context) {
            actionStartToAuth(context)
        }

        @JvmStatic
        fun actionStartToResetPhone(context: Context) {
            actionStart(context, MODE_RESET_PHONE)
        }
    }

    /**
     * The IntDef limits mWorkMode to the four constants at lint time only; SOURCE retention means
     * nothing is checked at runtime.
     */
    @IntDef(MODE_DEFAULT, MODE_ACTIVE, MODE_BIND, MODE_RESET_PHONE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WorkMode

    @WorkMode
    private var mWorkMode: Int = MODE_DEFAULT
    private lateinit var viewModel: LoginViewModel

    private fun observe() {
        //以下监听了后续需要分布处理的登录结果
        viewModel.loginResult.observe(this) { result ->
            CookieHelper.getInstance().setTokenCookie(result.token)
            val deviceAvailable = result.isDeviceAvailable
            if (deviceAvailable) {
                doLogin(result, this)
            } else {
                DeviceManageActivity.actionStart(this)
                // The same result is reused: true from device selection completes the login, and
                // false clears the token cookie set above and closes the screen.
                val deviceManageCallback: IGlobalCallback<Boolean> = IGlobalCallback { isSuccessDeviceSelect ->
                    if (isSuccessDeviceSelect) {
                        doLogin(result, this)
                    } else {
                        CookieHelper.getInstance().clearCookies()
                        finish()
                    }
                }
                // The deque under the DeviceManageActivity key is created lazily and shared
                // through a global map, so it can hold callbacks from more than one AuthActivity.
                if (CommonCallbackManager.cachedMap[DeviceManageActivity::class.java] == null) {
                    CommonCallbackManager.cachedMap[DeviceManageActivity::class.java] =
                            ArrayDeque<IGlobalCallback<Boolean>>()
                }
                (CommonCallbackManager.cachedMap[DeviceManageActivity::class.java]
                        as ArrayDeque<IGlobalCallback<Boolean>>).add(deviceManageCallback)
                // Takes this callback out of the shared deque when this activity is destroyed.
                this.lifecycle.addObserver(LifecycleCallbackRemover(deviceManageCallback))
            }
        }

        // Only -1 is handled here; any other state value is ignored by this observer.
        viewModel.loginState.observe(this) { loginState ->
            if (loginState == -1) {
                //登录失败
                AHToastUtils.showPlainToast("登录失败")
                finish()
                AnalysisApi.trackCustom("login",
                        "allPage",
                        "",
                        "",
                        "isSuccess", "1")
            }
        }
    }

    /**
     * 登录请求完成，做后续处理
     *
     * @param result   登录请求结果模型实例
     * @param activity 环境
     */
    private fun doLogin(result: LoginResult, activity: AuthActivity) {
        //登录成功
        UserSession.getInstance().login(result.userProfile)
        // IM login is started after the user profile is stored in UserSession.
        IM.ensureImLogin()
        //获取跳转路由并跳转
        activity.lifecycleScope.launch {
            // Routing happens only when linkUrl is non-empty; an A/B hit opens linkUrl, and a miss
            // opens linkUrlA.
            if (!result.loginOpInfo.linkUrl.isNullOrEmpty()) {
                val isHit = AllHistoryABTest.showABTestLadderOrNot()
                if (isHit) {
                    SchemeHandler.getInstance().handleUrl(result.loginOpInfo.linkUrl)
                } else {
                    SchemeHandler.getInstance().handleUrl(result.loginOpInfo.linkUrlA)
                }
            }
            // For "UNBIND_OLD_USER" the screen stays open until the bind dialog is dismissed; any
            // other state closes it at once.
            if (result.userState == "UNBIND_OLD_USER") {
                //显示关联账号绑定弹窗
                AnalysisApi.showHolderItem(activity, "associationBinding")
                val dialog = BindAccountDialog(activity)
                dialog.setOnDismissListener { activity.finish() }
                dialog.show()
            } else {
                activity.finish()
            }
        }
        // Success is logged with "0" (failure and close log "1"), and it is sent before the
        // launched coroutine routes or finishes.
        AnalysisApi.trackCustom("login",
                "allPage",
                "",
                "",
                "isSuccess", "0")
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_auth_trans
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        mWorkMode = intent.getIntExtra("workMode", MODE_DEFAULT)
        val activeTrigger = intent.getBooleanExtra("activeTrigger", false)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // isActive is reported inverted: activeTrigger=true sends "0" and false sends "1".
        AnalysisApi.clickPageItem("allPage", "", "login", "isActive", if (activeTrigger) "0" else "1")

    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        // If the SDK closes without a login, the screen finishes and the attempt is logged as a
        // failure.
        AccountSDK.getInstance().login(this, object : AccountSDKListener {
            override fun close() {
                finish()
                AnalysisApi.trackCustom("login",
                        "allPage",
                        "",
                        "",
                        "isSuccess", "1")
            }

            override fun loginSuccess(code: String?) {
                // A null code is ignored, so the screen stays open and waits for a later callback.
                code?.let {
                    viewModel.loginWithTicket(it)
                }
            }

        })
        // The observers use this activity as their lifecycle owner, so they stop when it is
        // destroyed.
        observe()
    }

    override fun onStop() {
        super.onStop()
        // isFinishing separates a real close from being backgrounded. After doLogin the session
        // has user info, so cookies set during a successful login are kept.
        if (isFinishing) {
            //执行此处意味着用户未登陆并被关闭，清空cookie和token
            if (!UserSession.getInstance().hasUserInfo()) {
                CookieHelper.getInstance().clearCookies()
            }
        }
    }

    /**
     * 页面销毁时移除设备管理界面的回调，防止内存泄漏
     */
    private class LifecycleCallbackRemover(private val callback: IGlobalCallback<Boolean>) : DefaultLifecycleObserver {

        /**
         * Once the last callback is removed, the empty deque is dropped from the map, and the next
         * device redirect creates a new one.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            //移除监听
            val list = CommonCallbackManager.cachedMap[DeviceManageActivity::class.java]
                    // The safe cast gives null when the key is missing or holds another type, and
                    // then nothing is removed.
                    as? ArrayDeque<IGlobalCallback<Boolean>>
            if (list != null) {
                list.remove(callback)
                if (list.size == 0) {
                    CommonCallbackManager.cachedMap.remove(DeviceManageActivity::class.java)
                }
            }
        }
    }
}
