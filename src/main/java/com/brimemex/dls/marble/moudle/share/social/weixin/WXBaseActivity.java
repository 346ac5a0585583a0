package com.brimemex.dls.marble.moudle.share.social.weixin;

import app.share.wechat.WeChatPlatform;
import log.Logger2;
import app.deeplink.DeepLinkRouter2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.common.pay.PayManager;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.brimemex.dls.marble.other.activity.SplashActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wellevia.accountsdk.AccountSDK;

import share.ShareManager;

import java.net.URLDecoder;

/**
 * Receives WeChat callbacks and finishes itself once each one has been handled.
 */
public class WXBaseActivity extends FragmentActivity implements IWXAPIEventHandler, ActivityContext {

    /**
     * overridePendingTransition(0, 0) after finish suppresses the exit animation.
     */
    public final void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both WeChat platforms are initialised before handleIntent, which may call onReq or
        // onResp that use them.
        super.onCreate(savedInstanceState);
        ((WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WECHAT)).initialize(MyApplication.getContext());
        ((WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WEIXIN_CIRCLE)).initialize(MyApplication.getContext());
        try {
            // handleIntent returns false when the intent is not a WeChat callback; the activity
            // then closes without animation.
            if(!AccountSDK.getInstance().getWXAPI().handleIntent(getIntent(), this)){
               finishWithoutAnimation();
            }
        } catch (Exception e) {
           // Failures are only printed, and the activity is not finished on this path.
           e.printStackTrace();
        }
    }


    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WECHAT)).initialize(MyApplication.getContext());
        ((WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WEIXIN_CIRCLE)).initialize(MyApplication.getContext());
        // Stores the new intent so later getIntent calls see it and not the one from onCreate.
        setIntent(intent);
        try {
            if(!AccountSDK.getInstance().getWXAPI().handleIntent(intent, this)){
                finishWithoutAnimation();
            }
        } catch (Exception e) {
          e.printStackTrace();
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Only show-message requests are acted on; every other request just finishes the activity.
        if(baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showReq.message;
            String s = wxMsg.messageExt;
            try {
                // messageExt is URL-decoded and opened through SplashActivity only if
                // DeepLinkRouter2 resolves it.
                String url = URLDecoder.decode(s, "utf-8");
                if(DeepLinkRouter2.resolveString(url) != null){
                    Intent i = new Intent(this, SplashActivity.class);
                    // NEW_TASK lets the splash screen open in its own task, since this activity
                    // finishes right after.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }


    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        // The toasts are extra; every auth response still goes on to AccountSDK and the WECHAT
        // platform.
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {  // 微信授权的回调
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:  // 授权取消或发送取消
                    Toast.makeText(this, "操作取消", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:  // 这里就知道了未安装微信
                    Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED: // 授权被拒绝
                    Toast.makeText(this, "校验失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            AccountSDK.getInstance().handleWeChatResult(this, baseResp);
            ((WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WECHAT)).onResponse(baseResp);
        }else if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {   // 微信支付返回结果
            // Payment counts as successful only for ERR_OK; every other code, including cancel,
            // passes false.
            PayManager.INSTANCE.notifyPayResult(baseResp.errCode == BaseResp.ErrCode.ERR_OK);
        } else if(baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            ((WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WECHAT)).onResponse(baseResp);
        } else if(baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE){
            // The error code is logged at error level even when it reports success.
            String s = "";
            s = s + baseResp.errCode;
            Logger2.error("COMMAND_SUBSCRIBE_MESSAGE", s);
            ((WeChatPlatform) ShareManager.getInstance().getHandler(PlatformType.WECHAT)).onResponse(baseResp);
        }
        // Always finishes, including for response types not handled above.
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
