/*
 * Implements the account SDK entry points on top of shared singletons: init checks the config,
 * stores it in AccountSdkCore, starts the optional WeChat, Xiaomi and one-login SDKs and fetches
 * remote config, after which login, bindPhone and showUserInfo may run. Each entry point first
 * checks the flag that init sets at its end. When that flag is unset, the flag set through
 * setDebug decides between throwing and quietly notifying the caller. Listeners and the launching
 * activity are kept in LoginSession so that later pages and asynchronous callbacks can reach them.
 * One-login results are posted to the main looper before any dialog, toast or page is touched, and
 * failures fall back to the regular login or bind pages.
 */
package com.wellevia.accountsdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.AccountSDKConfig;
import com.wellevia.accountsdk.AccountSDKListener;
import com.wellevia.accountsdk.IAccountSDK;
import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.callback.open.AccountBindListener;
import com.wellevia.accountsdk.models.UserInfoPageParams;
import com.wellevia.accountsdk.network.AccountApi;
import com.wellevia.accountsdk.network.ResultCallback;
import com.wellevia.accountsdk.network.httpbeans.ASConfigBean;
import com.wellevia.accountsdk.network.httpbeans.mobilecode.MobileCode;
import com.wellevia.accountsdk.ui.ErrorCode2;
import com.wellevia.accountsdk.ui.bind.BindLauncher;
import com.wellevia.accountsdk.unisdk.DefaultUniSdkCallback;
import com.wellevia.accountsdk.unisdk.ErrorResponse;
import com.wellevia.accountsdk.unisdk.OneLoginManager;
import com.wellevia.accountsdk.unisdk.UniSdkCallback;
import com.wellevia.accountsdk.utils.AnalyticsHelper;
import com.wellevia.accountsdk.utils.ClickThrottle;
import com.wellevia.accountsdk.utils.DeviceIdManager;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.FieldChecker;
import com.wellevia.accountsdk.utils.KeyValueStore;
import com.wellevia.accountsdk.utils.LoadingDialogManager;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.ToastUtils;
import com.wellevia.accountsdk.utils.WxApiManager;
import com.wellevia.accountsdk.utils.XiaomiSdkHelper;
import com.wellevia.accountsdk.widget.AccountLoginActivity;
import com.wellevia.framework.base.device.MiitSDKListener;
import com.google.gson.Gson;

import java.util.List;

/**
 * <p>
 * 账号SDK接口的具体实现
 */
public class AccountSdkImpl implements IAccountSDK {

    /**
     * Returned by getTag for the debug and error logs written inside the one-login callbacks.
     */
    private static final String TAG = "";

    /**
     * Stores the flag through setInitialized, which the entry points read through isInitialized to
     * choose between throwing on misuse and closing the listener quietly. validateMiit also passes
     * it to analytics as the debug switch, so it must be called before init for analytics to see
     * it.
     */
    @Override
    public void setDebug(boolean isDebug) {
        AccountSdkCore.getInstance().setInitialized(isDebug);
        LogUtils.setDebugMode(isDebug);
    }

