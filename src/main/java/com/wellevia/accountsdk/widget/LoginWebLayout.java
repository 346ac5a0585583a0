/*
 * Hosts the account portal login flow in a browser view created on demand, building portal URLs
 * that carry shared app parameters plus per-provider login credentials. loadAppUrl and
 * loadTicketUrl each set the app id and create a fresh browser child before loading; the provider
 * loaders reuse that browser, so one of those two must run first. Back presses either close the
 * browser on the portal main or login page or step back in history. Closing destroys the browser
 * and fires the SimpleCallback, and detaching from the window releases the JsBridgeManager
 * singleton.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.callback.SimpleCallback;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.jsbridge.JsBridgeManager;
import com.wellevia.accountsdk.utils.DeviceUtils2;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.LoginSession;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description  : 登录页面webLayout
 *
 */
public class LoginWebLayout extends FrameLayout {

    private String appId;
    private Brower brower;
    /**
     * Guards onDetachedFromWindow so the bridge is released only after a matching attach, once per
     * attach.
     */
    private boolean attached;
    /**
     * These constants make up every portal URL built here; isMainUrl also derives its login path
     * pattern from them.
     */
    private final String scheme = "https://";
    private final String loginPath = "account.portal.example/login";
    private final String accountHost = "account.portal.example";
    private final String accountDomain = "account.portal.example";
    /**
     * Notified from closeBrower each time an existing browser is torn down.
     */
    private SimpleCallback callback;

    public LoginWebLayout(Context context) {
        super(context);
    }

    /**
     * 构建公共参数
     *
     * @return String
     */
    private String buildCommonParams() {
        StringBuilder builder = new StringBuilder();
        // Shared query parameters are appId, a fixed app UA, the SDK version and the host app
        // version from the SDK config, each appended as given.
        builder.append("appId=").append(appId).append("&appUA=androidapp").append("&sdkVersion=").append("2.2.7");
        builder.append("&appVersion=").append(AccountSdkCore.getInstance().getConfig().appVersion);

        String token = LoginSession.getInstance().getUserToken();
        // The session token is added under the deviceId key only when non-empty, so without a
        // token that parameter is left out.
        if (!TextUtils.isEmpty(token)) {
            builder.append("&deviceId=");
            builder.append(token);
        }

        return builder.toString();
    }

    /**
     * @param url String
     * @return String
     */
    private String appendCommonParams(String url) {
        if (url.contains("?")) {
            if (url.endsWith("?")) {
                url += buildCommonParams();
            } else {
                url += "&" + buildCommonParams();
            }
        } else {
            url += "?" + buildCommonParams();
        }
        return url;
    }

    /**
     * @param appId String
     * @param url   String
     */
    public void loadAppUrl(String appId, String url) {
        // setAppId must run before loading because it creates the browser that loadUrl is called
        // on.
        setAppId(appId);
        String loadUrl = appendCommonParams(url);
        brower.loadUrl(loadUrl);
    }

    /**
     * 构建登录页面url
     *
     * @param appId  String
     * @param ticket String
     */
    public void loadTicketUrl(String appId, String ticket) {
        setAppId(appId);
        // The ticket URL targets the portal root; see buildTicketUrl for its shape.
        String loginUrl = buildTicketUrl(ticket);
        brower.loadUrl(loginUrl);
    }

    public Brower getBrower() {
        return brower;
    }

