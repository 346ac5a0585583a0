/*
 * Starts the login page and, once the user accepts the protocol dialog, launches the login chosen
 * by button id. Each login method first records a click, then checks AuthInfoStore for
 * configuration and, for some platforms, whether the handler is installed. Failures record an
 * error, and a missing app also shows a toast. On success the flow hands off to
 * PlatformStartUpActivity, runs a silent sign-in whose data goes to BindLauncher, or goes straight
 * to BindLauncher. markStartTime must come before reportLoginDuration for a duration to be sent.
 */
package com.wellevia.accountsdk.core;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.wellevia.accountsdk.auth.AuthErrorCode;
import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthListenerAdapter;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.ui.ASLoginActivity;
import com.wellevia.accountsdk.ui.ASProtocolDialogActivity;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.unisdk.OneLoginManager;
import com.wellevia.accountsdk.utils.LoadingDialogManager;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.ToastUtils;
import com.wellevia.accountsdk.widget.PlatformStartUpActivity;

import java.util.Map;

/**
 * 第三方社交平台登录辅助类
 */
public class ThirdPartyLogin {

    /**
     * Wall-clock millis set by markStartTime; 0 means it was never marked, and reportLoginDuration
     * then reports nothing. It is not cleared after a report, so later reports measure from the
     * same mark.
     */
    private long startTime;

    /**
     * Holder class: the JVM initializes it, and so creates the single instance, on the first
     * getInstance call, and class initialization makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static ThirdPartyLogin instance = new ThirdPartyLogin();

        public static ThirdPartyLogin getInstance() {
            return instance;
        }
    }

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private ThirdPartyLogin() {
    }

    public static ThirdPartyLogin getInstance() {
        return InstanceHolder.getInstance();
    }

    public void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 登录页面打开
     */
    public void openLoginPage(final Context context) {
        ASLoginActivity.start(context);
        // The page is started before the duration is reported, so the duration runs from
        // markStartTime up to this call.
        reportLoginDuration();
    }

