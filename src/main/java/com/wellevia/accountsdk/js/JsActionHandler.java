package com.wellevia.accountsdk.js;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.jsbridge.ResponseCallback;
import com.wellevia.accountsdk.models.BaseInfo;

/**
 * Actions the login web page can trigger, forwarded by JsBridgeManager. ResponseCallback methods
 * answer the page with an ApiResponse JSON string, and ResultCallback methods hand baseInfo's JSON
 * to native code.
 */
public interface JsActionHandler {
    /**
     * 将 baseInfo 的 JSON 连同 sendCallback 回调给 callback
     */
    void callbackOnJsAction(BaseInfo baseInfo, ResponseCallback sendCallback, ResultCallback callback);

    /**
     * 关闭登录视图
     */
    void close();

    /**
     * 注销
     */
    void logout(final BaseInfo basicInfo, final ResultCallback callback);

    /**
     * 返回
     */
    void goBack(final BaseInfo baseInfo, final ResultCallback callback);

    /**
     * 保存手机号码
     */
    void saveMobile(final BaseInfo baseInfo);

    /**
     * 获取手机号码
     */
    void getMobile(ResponseCallback callback);

    /**
     * 获取本地SDK版本信息
     */
    void getSdkVersion(ResponseCallback callback);

    /**
     * 获取第三方授权登录配置信息
     */
    void getThirdOauthConfig(ResponseCallback callback);

    /**
     * 将 baseInfo 的 JSON 回调给 callback
     */
    void replyWithAck(final BaseInfo baseInfo, final ResultCallback callback);

    /**
     * 将 baseInfo 的 JSON 回调给 callback
     */
    void replyWithResult(final BaseInfo baseInfo, final ResultCallback callback);

    /**
     * 将 baseInfo 的 JSON 回调给 callback
     */
    void replyWithPayload(final BaseInfo baseInfo, final ResultCallback callback);

    /**
     * 释放Handler
     */
    void release();

}