    public WebView getWebview() {
        // Null before any load has created a browser and again after closeBrower.
        return brower == null ? null : brower.getWebView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attached) {
            attached = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!attached) return;
        JsBridgeManager.getInstance().release();
        attached = false;
    }

    /**
     * @param resultCallback ResultCallback
     */
    public void setOnJsActionListener(ResultCallback resultCallback) {
        // Needs an existing browser, so call it after loadAppUrl or loadTicketUrl; the bridge is
        // bound to the current browser's WebView and to this layout.
        JsBridgeManager.getInstance().init(brower.getWebView(), this, resultCallback);
    }

    /**
     * @param currentUserAgent String
     * @return String
     */
    private String buildUserAgent(String currentUserAgent) {
        StringBuilder builder = new StringBuilder(currentUserAgent);

        // Tab-separated name/value pairs are appended to the existing user agent, e.g.
        // "...\tsdkname/accountsdk\tsdkversion/2.2.7\tos/2\t...", ending with the osversion pair
        // and no trailing tab.
        builder.append("\t");
        builder.append("sdkname").append("/").append("accountsdk").append("\t");
        builder.append("sdkversion").append("/").append("2.2.7").append("\t");
        builder.append("os").append("/").append("2").append("\t");
        builder.append("appversion").append("/").append(AccountSdkCore.getInstance().getConfig().appVersion).append("\t");
        builder.append("packagename").append("/").append(DeviceUtils2.getPackageName2(getContext())).append("\t");
        builder.append("osversion").append("/").append(DeviceUtils2.getAndroidVersion());

        return builder.toString();
    }

    private void initWebView() {
        // A new browser filling this layout is created and added on each call, and the settings
        // below apply to its WebView.
        brower = new Brower(getContext());
        brower.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        addView(brower);
        String TAG = "initView";
        LogUtils.logInfoWithTag(TAG, "setupWebView");

        String currentUserAgent = brower.getWebView().getSettings().getUserAgentString();
        String mUserAgent = buildUserAgent(currentUserAgent);
        brower.getWebView().getSettings().setUserAgentString(mUserAgent);
        brower.getWebView().getSettings().setBuiltInZoomControls(false);
        brower.getWebView().getSettings().setDisplayZoomControls(false);
        brower.getWebView().getSettings().setUseWideViewPort(true);
        brower.getWebView().getSettings().setAllowFileAccess(true);
        brower.getWebView().getSettings().setAppCacheEnabled(true);
        brower.getWebView().getSettings().setDomStorageEnabled(true);
        brower.getWebView().getSettings().setDatabaseEnabled(true);
        brower.getWebView().getSettings().setJavaScriptEnabled(true);
        brower.getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        brower.getWebView().getSettings().setTextZoom(100);
        //缩放至屏幕大小
        brower.getWebView().getSettings().setLoadWithOverviewMode(true);
        // Pages loaded over https are not allowed to load http sub-resources.
        brower.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        brower.setOnBrowerListener(new Brower.OnBrowerListener() {
            @Override
            public void onAction() {
                // An action reported by the browser closes it the same way a back press on the
                // main page does.
                closeBrower();
            }
        });
    }

    private void setAppId(String appId) {
        this.appId = appId;
        // The browser is rebuilt every time the app id is set.
        initWebView();
    }

    public boolean handleBackPress() {
        if (brower == null || brower.getWebView() == null) {
            return false;
        }

        // On the portal main or login page back closes the whole browser instead of navigating;
        // elsewhere it steps back in history if it can, and returns false when neither applies.
        boolean mainUrl = isMainUrl(brower.getWebView().getUrl());
        if (mainUrl) {
            closeBrower();
            return true;
        }

        if (brower.getWebView().canGoBack()) {
            brower.getWebView().goBack();
            return true;
        }
        return false;
    }

    /**
     * @param url String
     * @return boolean
     */
    private boolean isMainUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;

        String regexMain = "^http[s]?:\\/\\/" + accountHost + "($|(\\/$)|(\\?.*$)|((\\/" + loginPath.replace(accountDomain + "/", "") + ")(($)|(\\/$)|(\\?.*$))))";
        Pattern r = Pattern.compile(regexMain);
        Matcher m = r.matcher(url);

        // find is used, but the ^ anchor and the $ alternatives make the pattern cover the URL
        // from its start to its end.
        boolean isMain = m.find();
        LogUtils.logDebugWithTag("Url", "url:" + url + " isMainUrl:" + isMain);
        return isMain;
    }

    /**
     * @param ticket String
     * @return String
     */
    private String buildTicketUrl(String ticket) {
        StringBuilder builder = new StringBuilder();
        builder.append(scheme).append(accountDomain).append("?");
        builder.append(buildCommonParams());
        builder.append("&ticket=").append(ticket);
        return builder.toString();
    }

    public void closeBrower() {
        if (brower != null) {
            // Destroying and nulling the browser makes later back presses return false and
            // getWebview return null; the callback fires only when a browser existed, so repeated
            // calls notify once.
            brower.destroyWebView();
            brower = null;
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * @param authorizationCode String
     * @param fromType          String
     */
    public void loadWechatLogin(String authorizationCode, String fromType) {
        // Relies on a browser already created by loadAppUrl or loadTicketUrl, as do the Huawei, QQ
        // and Xiaomi loaders below; none of them creates one.
        String loginUrl = buildWechatUrl(authorizationCode, fromType);
        brower.loadUrl(loginUrl);
    }

    /**
     * @param authorizationCode String
     * @param fromType          String
     * @return String
     */
    private String buildWechatUrl(String authorizationCode, String fromType) {
        StringBuilder builder = new StringBuilder();
        // Sends the WeChat authorization code and its source type to the portal's OAuth2 code
        // path.
        builder.append(scheme).append(accountDomain).append("/login/oauth2/code/wechat?");
        builder.append(buildCommonParams());
        builder.append("&code=").append(authorizationCode);
        builder.append("&fromType=").append(fromType);
        return builder.toString();
    }

    public void loadHuaweiLogin(String authorizationCode, String fromType) {
        String loginUrl = buildHuaweiUrl(authorizationCode, fromType);
        brower.loadUrl(loginUrl);
    }

    /**
     * @param authorizationCode String
     * @param fromType          String
     * @return String
     */
    private String buildHuaweiUrl(String authorizationCode, String fromType) {
        StringBuilder builder = new StringBuilder();
        // Huawei logins use the third-party path and send the code under the authorizationCode
        // key.
        builder.append(scheme).append(accountDomain).append("/login/third/huawei?");
        builder.append(buildCommonParams());
        builder.append("&authorizationCode=").append(authorizationCode);
        builder.append("&fromType=").append(fromType);
        return builder.toString();
    }


    public void loadQqLogin(String accessToken, String openId, String fromType) {
        String loginUrl = buildQqUrl(accessToken, openId, fromType);
        brower.loadUrl(loginUrl);
    }

    /**
     * @param accessToken String
     * @param openId      String
     * @param fromType    String
     * @return String
     */
    private String buildQqUrl(String accessToken, String openId, String fromType) {
        StringBuilder builder = new StringBuilder();
        // QQ logins pass both the access token and the openId after the common parameters.
        builder.append(scheme).append(accountDomain).append("/login/third/qq?");
        builder.append(buildCommonParams());
        builder.append("&accessToken=").append(accessToken);
        builder.append("&openId=").append(openId);
        builder.append("&fromType=").append(fromType);
        return builder.toString();
    }

    public void loadXiaomiLogin(String uid, String session, String unionId, String headImg, String nickName, String fromType) {
        String loginUrl = buildXiaomiUrl(uid, session, unionId, headImg, nickName, fromType);
        brower.loadUrl(loginUrl);
    }

    /**
     * @param uid      String
     * @param session  String
     * @param unionId  String
     * @param headImg  String
     * @param nickName String
     * @param fromType String
     * @return String
     */
    private String buildXiaomiUrl(String uid, String session, String unionId, String headImg, String nickName, String fromType) {
        StringBuilder builder = new StringBuilder();
        // The Xiaomi path carries the most fields, each appended in this fixed order after the
        // common parameters.
        builder.append(scheme).append(accountDomain).append("/login/third/xiaomi?");
        builder.append(buildCommonParams());
        builder.append("&uid=").append(uid);
        builder.append("&session=").append(session);
        builder.append("&unionId=").append(unionId);
        builder.append("&headImg=").append(headImg);
        builder.append("&nickName=").append(nickName);
        builder.append("&fromType=").append(fromType);
        return builder.toString();
    }


    public void setCallback(SimpleCallback callback) {
        // Replaces any earlier callback; null turns off the close notification.
        this.callback = callback;
    }
}