    /**
     * 处理登录按钮事件，用户同意协议后按 buttonId 发起对应的登录
     */
    public void handleLoginButton(final Activity activity, final String buttonId, String loginChannel) {
        // The login runs only inside the dialog callback and only when confirm is true; declining,
        // or a buttonId not in the switch, does nothing. The boolean results of the login methods
        // are dropped here.
        ASProtocolDialogActivity.start(activity, new ASProtocolDialogActivity.ProtocolCallback() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    switch (buttonId) {
                        case "btn_qq":
                            loginQq(activity);
                            break;
                        case "btn_wx":
                            loginWeChat(activity);
                            break;
                        case "btn_xiaomi":
                            loginXiaomi(activity);
                            break;
                        case "btn_huawei":
                            loginHuawei(activity);
                            break;
                        case "btn_visitor":
                            // btn_visitor maps to startFastLogin rather than to an AuthPlatform.
                            startFastLogin(activity);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void startFastLogin(Activity activity) {
        LoginTracker.trackVisitorLoginClick("fast_login");

        // Passes no platform, 0 and no data, unlike the silent sign-in success path, which passes
        // AuthPlatform.WeChat, 2 and the returned map. Here the page is closed after the launch;
        // on that path it is closed before.
        BindLauncher.launchJudge(activity, null, 0, null);
        closeThirdPartyPage();
    }

    private boolean loginWeChat(final Activity activity) {
        trackWeChatLogin();
        AuthPlatform platform = AuthPlatform.WeChat;
        // Missing configuration ends the attempt with false before any handler is fetched.
        if (!AuthInfoStore.hasInfo(platform)) {
            LogUtils.logDebug("WX config: wxAppId is null");
            LoginTracker.trackWeixinLoginError("\u672a\u914d\u7f6eId");
            return false;
        }

        AuthHandler authHandler = AuthManager.getInstance().getHandler(activity, platform);
        // A null handler is treated the same as an app that is not installed.
        if (authHandler != null && authHandler.isInstalled()) {
            // The true returned below means the sign-in was started, not that it succeeded; the
            // outcome arrives later through this listener.
            AuthManager.getInstance().silentSignIn(activity, platform, new AuthListenerAdapter() {
                @Override
                public void onSuccess(final AuthPlatform authPlatform, final Map<String, String> data) {
                    super.onSuccess(authPlatform, data);
                    // The page is closed before BindLauncher receives the sign-in data.
                    closeThirdPartyPage();
                    BindLauncher.launchJudge(activity, AuthPlatform.WeChat, 2, data);
                }

                @Override
                public void onCancel(final AuthPlatform authPlatform) {
                    super.onCancel(authPlatform);
                    LoginTracker.trackWeixinLoginError(AuthErrorCode.AUTH_CANCEL.getMessage());
                }

                @Override
                public void onError(final AuthPlatform authPlatform, final ResultInfo resultInfo, Throwable throwable) {
                    super.onError(authPlatform, resultInfo, throwable);
                    LoginTracker.trackWeixinLoginError(resultInfo.getMessage());
                }
            });
            return true;
        } else {
            LogUtils.logDebug("WX config: wxAppId is not installed");
            ToastUtils.showToastWithDuration(activity, "\u672a\u5b89\u88c5\u5fae\u4fe1", Toast.LENGTH_SHORT);
            LoginTracker.trackWeixinLoginError("\u672a\u5b89\u88c5");
        }

        return false;
    }

    private static void trackWeChatLogin() {
        LoginTracker.trackWechatClickFromFastLogin();
    }

    private static void trackQqLogin() {
        LoginTracker.trackQqClickFromFastLogin();
    }

    private static void trackHuaweiLogin() {
        LoginTracker.trackHuaweiClickFromFastLogin();
    }

    private static void trackXiaomiLogin() {
        LoginTracker.trackFastLoginClick();
    }

    public boolean loginQq(final Activity activity) {
        trackQqLogin();
        AuthPlatform platform = AuthPlatform.QQ;
        if (!AuthInfoStore.hasInfo(platform)) {
            LoginTracker.trackQqLoginError("\u672a\u914d\u7f6eId");
            return false;
        }

        AuthHandler authHandler = AuthManager.getInstance().getHandler(activity, platform);
        // Only the install state is checked here; the sign-in itself is left to
        // PlatformStartUpActivity, started with 2.
        if (authHandler != null && authHandler.isInstalled()) {
            PlatformStartUpActivity.start(activity, 2);
            return true;
        } else {
            ToastUtils.showToastWithDuration(activity, "\u672a\u5b89\u88c5QQ", Toast.LENGTH_SHORT);
            LoginTracker.trackQqLoginError("\u672a\u5b89\u88c5");
        }

        return false;
    }

    public boolean loginXiaomi(final Activity activity) {
        trackXiaomiLogin();

        AuthPlatform platform = AuthPlatform.XiaoMi;
        if (!AuthInfoStore.hasInfo(platform)) {
            LoginTracker.trackXiaomiLoginError("\u672a\u914d\u7f6e\u5c0f\u7c73\u767b\u5f55");
            return false;
        }

        // Unlike loginQq and loginWeChat, no handler or install check is made before starting
        // PlatformStartUpActivity, here with 4.
        PlatformStartUpActivity.start(activity, 4);
        return true;
    }

    public boolean loginHuawei(final Activity activity) {
        trackHuaweiLogin();

        AuthPlatform platform = AuthPlatform.HuaWei;
        if (!AuthInfoStore.hasInfo(platform)) {
            LoginTracker.trackHuaweiLoginError("\u672a\u914d\u7f6e\u534e\u4e3a\u767b\u5f55");
            return false;
        }

        // As in loginXiaomi, only configuration is checked before starting
        // PlatformStartUpActivity, here with 3.
        PlatformStartUpActivity.start(activity, 3);
        return true;
    }

    public void reportLoginDuration() {
        if (startTime == 0L) {
            return;
        }

        // Example: a mark at 1000 and a call at 4500 report 3500.
        long duration = System.currentTimeMillis() - startTime;
        LoginTracker.trackFastLoginPageDuration(duration);
    }

    public void closeThirdPartyPage() {
        LogUtils.logInfoWithTag("ThirdPlatformHelper", "close YMay page");
        // Both the loading dialog and the one-login auth page are dismissed, whichever of them is
        // showing.
        LoadingDialogManager.getInstance().dismiss();
        OneLoginManager.getInstance().dismissAuthPage();
    }
}
