/*
 * A short-lived Activity that performs QQ, Huawei or Xiaomi sign-in for a caller. start puts the
 * login type into the "login_type" extra. onCreate maps it to an AuthPlatform and calls
 * AuthManager.signIn with authListener, finishing at once for unknown values. Results that come
 * back through onActivityResult are forwarded to AuthManager. Each listener outcome finishes the
 * activity: success closes the third-party page and hands the returned info to BindLauncher, while
 * cancel and error are reported to LoginTracker per platform.
 */
package com.wellevia.accountsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellevia.accountsdk.auth.AuthErrorCode;
import com.wellevia.accountsdk.auth.AuthListener;
import com.wellevia.accountsdk.auth.AuthListenerAdapter;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.core.ThirdPartyLogin;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.ToastUtils;

import java.util.Map;

public class PlatformStartUpActivity extends Activity {

    private Activity getActivityInstance() {
        return this;
    }

    /**
     * Gives the anonymous listener the enclosing instance as a plain Activity reference.
     */
    public static Activity getActivity(PlatformStartUpActivity activity) {
        return activity.getActivityInstance();
    }

    /**
     * Every callback ends by finishing the activity, so it does not stay on screen once sign-in
     * reports an outcome.
     */
    private final AuthListener authListener = new AuthListenerAdapter() {

        @Override
        public void onSuccess(AuthPlatform platform, Map<String, String> info) {
            // Each supported platform closes the third-party page, then calls
            // BindLauncher.launchJudge with this activity, the same platform, the constant 2 and
            // the info map. Any other platform is only logged.
            switch (platform) {
                case QQ:
                    ThirdPartyLogin.getInstance().closeThirdPartyPage();
                    BindLauncher.launchJudge(getActivity(PlatformStartUpActivity.this), AuthPlatform.QQ, 2, info);
                    break;
                case HuaWei:
                    ThirdPartyLogin.getInstance().closeThirdPartyPage();
                    BindLauncher.launchJudge(getActivity(PlatformStartUpActivity.this), AuthPlatform.HuaWei, 2, info);
                    break;
                case XiaoMi:
                    ThirdPartyLogin.getInstance().closeThirdPartyPage();
                    BindLauncher.launchJudge(getActivity(PlatformStartUpActivity.this), AuthPlatform.XiaoMi, 2, info);
                    break;
                default:
                    LogUtils.logError("invalid authorize");
                    break;
            }
            PlatformStartUpActivity.this.finish();
        }

        @Override
        public void onCancel(AuthPlatform platform) {
            LogUtils.logInfo(platform.name() + " authorize onCancel:");
            // The toast uses the fixed AUTH_CANCEL code and message for every platform; the
            // tracking below covers only the three supported ones.
            ToastUtils.showNetErrorOrMessage(getApplicationContext(), AuthErrorCode.AUTH_CANCEL.getCode(), AuthErrorCode.AUTH_CANCEL.getMessage());
            // QQ，华为，小米登录取消上报
            switch (platform) {
                case QQ:
                    LoginTracker.trackQqLoginError(AuthErrorCode.AUTH_CANCEL.getMessage());
                    break;
                case HuaWei:
                    LoginTracker.trackHuaweiLoginError(AuthErrorCode.AUTH_CANCEL.getMessage());
                    break;
                case XiaoMi:
                    LoginTracker.trackXiaomiLoginError(AuthErrorCode.AUTH_CANCEL.getMessage());
                    break;
            }

            PlatformStartUpActivity.this.finish();
        }

        @Override
        public void onError(AuthPlatform platform, ResultInfo errInfo, Throwable throwable) {
            LogUtils.logInfo(platform.name() + " authorize onError:");
            // QQ，华为，小米登录失败上报
            switch (platform) {
                case QQ:
                    LoginTracker.trackQqLoginError(errInfo.getMessage());
                    break;
                case HuaWei:
                    LoginTracker.trackHuaweiLoginError(errInfo.getMessage());
                    break;
                case XiaoMi:
                    LoginTracker.trackXiaomiLoginError(errInfo.getMessage());
                    break;
            }

            PlatformStartUpActivity.this.finish();
        }
    };

    @Override
    public void finish() {
        super.finish();
        // 关闭时禁用动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logInfo("onActivityResult：requestCode = " + requestCode + " ,resultCode = " + resultCode + " ,data = " + data);
        // Forwarded before finish so AuthManager receives the result while this activity is still
        // alive. The activity finishes whatever the result.
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logInfo("onCreate:");
        // A missing intent ends the activity without any callback.
        if (getIntent() == null) {
            finish();
            return;
        }
        // Example: 3 selects HuaWei. 0, the default when the extra is absent, leaves platform
        // null, so the activity finishes.
        int loginWays = getIntent().getIntExtra("login_type", 0);

        AuthPlatform platform = null;
        if (loginWays == 2) {//qq登录
            platform = AuthPlatform.QQ;
        } else if (loginWays == 3) {//华为登录
            platform = AuthPlatform.HuaWei;
        } else if (loginWays == 4) {//小米登录
            platform = AuthPlatform.XiaoMi;
        }

        if (platform == null) {
            finish();
        } else {
            authorize(platform);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo("onResume: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logInfo("onStart:");
    }

    public static void start(Context context, int loginWays) {
        Intent intent = new Intent(context, PlatformStartUpActivity.class);
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("login_type", loginWays);
        context.startActivity(intent);
    }

    private void authorize(@NonNull AuthPlatform platform) {
        AuthManager.getInstance().signIn(this, platform, authListener);
    }

}
