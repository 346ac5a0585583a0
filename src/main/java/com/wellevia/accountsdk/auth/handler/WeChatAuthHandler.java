/*
 * Runs WeChat sign-in through the WeChat Open SDK and turns the reply into listener callbacks.
 * init fetches the shared IWXAPI from WxApiManager. signIn stores the listener, reports onStart
 * and sends a SendAuth.Req. The reply comes back later through onResp, which passes authorisation
 * replies to handleAuthResponse; that method maps errCode to onError, onCancel or onSuccess. init
 * must run before signIn, and only the listener from the latest signIn receives the result.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wellevia.accountsdk.auth.AuthException;
import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthListener;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.utils.LogUtils;
import com.wellevia.accountsdk.utils.WxApiManager;

import java.util.HashMap;
import java.util.Map;

public class WeChatAuthHandler extends AuthHandler implements IWXAPIEventHandler {
    /**
     * Null until init runs. While it is null, isInstalled reports false and signIn sends no
     * request.
     */
    private IWXAPI wxApi;

    /**
     * Set on each signIn and read when the reply arrives. A second signIn before the first reply
     * replaces it, so the earlier listener never hears back.
     */
    private AuthListener authCallback;

    @Override
    public void init(Activity activity, AuthInfoStore.AuthToken authToken) {
        super.init(activity, authToken);
        this.wxApi = WxApiManager.getInstance().getWxApi();
    }

    @Override
    public boolean isInstalled() {
        // The null check comes first, so calling this before init returns false instead of
        // throwing.
        return wxApi != null && wxApi.isWXAppInstalled();
    }


    // 处理请求回来的结果
    @Override
    public void onResp(BaseResp resp) {
        // Only authorisation replies are handled. Any other reply type is dropped silently.
        if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()) {
            handleAuthResponse((SendAuth.Resp) resp);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }


    /**
     * WeChat has no silent login: the authorisation request itself is sent.
     */
    @Override
    public void silentSignIn(Activity activity, AuthListener authListener) {
        signIn(activity, authListener);
    }

    /**
     * 拉取授权
     */
    @Override
    public void signIn(Activity activity, AuthListener authListener) {

        // Stored before the request goes out, so the reply in onResp can find the listener.
        this.authCallback = authListener;

        if (authListener != null) {
            authListener.onStart(AuthPlatform.WeChat);
        }

        // If init has not run, the listener gets onStart but no later callback, because no request
        // is sent.
        if (wxApi != null) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for the user-info scope. The state value is a fixed string, and
            // handleAuthResponse never compares it with the reply.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }


    /**
     * 处理授权结果
     */
    private void handleAuthResponse(SendAuth.Resp response) {

        // Denied and unsupported replies become onError with the SDK errCode. A user cancel
        // becomes onCancel with no result. Success becomes onSuccess.
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 拒绝授权
                LogUtils.logInfo("拒绝授权");
                if (authCallback != null) {
                    ResultInfo resultInfo = new ResultInfo();
                    resultInfo.setCode(response.errCode);
                    resultInfo.setMessage("拒绝授权");
                    authCallback.onError(AuthPlatform.WeChat, resultInfo, new AuthException(resultInfo));
                }
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                // 不支持
                LogUtils.logInfo("不支持");
                if (authCallback != null) {
                    ResultInfo resultInfo = new ResultInfo();
                    resultInfo.setCode(response.errCode);
                    resultInfo.setMessage("不支持");
                    authCallback.onError(AuthPlatform.WeChat, resultInfo, new AuthException(resultInfo));
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 操作取消
                LogUtils.logInfo("操作取消");
                if (authCallback != null) {
                    authCallback.onCancel(AuthPlatform.WeChat);
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 成功则进一步处理
                LogUtils.logInfo("授权成功");
                String code = response.code;
                if (authCallback != null) {
                    Map<String, String> ret = new HashMap<>();
                    // The one-time authorisation code is passed under the key "ticket". For
                    // example, a reply whose code is abc yields the map {"ticket": "abc"}.
                    ret.put("ticket", code);
                    authCallback.onSuccess(AuthPlatform.WeChat, ret);
                }

                break;
            // Every other errCode ends up here and is reported through onError. The result carries
            // that errCode and the same fixed message each time.
            default:
                // 授权失败
                LogUtils.logInfo("授权失败" + response.code);
                if (authCallback != null) {
                    ResultInfo resultInfo = new ResultInfo();
                    resultInfo.setCode(response.errCode);
                    resultInfo.setMessage("未安装微信");
                    authCallback.onError(AuthPlatform.WeChat, resultInfo, new AuthException(resultInfo));
                }
                break;
        }
    }



}