    @Override
    public void init(Context context, String appid, AccountSDKConfig config) {
        // 校验 Context 必须存在
        if (context == null) {
            throw new RuntimeException("AccountSdk init error,info: context 为空");
        }

        // isDebugMode becomes true only at the end of a successful init, so a second call returns
        // here. If init throws on a missing appId or config field, the flag stays unset and a
        // later call runs again.
        AccountSdkCore sdkCore = AccountSdkCore.getInstance();
        if (sdkCore.isDebugMode()) {
            return;
        }

        // Only the application context is kept, so the singleton does not hold on to the caller's
        // activity.
        sdkCore.setContext(context.getApplicationContext());

        // 校验 appId 必须存在
        if (TextUtils.isEmpty(appid)) {
            throw new RuntimeException("AccountSdk init error,info: appId 为空");
        }

        checkConfig(config);

        // 设置 appId
        sdkCore.setAppId(appid);
        // WeChat registration is optional and is skipped when no wxAppId is configured.
        if (!TextUtils.isEmpty(config.wxAppId)) {
            WxApiManager.getInstance().registerWxApi(context, config.wxAppId);
        }
        sdkCore.setConfig(config);

        // 初始化小米SDK
        if (context instanceof Activity) {
            // Xiaomi login is enabled only when init receives an Activity and both miAppId and
            // miAppKey are set. With an application context it is skipped even when the keys are
            // present.
            if (!TextUtils.isEmpty(config.miAppId) && !TextUtils.isEmpty(config.miAppKey)) {
                sdkCore.addXiaomiThirdType();
                XiaomiSdkHelper.init((Activity) context, config.miAppId, config.miAppKey);
            }
        }

        // 请求DeviceId
        DeviceIdManager.getInstance().requestDeviceId(context);

        // 初始化数据统计
        validateMiit(context, appid, config);

        // 初始化一键登录 SDK
        String fastLoginAppId = config.fastLoginAppId;
        if (!TextUtils.isEmpty(fastLoginAppId)) {
            // protocolLevel is passed as a boolean: a value of 1 gives true, and any other value
            // gives false.
            OneLoginManager.getInstance().initSdk(context, fastLoginAppId, config.protocolLevel == 1);
        }

        // Marks init as complete, so login, bindPhone and showUserInfo get past their first guard
        // from this point on.
        sdkCore.setDebugMode(true);

        // 华为账号登录
        sdkCore.addHuaweiThirdType();

        // 加载远程配置
        loadRemoteConfigs(context);
    }

    /**
     * Throws when config is null or when FieldChecker reports any empty field, using its
     * description as the message. An empty description means the config passes.
     */
    private void checkConfig(AccountSDKConfig config) {
        if (config == null) {
            throw new RuntimeException("AccountSdk init error,info: config is null ");
        }
        String emptyFields = FieldChecker.describeEmptyFields(config);
        if (!TextUtils.isEmpty(emptyFields)) {
            throw new RuntimeException("AccountSdk init error,info:" + emptyFields);
        }
    }

    @Override
    public void login(Activity activity, AccountSDKListener sdkListener) {
        // A throttled repeat tap returns without calling the listener at all.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // 校验 SDK 是否已被初始化
        if (!AccountSdkCore.getInstance().isDebugMode()) {
            // Before init has completed, the setDebug flag decides the outcome: when it is on the
            // call throws, and when it is off the listener's close() is the only signal.
            if (AccountSdkCore.getInstance().isInitialized()) {
                throw new RuntimeException("AccountSdk init error,info: sdk 未初始化");
            } else {
                if (sdkListener != null) {
                    sdkListener.close();
                }
                return;
            }
        }
        // 校验 activity 是否存在
        if (activity == null) {
            if (AccountSdkCore.getInstance().isInitialized()) {
                throw new RuntimeException("AccountSdk init error,info: activity is null");
            } else {
                if (sdkListener != null) {
                    sdkListener.close();
                }
                return;
            }
        }

        // The display rotation is captured before any login page opens, so those pages can read it
        // from LoginSession.
        LoginSession.getInstance().setRequestedOrientation(DeviceUtils2.getDisplayRotation(activity));

        // Stored before startUniLogin so that the asynchronous success and cancel paths can find
        // the listener.
        LoginSession.getInstance().setSdkListener(sdkListener);

        startUniLogin(activity);
    }

