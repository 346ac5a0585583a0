/*
 * Receives the results that the WeChat SDK sends back after a login or share and carries out the
 * app-side follow-up. Whenever an intent arrives, the WEIXIN and WEIXIN_CIRCLE handlers are
 * registered with the application context. The intent then goes to the handler, with this activity
 * as the event handler, so the SDK reports back through onResp or onReq. onResp acts only on
 * responses carrying the handler's transaction tag: an authorization code is exchanged for an
 * access token, and share outcomes are passed to the static share callback. Both callbacks end by
 * closing the activity.
 */
package com.brimemex.dls.marble.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.common.network.client.ApiClient;
import com.brimemex.dls.marble.common.util.LogUtil;
import com.brimemex.dls.marble.moudle.api.ApiService;
import com.brimemex.dls.marble.moudle.login.model.LoginType;
import com.brimemex.dls.marble.moudle.share.social.SocialPlatform;
import com.brimemex.dls.marble.moudle.share.social.SocialShareManager;
import com.brimemex.dls.marble.moudle.share.social.ShareCallback;
import com.brimemex.dls.marble.moudle.share.social.handler.WeixinShareHandler;
import com.brimemex.dls.marble.moudle.share.social.handler.WeixinShareHandler$1;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WeixinShareHandler) SocialShareManager
                .getInstance()
                .getPlatform(SocialPlatform.WEIXIN))
                .register(MyApplication.getContext());
        WeixinShareHandler.getInstance().handleIntent(getIntent(), this);

        getIntent();
        ((WeixinShareHandler) SocialShareManager
                .getInstance().getPlatform(SocialPlatform.WEIXIN_CIRCLE))
                .register(MyApplication.getContext());
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        // Repeats the onCreate sequence when an existing instance of this activity receives a new
        // intent.
        super.onNewIntent(intent);
        ((WeixinShareHandler)SocialShareManager.getInstance().getPlatform(SocialPlatform.WEIXIN)).register(MyApplication.getContext());
        WeixinShareHandler.getInstance().handleIntent(getIntent(), this);
        ((WeixinShareHandler)SocialShareManager.getInstance().getPlatform(SocialPlatform.WEIXIN_CIRCLE)).register(MyApplication.getContext());
    }

    @Override
    public final void onResp(BaseResp resp)
    {
        // Fetched up front because the token request's observer is built around this handler.
        WeixinShareHandler weixinHandler = (WeixinShareHandler)SocialShareManager.getInstance().getPlatform(SocialPlatform.WEIXIN);
        LogUtil.log("WeixinHandler", "callBack执行");
        // A response without the matching transaction tag skips all handling and only closes the
        // screen.
        if (WeixinShareHandler.TRANSACTION_TAG.equals(resp.transaction)) {
            switch (resp.getType())
            {
                // Type 1 is an authorization (login) response, so it is cast to SendAuth.Resp. An
                // errCode of 0 means the user approved and a code was returned.
                case 1:
                {
                    int errCode = ((com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) resp).errCode;
                    switch (errCode) {
                        case -2:
                            if (null != WeixinShareHandler.loginCallback) {
                                LoginType platform = LoginType.WEIXIN;
                                break;
                            } else {
                                break;
                            }
                        case 0:
                            // The one-time code is sent to WeixinApi.getAccessToken together with
                            // the app id, the secret and the authorization_code grant type.
                            final String code = ((com.tencent.mm.opensdk.modelmsg.SendAuth.Resp) resp).code;
                            Map<String, String> params = new HashMap<>();
                            params.put("appid", "YOUR_WECHAT_APP_ID");
                            params.put("secret", "YOUR_WECHAT_APP_SECRET");
                            params.put("code", code);
                            params.put("grant_type", "authorization_code");
                            // The request runs on the io scheduler and its result arrives on the
                            // Android main thread, so the observer can update the UI.
                            ApiClient.create(ApiService.WeixinApi.class)
                                .getAccessToken(params)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new WeixinShareHandler$1(weixinHandler));
                            break;
                        default:
                            if (null != WeixinShareHandler.loginCallback) {
                                LoginType linkMode = LoginType.WEIXIN;
                                break;
                            } else {
                                break;
                            }
                    }
                    break;
                }
                // Type 2 is a send-message (share) response, so it is cast to
                // SendMessageToWX.Resp.
                case 2:
                {
                    switch (((SendMessageToWX.Resp) resp).errCode)
                    {
                        // A code of -2 is user cancellation, and any other nonzero code counts as
                        // failure. Both branches check the static callback for null first, because
                        // it may never have been set.
                        case -2:
                            if (null != WeixinShareHandler.shareCallback) {
                                WeixinShareHandler.shareCallback.onCancel();
                                break;
                            } else {
                                break;
                            }
                        case 0:
                            ShareCallback callback = WeixinShareHandler.shareCallback;
                            break;
                        default:
                            if (null != WeixinShareHandler.shareCallback) {
                                WeixinShareHandler.shareCallback.onFail();
                                break;
                            } else {
                                break;
                            }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // Runs after every response, whether handled or not, so the activity does not stay open
        // once the SDK returns to the app.
        finish();
    }

    @Override
    public final void onReq(com.tencent.mm.opensdk.modelbase.BaseReq req)
    {
        // Requests from WeChat are not processed; the activity only closes.
        finish();
    }
}
