/*
 * Hosts a LoginWebLayout page for account flows and bridges it to native code. onCreate reads
 * AccountPageParams from the "pageParams" extra and finishes if it is missing. It then loads a URL
 * chosen by page type 2 or 3 and binds the handlers for JS actions. Each JS message is parsed into
 * a BaseInfo and dispatched on its function name: a login result, event tracking, third-party
 * sign-in whose tokens authCallback loads back into the page, or bind requests answered through a
 * ResponseCallback as JSON ApiResponse. Only page type 3 reports loginSuccess or close to the
 * session's AccountSDKListener. The activity hands itself to LoginSession.setActivity after a
 * successful load and clears it in onDestroy.
 */
package com.wellevia.accountsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.wellevia.accountsdk.AccountSDKListener;
import com.wellevia.accountsdk.auth.AuthListener;
import com.wellevia.accountsdk.auth.AuthListenerAdapter;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.callback.SimpleCallback;
import com.wellevia.accountsdk.jsbridge.ResponseCallback;
import com.wellevia.accountsdk.models.AccountPageParams;
import com.wellevia.accountsdk.models.ApiResponse;
import com.wellevia.accountsdk.models.BaseInfo;
import com.wellevia.accountsdk.models.EventInfo;
import com.wellevia.accountsdk.models.LoginResultInfo;
import com.wellevia.accountsdk.models.NormalUrlPageParams;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.models.UserInfoPageParams;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginSession;
import com.wellevia.accountsdk.utils.LoginTracker;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * web 对接 sdk 的容器页面
 */

public class AccountLoginActivity extends Activity {

    private LoginWebLayout webView;
    private AccountPageParams pageParams;
    /**
     * Captured once when the activity is constructed, so a listener set on LoginSession later is
     * not seen by this instance. May be null, and every use checks for that.
     */
    private final AccountSDKListener sdkListener = LoginSession.getInstance().getSdkListener();

    /**
     * These static accessors let the anonymous callbacks read the instance fields.
     */
    public static LoginWebLayout getWebView(AccountLoginActivity accountLoginActivity) {
        return accountLoginActivity.webView;
    }

    public static AccountPageParams getPageParams(AccountLoginActivity accountLoginActivity) {
        return accountLoginActivity.pageParams;
    }

    public static AccountSDKListener getSdkListener(AccountLoginActivity accountLoginActivity) {
        return accountLoginActivity.sdkListener;
    }

    public static AuthListener getAuthCallback(AccountLoginActivity accountLoginActivity) {
        return accountLoginActivity.authCallback;
    }