    @Override
    public void bindPhone(Activity activity, String bindTicket, AccountBindListener bindListener) {
        // Uses the same guard sequence as login, but reports failures through onBindFail with an
        // ErrorCode2 code instead of close().
        if (ClickThrottle.isFastClick()) {
            return;
        }
        //校验 SDK 是否已被初始化
        if (!AccountSdkCore.getInstance().isDebugMode()) {
            if (AccountSdkCore.getInstance().isInitialized()) {
                throw new RuntimeException("AccountSdk init error,info: sdk 未初始化");
            } else {
                if (bindListener != null) {
                    ErrorCode2 errorSdkNotInit = ErrorCode2.SDK_NOT_INIT;
                    bindListener.onBindFail(errorSdkNotInit.getCode(), errorSdkNotInit.getMessage());
                }
                return;
            }
        }
        // A missing activity or an empty bindTicket is reported as PARAMS_ERROR, or thrown when
        // the setDebug flag is on.
        if (activity == null || TextUtils.isEmpty(bindTicket)) {
            if(AccountSdkCore.getInstance().isInitialized()){
                throw new RuntimeException("context or bindTicket can not be null or empty!");
            }else{
                if (bindListener != null) {
                    ErrorCode2 errorSdkNotInit = ErrorCode2.PARAMS_ERROR;
                    bindListener.onBindFail(errorSdkNotInit.getCode(), errorSdkNotInit.getMessage());
                }
                return;

            }
        }


        LoginSession.getInstance().setRequestedOrientation(DeviceUtils2.getDisplayRotation(activity));

        // The activity and the listener are kept in LoginSession because the bind page and the
        // callbacks below read them from there.
        LoginSession.getInstance().setLockedActivity(activity);
        LoginSession.getInstance().setBindListener(bindListener);
        // The value is saved only when it is positive, so a result of zero or less keeps the
        // orientation saved earlier.
        int orientation = DeviceUtils2.computeCompatDensity(activity);
        if (orientation > 0) {
            LoginSession.getInstance().setSavedOrientation(orientation);
        }

        // Without one-login, the ticket-based bind page opens directly and no auth page is shown.
        if (!OneLoginManager.getInstance().canUseOneLogin(activity)) {
            BindLauncher.launchBindWithTicket(activity, bindTicket);
            return;
        }
        // Opens the one-login page for the "other_bind" scene. Each outcome either completes the
        // bind, opens the ticket bind page, or reports a cancel to the bind listener.
        OneLoginManager.getInstance().startLogin(activity, "other_bind", new DefaultUniSdkCallback() {
            @Override
            public void onStart() {
                // 统计数据
                LoginTracker.trackBindPageOtherMobileClick("other_bind");
                // Tracked as a click on the other-number option. The ticket bind page then
                // replaces the one-login page.
                BindLauncher.launchBindWithTicket(activity, bindTicket);

                OneLoginManager.getInstance().dismissAuthPage();
            }

            @Override
            public void onSuccess(String token, String processId, String authCode) {
                // Posted to the main looper so that the bind request and its later UI work start
                // from the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logDebugWithTag(getTag(), "一键绑定成功" + ", processId = " + processId);
                        // The application context is passed so that the network callback does not
                        // hold the activity.
                        requestBindWithCode(activity.getApplicationContext(), token, processId, authCode, bindTicket);
                    }
                });
            }

