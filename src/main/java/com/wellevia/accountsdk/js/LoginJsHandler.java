/*
 * Carries out the bridge actions for a login web layout: closing it, replying to the page, storing
 * and reading a mobile record, and reporting the SDK version and which third-party logins are
 * configured or installed. Reply methods pass baseInfo's JSON to a ResultCallback when one is
 * given. Query methods build an ApiResponse with code 0 and an empty message and write its JSON to
 * a ResponseCallback. After release clears the layout, close and getSdkVersion send nothing and
 * is_installed_qq reads false.
 */
package com.wellevia.accountsdk.js;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthManager;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.auth.handler.AuthHandler;
import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.core.AccountSdkCore;
import com.wellevia.accountsdk.jsbridge.ResponseCallback;
import com.wellevia.accountsdk.models.ApiResponse;
import com.wellevia.accountsdk.models.BaseInfo;
import com.wellevia.accountsdk.models.DataInfo;
import com.wellevia.accountsdk.utils.KeyValueStore;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.WxApiManager;
import com.wellevia.accountsdk.widget.LoginWebLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

final class LoginJsHandler implements JsActionHandler {
    private LoginWebLayout accountLoginView;
    /**
     * Application context, so storage calls do not hold on to the Context passed in, which may be
     * an Activity.
     */
    private final Context appContext;

    public LoginJsHandler(final Context context, final LoginWebLayout loginWebLayout) {
        this.accountLoginView = loginWebLayout;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void release() {
        LogUtils.logInfo("js release");
        if (accountLoginView != null) {
            accountLoginView = null;
        }
    }

    @Override
    public void close() {
        LogUtils.logInfo("js close");
        if (accountLoginView != null) {
            accountLoginView.closeBrower();
        }
    }

    @Override
    public void goBack(final BaseInfo baseInfo, final ResultCallback callback) {
        LogUtils.logInfo("js goBack");
        if (callback != null) {
            // baseInfo must be non-null whenever callback is non-null; with a null callback
            // baseInfo is not touched. The same holds for the other reply methods.
            callback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void logout(final BaseInfo baseInfo, final ResultCallback callback) {
        LogUtils.logInfo("js logout");
        if (callback != null) {
            callback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void replyWithAck(final BaseInfo baseInfo, final ResultCallback callback) {
        if (callback != null) {
            callback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void saveMobile(final BaseInfo baseInfo) {
        final DataInfo dataInfo = new DataInfo(baseInfo);
        // Stores DataInfo's data string under js_mobile, replacing any earlier value; getMobile
        // reads the same key.
        KeyValueStore.getInstance().putString(appContext, "js_mobile", dataInfo.getData());
    }

    @Override
    public void getMobile(final ResponseCallback callback) {
        Map map = null;
        String data = KeyValueStore.getInstance().getString(appContext, "js_mobile");
        try {
            // The TypeToken captures Map<String, Object> so that Gson keeps the generic type when
            // parsing.
            final Type mapType = new TypeToken<Map<String, Object>>() {}.getType();
            final Gson gson = new GsonBuilder().create();
            // A missing stored value makes Gson return null, and malformed JSON throws into the
            // catch. Either way map stays null, and the reply below still reports code 0 with null
            // data.
            map = gson.fromJson(data, mapType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        callback.onResponse(new ApiResponse(0, "", map).toJsonString());
    }

    @Override
    public void getThirdOauthConfig(final ResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_installed_weixin", WxApiManager.getInstance().isWxAppInstalled());
        // Support here comes from the configured app id being non-empty, whereas the platforms
        // below are checked through AuthInfoStore.
        map.put("is_support_weixin", !TextUtils.isEmpty(AccountSdkCore.getInstance().getConfig().wxAppId));

        AuthHandler helper = null;
        // Read once into a local so the null check and getContext use the same reference, even if
        // release runs meanwhile.
        final LoginWebLayout loginView = accountLoginView;
        Context context = loginView != null ? loginView.getContext() : null;
        // A QQ handler is requested only for an Activity context; any other context, or no layout,
        // leaves helper null and is_installed_qq false.
        if (context instanceof Activity) {
            helper = AuthManager.getInstance().getHandler((Activity) context, AuthPlatform.QQ);
        }
        map.put("is_installed_qq", helper != null && helper.isInstalled());
        map.put("is_support_qq", AuthInfoStore.hasInfo(AuthPlatform.QQ));

        map.put("is_support_huawei", AuthInfoStore.hasInfo(AuthPlatform.HuaWei));
        map.put("is_support_xiaomi", AuthInfoStore.hasInfo(AuthPlatform.XiaoMi));

        LogUtils.logInfo("ThirdOauthConfig: " + map.toString());
        callback.onResponse(new ApiResponse(0, "", map).toJsonString());
    }

    @Override
    public void replyWithResult(final BaseInfo baseInfo, final ResultCallback callback) {
        if (callback != null) {
            callback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void getSdkVersion(final ResponseCallback callback) {
        LogUtils.logInfo("js getSdkVersion");
        // Without a layout the method returns before calling callback, so the page gets no
        // response.
        if (accountLoginView == null) {
            LogUtils.logInfo("js getSdkVersion mAccountLoginView==null");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("sdk_version", "2.2.7");
        callback.onResponse(new ApiResponse(0, "", map).toJsonString());
    }

    @Override
    public void replyWithPayload(final BaseInfo baseInfo, final ResultCallback callback) {
        if (callback != null) {
            callback.onResult(baseInfo.getJson());
        }
    }

    @Override
    public void callbackOnJsAction(final BaseInfo baseInfo, final ResponseCallback responseCallback, final ResultCallback callback) {
        LogUtils.logInfo("js callbackOnJsAction");

        if (callback != null) {
            // The receiver gets both the JSON and the ResponseCallback, so it can send its own
            // reply to the page.
            callback.onResultWithHandler(baseInfo.getJson(), responseCallback);
        }
    }
}