    /**
     * 处理第三方应用请求返回后的回调方法
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to AuthManager so that a sign-in started by signIn from this
        // activity can finish and reach its AuthListener.
        AuthManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The web layout gets first chance to consume back. If it does not, the page is closed through
     * closeBrower, which leads to the SimpleCallback's finish path. The default back behaviour
     * runs only when no web layout exists.
     */
    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.handleBackPress()) {
                return;
            }
        }
        // 关闭页面
        if (webView != null) {
            webView.closeBrower();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status bar and orientation are applied before super.onCreate and before the content view
        // is set.
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.applyLightStatusBar(this, true);
        DeviceUtils2.applyOrientation(this, DeviceUtils2.getDisplayRotation(this));

        super.onCreate(savedInstanceState);

        // The layout and container ids are resolved by name at run time in the host app's package,
        // so those resources must exist there.
        setContentView(getResources().getIdentifier("wmac_activity_account", "layout", getPackageName()));

        webView = new LoginWebLayout(getApplicationContext());
        ((ViewGroup) findViewById(getResources().getIdentifier("wmac_container", "id", getPackageName()))).addView(webView);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // The key must match the one written in start().
        pageParams = intent.getParcelableExtra("pageParams");
        if (pageParams == null) {
            finish();
            return;
        }

        // 加载页面入口
        // 通过 pageParams 不同参数区分加载的URL
        loadInitialPage();

        // web 关闭回调,进行sdk返回
        webView.setCallback(new SimpleCallback() {
            @Override
            public void onComplete() {
                // When the page closes, sdkListener.close is called only for page type 3. The
                // activity finishes for every page type.
                if (getPageParams(AccountLoginActivity.this).getPageType() == 3) {
                    if (sdkListener != null) {
                        sdkListener.close();
                    }
                }
                finish();
            }
        });
        // Reached only after a successful load. The early finish paths never hand this activity to
        // LoginSession.
        LoginSession.getInstance().setActivity(this);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the session reference is cleared and before the
        // framework teardown.
        if (webView != null && webView.getBrower() != null) {
            webView.getBrower().destroyWebView();
        }
        LoginSession.getInstance().setActivity(null);
        super.onDestroy();
    }

    /**
     * A context that is not an Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is
     * required there.
     */
    public static void start(Context context, AccountPageParams pageParams) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("pageParams", pageParams);
        context.startActivity(intent);
    }

    /**
     * js 交互,登录完成/埋点上报 等 web js 和 native 的交互
     */
    private void bindJsActions() {
        // onResult handles actions that need no reply, and onResultWithHandler handles actions
        // that answer the page. Function names matched by neither are ignored.
        webView.setOnJsActionListener(new ResultCallback() {

            @Override
            public void onResult(String data) {
                LogUtils.logDebugWithTag("accountsdk", "onJsAction: " + data);
                BaseInfo baseJsActionInfo = new BaseInfo(data);

                if ("login_result".equals(baseJsActionInfo.getFuncName())) {
                    LoginResultInfo info = new LoginResultInfo(baseJsActionInfo);
                    LogUtils.logDebugWithTag("accountsdk", "ticket" + info.getTicket());
                    //登录成功

                    if (sdkListener != null && getPageParams(AccountLoginActivity.this).getPageType() == 3) {
                        // loginSuccess goes to the SDK listener only for page type 3. Tracking and
                        // finish happen for every page type.
                        sdkListener.loginSuccess(info.getTicket());
                    }
                    LoginTracker.trackLoginSuccess("网页");
                    finish();

                } else if ("upload_event".equals(baseJsActionInfo.getFuncName())) {
                    EventInfo eventInfo = new EventInfo(baseJsActionInfo);
                    LoginTracker.trackEvent(eventInfo.getEvent(), eventInfo.getProperties());

                } else if ("qq_login".equals(baseJsActionInfo.getFuncName())) {
                    // These sign-ins report to authCallback, which turns the platform tokens into
                    // a web login call on this page.
                    AuthManager.getInstance().signIn(AccountLoginActivity.this, AuthPlatform.QQ, getAuthCallback(AccountLoginActivity.this));
                } else if ("weixin_login".equals(baseJsActionInfo.getFuncName())) {
                    AuthManager.getInstance().signIn(AccountLoginActivity.this, AuthPlatform.WeChat, getAuthCallback(AccountLoginActivity.this));
                } else if ("huawei_login".equals(baseJsActionInfo.getFuncName())) {
                    AuthManager.getInstance().signIn(AccountLoginActivity.this, AuthPlatform.HuaWei, getAuthCallback(AccountLoginActivity.this));
                } else if ("xiaomi_login".equals(baseJsActionInfo.getFuncName())) {
                    AuthManager.getInstance().signIn(AccountLoginActivity.this, AuthPlatform.XiaoMi, getAuthCallback(AccountLoginActivity.this));
                }

            }

            // 带返回值的回调处理
            @Override
            public void onResultWithHandler(String data, final ResponseCallback handler) {
                LogUtils.logDebugWithTag("accountsdk", "onJsAction: " + data);
                BaseInfo baseJsActionInfo = new BaseInfo(data);

                // Only these four function names are answered. Any other name gets no reply at
                // all.
                if ("bind_qq".equals(baseJsActionInfo.getFuncName())
                        || "bind_wechat".equals(baseJsActionInfo.getFuncName())
                        || "bind_huawei".equals(baseJsActionInfo.getFuncName())
                        || "bind_xiaomi".equals(baseJsActionInfo.getFuncName())) {

                    AuthPlatform authPlatform;

                    if ("bind_wechat".equals(baseJsActionInfo.getFuncName())) {
                        authPlatform = AuthPlatform.WeChat;
                    } else if ("bind_qq".equals(baseJsActionInfo.getFuncName())) {
                        authPlatform = AuthPlatform.QQ;
                    } else if ("bind_huawei".equals(baseJsActionInfo.getFuncName())) {
                        authPlatform = AuthPlatform.HuaWei;
                    } else if ("bind_xiaomi".equals(baseJsActionInfo.getFuncName())) {
                        authPlatform = AuthPlatform.XiaoMi;
                    } else {
                        authPlatform = null;
                    }
                    // When no platform resolves, the page gets code -100 with an empty data map.
                    if (authPlatform == null) {
                        if (handler != null) {
                            handler.onResponse(new ApiResponse(-100, "不支持的三方类型", new HashMap<String, Object>()).toJsonString());
                        }
                        return;
                    }

                    // Unlike the login actions, this listener returns the token fields to the page
                    // through the handler instead of loading a login URL.
                    AuthManager.getInstance().signIn(AccountLoginActivity.this, authPlatform, new AuthListener() {
                        @Override
                        public void onStart(AuthPlatform type) {

                        }

                        @Override
                        public void onSuccess(AuthPlatform type, Map<String, String> accessToken) {

                            // Renames platform token keys to the keys the page expects. For
                            // example, AuthPlatform.QQ's "openid" is sent as "open_id", and
                            // AuthPlatform.WeChat's "ticket" is sent as "code". Missing keys are
                            // put as null values.
                            Map<String, Object> bundleMap = new HashMap<>();
                            if (type == AuthPlatform.QQ) {
                                String accessCode = accessToken.get("access_token");
                                String openid = accessToken.get("openid");
                                bundleMap.put("access_token", accessCode);
                                bundleMap.put("open_id", openid);
                            } else if (type == AuthPlatform.WeChat) {
                                String code = accessToken.get("ticket");
                                bundleMap.put("code", code);
                            } else if (type == AuthPlatform.HuaWei) {
                                String code = accessToken.get("authorization_code");
                                bundleMap.put("authorization_code", code);
                            } else if (type == AuthPlatform.XiaoMi) {

                                String uid = accessToken.get("mi_uid");
                                String session = accessToken.get("mi_session_id");
                                String unionId = accessToken.get("mi_union_id");
                                String headImg = accessToken.get("mi_head_img");
                                String nickName = accessToken.get("mi_nick_name");

                                bundleMap.put("uid", uid);
                                bundleMap.put("session", session);
                                bundleMap.put("nickName", nickName);
                                bundleMap.put("unionId", unionId);
                                bundleMap.put("headImg", headImg);
                            }

                            if (handler != null) {
                                // Success is reported as code 0 with an empty message and the
                                // renamed fields as data.
                                handler.onResponse(new ApiResponse(0, "", bundleMap).toJsonString());
                            }
                        }

                        @Override
                        public void onError(AuthPlatform type, ResultInfo result, Throwable throwable) {
                            if (handler != null) {
                                // Failure passes on the code and message from ResultInfo with an
                                // empty data map.
                                handler.onResponse(new ApiResponse(result.getCode(), result.getMessage(), new HashMap<String, Object>()).toJsonString());
                            }
                        }

                        // Start and cancel send nothing back, so a cancelled bind leaves the
                        // page's request unanswered.
                        @Override
                        public void onCancel(AuthPlatform type) {
                        }
                    });

                }
            }
        });
    }


    /**
     * The cast relies on the params subtype matching its page type: 2 means NormalUrlPageParams
     * and 3 means UserInfoPageParams. Other page types load nothing, but the JS handlers are still
     * bound.
     */
    private void loadInitialPage() {
        if (pageParams.getPageType() == 2) {
            NormalUrlPageParams params = (NormalUrlPageParams) pageParams;
            webView.loadAppUrl(params.getPageUrl(), params.getUrl());
        } else if (pageParams.getPageType() == 3) {
            UserInfoPageParams params = (UserInfoPageParams) pageParams;
            webView.loadTicketUrl(params.getPageUrl(), params.getUrl());
        }
        bindJsActions();
    }

    /**
     * Shared by the login actions. On success it calls the matching web login method with the
     * extracted token fields and the "h5" argument.
     */
    private final AuthListener authCallback = new AuthListenerAdapter() {

        @Override
        public void onSuccess(AuthPlatform type, Map<String, String> accessToken) {

            switch (type) {
                case QQ:
                    String accessCode = accessToken.get("access_token");
                    String openid = accessToken.get("openid");
                    webView.loadQqLogin(accessCode, openid, "h5");
                    break;
                case WeChat:
                    String code = accessToken.get("ticket");
                    webView.loadWechatLogin(code, "h5");
                    break;
                case HuaWei:
                    String authorizationCode = accessToken.get("authorization_code");
                    webView.loadHuaweiLogin(authorizationCode, "h5");
                    break;
                case XiaoMi:

                    String uid = accessToken.get("mi_uid");
                    String session = accessToken.get("mi_session_id");
                    String unionId = accessToken.get("mi_union_id");
                    String headImg = accessToken.get("mi_head_img");
                    String nickName = accessToken.get("mi_nick_name");
                    webView.loadXiaomiLogin(uid, session, unionId, headImg, nickName, "h5");
                    break;
                default:
                    break;
            }
        }

        // Cancel and error are only logged, and the page is not told the sign-in ended.
        @Override
        public void onCancel(AuthPlatform type) {
            LogUtils.logInfo(type + " auth onCancel: ");
        }

        @Override
        public void onError(AuthPlatform type, ResultInfo error, Throwable throwable) {
            LogUtils.logInfo(type + " auth onError: errorCode" + error.getCode());
        }
    };


}
