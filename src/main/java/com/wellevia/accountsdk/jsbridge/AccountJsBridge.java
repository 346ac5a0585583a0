/*
 * Routes each call from the page to a native action chosen by its function name. handleMessage
 * passes the raw string to dispatchEvent, which parses it with InfoParser into a BaseInfo. The
 * first branch whose name matches forwards the info to the
 * com.wellevia.accountsdk.js.JsBridgeManager singleton, together with the page's reply callback,
 * the inherited ResultCallback, or both. A name that matches no branch still gets a fixed text
 * reply.
 */
package com.wellevia.accountsdk.jsbridge;

import com.wellevia.accountsdk.models.BaseInfo;
import com.wellevia.accountsdk.models.InfoParser;
import com.wellevia.accountsdk.utils.LogUtils;

final class AccountJsBridge extends BaseWebViewBridge {

    public AccountJsBridge() {

    }

    @Override
    public void handleMessage(String data, ResponseCallback responseCallback) {
        dispatchEvent(data, responseCallback);
    }

    /**
     * Branches differ in which callback they pass on. sdk_version, get_third_oauth_config and
     * get_mobile reply only through responseCallback. login_result, go_back, logout and
     * upload_event use only the ResultCallback stored by initBridge. close and put_mobile receive
     * neither, so the page gets no reply from these branches.
     */
    private void dispatchEvent(String data, ResponseCallback responseCallback) {
        LogUtils.logDebugWithTag("js", "dispatchEvent data --> " + data);

        BaseInfo info = InfoParser.parse(data);
        LogUtils.logDebug(info.toString() + "-" + info.getFuncName());
        if (matchesFuncName(info, "close")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().close();
        } else if (matchesFuncName(info, "login_result")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyWithResult(info, callback);
        } else if (matchesFuncName(info, "go_back")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().goBack(info, callback);
        } else if (matchesFuncName(info, "logout")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().logout(info,callback);
        } else if (matchesFuncName(info, "sdk_version")) {
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().getSdkVersion(responseCallback);
        } else if (matchesFuncName(info, "weixin_login")) { // 微信登陆
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyWithAck(info, responseCallback, callback);
        } else if (matchesFuncName(info, "get_third_oauth_config")) {
            // 获取第三方登录授权配置
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().getThirdOauthConfig(responseCallback);
        } else if (matchesFuncName(info, "upload_event")) {
            // 上传事件
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyWithPayload(info, callback);
        } else if (matchesFuncName(info, "qq_login")) {
            // QQ登录
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().replyWithAckOnly(info, responseCallback, callback);
        } else if (matchesFuncName(info, "put_mobile")) {
            // 存储手机号
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().saveMobile(info);
        } else if (matchesFuncName(info, "get_mobile")) {
            // 获取手机号
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().getMobile(responseCallback);
        } else if (matchesFuncName(info, "bind_qq", "bind_wechat", "bind_huawei", "bind_xiaomi")) {
            // 账号绑定
            com.wellevia.accountsdk.js.JsBridgeManager.getInstance().callbackOnJsAction(info, responseCallback, callback);
        } else {
            // Unknown names still answer through responseCallback, so the page's callback is not
            // left unanswered.
            responseCallback.onResponse("方法未实现");
        }

    }

    /**
     * Returns true as soon as any given name equals the info's function name. For example,
     * "bind_wechat" checked against ("bind_qq", "bind_wechat") fails once, then matches and
     * breaks. The given name is the receiver of equals, so a null function name yields false
     * instead of throwing. With no names passed, the result is false.
     */
    private boolean matchesFuncName(BaseInfo info, String... funcNames) {
        boolean matches = false;
        for (String funcName : funcNames) {
            matches = funcName.equals(info.getFuncName());
            if (matches) {
                break;
            }
        }
        return matches;
    }

}
