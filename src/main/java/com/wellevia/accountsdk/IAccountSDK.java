/*
 * Declares the page-based account SDK contract: init with a context, app id and config, then
 * login, phone binding, user-info display and WeChat response handling, with finish and listener
 * removal for teardown.
 */
package com.wellevia.accountsdk;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wellevia.accountsdk.callback.open.AccountBindListener;

/**
 * Description: 帐号SDK 接口
 */

public interface IAccountSDK {

    /**
     * 初始化接口
     */
    void init(Context context, String appId, AccountSDKConfig config);

    /**
     * 登录接口
     */
    void login(Activity activity, AccountSDKListener accountSDKListener);
    void bindPhone(Activity activity, String param, AccountBindListener listener);

    IWXAPI getWXAPI();

    void showUserInfo(Context mContext, String token, AccountSDKListener accountSDKListener);


    void finish();

    /**
     * Takes the WeChat open SDK response object so the implementation can act on the outcome of a
     * WeChat request.
     */
    void handleWeChatResult(Context context, BaseResp data);

    void miRemoveAllListener();


    /**
     * 请勿擅自调用
     * @param debug
     */
    void setDebug(boolean debug);
}