            @Override
            public void onFailure(final String errorJson) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        boolean isForceBind = false;
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(errorJson, ErrorResponse.class);
                            // Either of these two codes ends the flow with LOGIN_USER_CANCEL to
                            // the bind listener and leaves the auth page as it is. Any other code
                            // falls through to the ticket bind page.
                            if ("-20301".equals(errorResponse.getErrorCode()) || "-20302".equals(errorResponse.getErrorCode())) {
                                isForceBind = true;
                            }
                            if (isForceBind) {
                                LoginTracker.trackBindPageBack("other_bind","one_click_bind");
                                if (LoginSession.getInstance().getBindListener() != null) {
                                    ErrorCode2 errorSdkNotInit = ErrorCode2.LOGIN_USER_CANCEL;
                                    LoginSession.getInstance().getBindListener().onBindFail(errorSdkNotInit.getCode(), errorSdkNotInit.getMessage());
                                }
                                return;
                            }
                        } catch (Exception e) {
                            //ignore
                        }

                        // Reached for any other error code, and also when errorJson is null or not
                        // valid JSON, because the resulting exception is swallowed above.
                        BindLauncher.launchBindWithTicket(activity, bindTicket);
                        OneLoginManager.getInstance().dismissAuthPage();
                    }
                });
            }

        });
    }

    /**
     * 使用一键登录结果绑定手机号
     */
    private void requestBindWithCode(final Context context, String token, String processId, String authCode, final String bindTicket) {
        // Exchanges the one-login token, processId and authCode, together with bindTicket, for a
        // bound mobile number.
        AccountApi.getNativeInstance().bindMobileQuick(context, token, processId, authCode, bindTicket, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read from LoginSession when the callback runs, so a
                        // listener set by a later bindPhone call receives this result.
                        if (LoginSession.getInstance().getBindListener() != null) {
                            LoginSession.getInstance().getBindListener().onBindSuccess();
                        }
                        OneLoginManager.getInstance().dismissAuthPage();
                    }
                });
            }

            @Override
            public void onFailure(final int code, final String message) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Every failure shows a toast and is tracked before the code chooses
                        // between the bind page and onBindFail.
                        ToastUtils.showErrorToast(context, code, message);
                        LoginTracker.trackBindMobileFailed("other_bind", code, message, "one_click_bind");
                        // 10040、10042 直接回调绑定失败，其余错误进入绑定页面
                        if (code != 10040 && code != 10042) {
                            BindLauncher.launchBindWithTicket(context, bindTicket);
                        } else if (LoginSession.getInstance().getBindListener() != null) {
                            LoginSession.getInstance().getBindListener().onBindFail(code, message);
                        }
                        // The auth page is dismissed on both branches, after the bind page has
                        // been launched.
                        OneLoginManager.getInstance().dismissAuthPage();
                    }
                });
            }
        });
    }

    @Override
    @Deprecated
    public void finish() {
        // Finishes whichever activity LoginSession currently holds, and does nothing when none is
        // stored.
        Activity activity = LoginSession.getInstance().getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public IWXAPI getWXAPI() {
        // Returns the API held by WxApiManager; init registers it only when wxAppId is set.
        return WxApiManager.getInstance().getWxApi();
    }

    @Override
    public void handleWeChatResult(Context context, BaseResp resp) {
        // The response is passed to AuthManager unchanged.
        AuthManager.getInstance().onWeChatResponse(resp);
    }

    /**
     * 小米SDK，关闭所有listener的回调
     */
    @Override
    public void miRemoveAllListener() {
        XiaomiSdkHelper.removeListeners();
    }

    @Override
    public void showUserInfo(final Context context, final String webTicket, final AccountSDKListener sdkListener) {
        //校验 SDK 是否已被初始化
        if (!AccountSdkCore.getInstance().isDebugMode()) {
            // Uses the same guard as login: before init it throws when the setDebug flag is on,
            // and otherwise only closes the listener.
            if (AccountSdkCore.getInstance().isInitialized()) {
                throw new RuntimeException("AccountSdk init error,info: sdk 未初始化");
            } else {
                if (sdkListener != null) {
                    sdkListener.close();
                }
                return;
            }
        }

        if (context == null) {
            if(AccountSdkCore.getInstance().isInitialized()){
                throw new RuntimeException("context can not be null!");
            }else{
                if (sdkListener != null) {
                    sdkListener.close();
                }
                return;

            }
        }
        // An empty webTicket closes the listener and shows the network-error toast instead of
        // opening the page. Unlike a null context, it never throws.
        if (TextUtils.isEmpty(webTicket)) {
            LogUtils.logDebug("showUserInfo: webTicket is empty");
            if (sdkListener != null) {
                sdkListener.close();
            }
            ToastUtils.showToast(context, context.getResources().getString(R.string.as_net_error));
            return;
        }
        // The page opens only after the device-id lookup calls back, and the listener is stored in
        // LoginSession at that point rather than before.
        DeviceUtils2.getDeviceId(context, new DeviceIdManager.DeviceIdCallback() {
            @Override
            public void onResult(String deviceId) {
                LoginSession.getInstance().setSdkListener(sdkListener);
                showUserInfoPage(context, webTicket);
            }
        });
    }

    private void showUserInfoPage(final Context context, final String webTicket) {
        // Wraps webTicket into the parameters AccountLoginActivity uses to open the user-info
        // page.
        UserInfoPageParams userInfoPageParams = new UserInfoPageParams(webTicket);
        AccountLoginActivity.start(context, userInfoPageParams);
    }

    /**
     * 初始化国内和海外的远程接口配置
     *
     * @param context
     */
    private void loadRemoteConfigs(Context context) {
        // 初始化AS后台配置
        loadAsConfig(context);

        // 应用启动后加载国家区域列表
        loadMobileCodes(context);
    }

    /**
     * 初始化AS 配置
     *
     * @param context
     */
    private void loadAsConfig(Context context) {
        // On success the server config is applied to AccountSdkCore. On failure AccountSdkCore
        // keeps whatever config it already holds.
        AccountApi.getNativeInstance().getAppConfig(context, new ResultCallback<ASConfigBean>() {
            @Override
            public void onSuccess(ASConfigBean data) {
                AccountSdkCore.getInstance().applyServerConfig(data);
            }

            @Override
            public void onFailure(int code, String message) {
                //ignore
            }
        });
    }

    /**
     * 初始化数统
     */
    private void validateMiit(final Context context, final String appId, final AccountSDKConfig config) {
        // Reads the flag set through setDebug and passes it to analytics as its debug switch.
        final boolean debugMode = AccountSdkCore.getInstance().isInitialized();
        AnalyticsHelper.init(context, debugMode, appId, config.appName, config.appVersion, new MiitSDKListener() {
            @Override
            public void onMiitSDKFinishValidation(String status) {
                // Runs for every reported status, since the status string is not checked.
                DeviceIdManager.getInstance().forceDispatch(context);
            }
        });
    }

    private void loadMobileCodes(Context context) {
        AccountApi.getNativeInstance().getMobileCodeList(context, new ResultCallback<List<MobileCode>>() {
            @Override
            public void onSuccess(List<MobileCode> codes) {
                // Only a non-empty list overwrites the JSON cached under sp_mobile_codes, so an
                // empty or failed response keeps the previous list.
                if (codes != null && codes.size() > 0) {
                    KeyValueStore.getInstance().putString(context, "sp_mobile_codes", new Gson().toJson(codes));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                //ignore
            }
        });
    }

    /**
     * 启动一键登录
     */
    private void startUniLogin(final Activity activity) {
        //快捷登录界面展示
        LoginSession.getInstance().setLockedActivity(activity);
        // Records that the fast-login screen is being shown.
        resetUtils();
        if (!OneLoginManager.getInstance().canUseOneLogin(activity)) {
            // When one-login cannot be used, clearSdkCache opens the regular login page through
            // ThirdPartyLogin.
            clearSdkCache(activity);
            return;
        }

        // The loading dialog stays up until the success, cancel or failure path dismisses it.
        LoadingDialogManager.getInstance().show(activity);

        // 打开登录页面进行用户交互
        ThirdPartyLogin.getInstance().markStartTime();
        // Only the application context is captured by the asynchronous chain, so the activity is
        // not kept alive by it.
        final Context applicationContext = activity.getApplicationContext();
        OneLoginManager.getInstance().requestOneLoginToken(activity, new UniSdkCallback() {
            @Override
            public void onSuccess(final String token, final String processId, final String authCode) {
                // Results are posted through mainHandler so that the follow-up request and the UI
                // updates start on the UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logDebugWithTag(getTag(), "一键登录成功" + ", processId = " + processId);
                        // Continues the login by sending the token to quickLoginByMobile.
                        bindWithTicket(applicationContext, token, processId, authCode);
                    }
                });
            }

            @Override
            public void onFailure(final String errorJson) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logErrorWithTag(getTag(), "" + errorJson);

                        boolean isCancel = false;
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(errorJson, ErrorResponse.class);
                            // These two codes close the listener and track a cancel without
                            // opening the regular login page.
                            if ("-20301".equals(errorResponse.getErrorCode()) || "-20302".equals(errorResponse.getErrorCode())) {
                                isCancel = true;
                            }
                            if (isCancel) {
                                notifyLoginCancel();
                                resetLoginData();
                                return;
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        // Any other failure, including an unparseable errorJson, hides the dialog,
                        // opens the regular login page, closes the auth page and tracks the
                        // failure.
                        LoadingDialogManager.getInstance().dismiss();
                        clearSdkCache(applicationContext);
                        OneLoginManager.getInstance().dismissAuthPage();
                        clearLoginResult(errorJson);
                    }
                });
            }
        });
    }

    /**
     * Only records the fast-login failure, with the raw error JSON.
     */
    private void clearLoginResult(String errorJson) {
        LoginTracker.trackFastLoginFailed(errorJson);
    }

    /**
     * Only records the cancel event.
     */
    private void resetLoginData(){
        LoginTracker.trackCancelLogin();
    }


    /**
     * Sends the one-login token to quickLoginByMobile. On success the returned gopenId goes to the
     * login listener. On failure the server message is shown and the regular login page opens.
     */
    private void bindWithTicket(final Context context, String token, String processId, String authCode) {
        AccountApi.getNativeInstance().quickLoginByMobile(context, token, processId, authCode, new ResultCallback<String>() {
            @Override
            public void onSuccess(String gopenId) {
                // The success events are tracked before the auth page closes and the listener is
                // notified.
                clearLoginState();
                saveSessionToken("");
                OneLoginManager.getInstance().dismissAuthPage();
                notifyLoginSuccess(gopenId);
            }

            @Override
            public void onFailure(int code, String message) {
                notifyBindSuccess(context, message);
            }
        });
    }

    /**
     * Only tracks fast-login success.
     */
    private void clearLoginState() {
        LoginTracker.trackFastLoginSuccess();
    }

    private void saveSessionToken(String gopenId) {
        LoginTracker.trackLoginSuccess(gopenId);
    }

    /**
     * Handles a quickLoginByMobile failure on the main thread: it shows the server message as a
     * long toast, hides the loading dialog, opens the regular login page and closes the auth page.
     */
    private void notifyBindSuccess(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToastWithDuration(context, "" + message, Toast.LENGTH_LONG);
                LoadingDialogManager.getInstance().dismiss();
                clearSdkCache(context);
                OneLoginManager.getInstance().dismissAuthPage();
            }
        });
    }

    /**
     * Hides the dialog, gives the gopenId to the listener that login stored, and then reports the
     * time elapsed since markStartTime.
     */
    private void notifyLoginSuccess(final String gopenId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().dismiss();
                if (LoginSession.getInstance().getSdkListener() != null) {
                    LoginSession.getInstance().getSdkListener().loginSuccess(gopenId);
                }
                ThirdPartyLogin.getInstance().reportLoginDuration();
            }
        });
    }

    /**
     * Calls close() on the listener instead of loginSuccess, and still reports the login duration.
     */
    private void notifyLoginCancel() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().dismiss();
                if (LoginSession.getInstance().getSdkListener() != null) {
                    LoginSession.getInstance().getSdkListener().close();
                }
                ThirdPartyLogin.getInstance().reportLoginDuration();
            }
        });
    }

    private void resetUtils() {
        LoginTracker.trackShowFastLogin();

    }

    /**
     * Opens the regular login page through ThirdPartyLogin. It is used whenever one-login cannot
     * finish the login.
     */
    private void clearSdkCache(Context context) {
        ThirdPartyLogin.getInstance().openLoginPage(context);
    }

    /**
     * Created when the object is constructed, on the main looper. The startUniLogin callbacks post
     * through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getTag() {
        return TAG;
    }
}
