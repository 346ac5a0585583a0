package com.brimemex.dls.marble.moudle.share.social.sinaWB;

import android.content.Intent;
import android.os.Bundle;

import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.share.social.ShareCallback;
import com.brimemex.dls.marble.moudle.share.social.SocialPlatform;
import com.brimemex.dls.marble.moudle.share.social.SocialShareManager;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Base for activities that receive Weibo share results and pass them to the share callback held by
 * the SINA_WB platform. The casts assume getPlatform(SINA_WB) returns a SinaWBPlatform.
 */
public abstract class SinaWBCallbackActivity extends BaseActivity implements WbShareCallback {
    @Override // com.sina.weibo.sdk.share.WbShareCallback
    public final void onWbShareCancel() {
        ShareCallback shareCallback = ((SinaWBPlatform) SocialShareManager.getInstance().getPlatform(SocialPlatform.SINA_WB)).shareCallback;
        // If no share callback is registered, the cancel is dropped.
        if (shareCallback != null) {
            SocialPlatform socialPlatform = SocialPlatform.SINA_WB;
            shareCallback.onCancel();
        }
    }
    
    @Override // com.sina.weibo.sdk.share.WbShareCallback
    public final void onWbShareFail() {
        ShareCallback shareCallback = ((SinaWBPlatform) SocialShareManager.getInstance().getPlatform(SocialPlatform.SINA_WB)).shareCallback;
        if (shareCallback != null) {
            SocialPlatform socialPlatform = SocialPlatform.SINA_WB;
            shareCallback.onFailure();
        }
    }
    
    @Override // com.sina.weibo.sdk.share.WbShareCallback
    public final void onWbShareSuccess() {
        ShareCallback shareCallback = ((SinaWBPlatform) SocialShareManager.getInstance().getPlatform(SocialPlatform.SINA_WB)).shareCallback;
        if (shareCallback != null) {
            SocialPlatform socialPlatform = SocialPlatform.SINA_WB;
        }
    }
    
    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        com.sina.weibo.sdk.b.a.a_2 responseHandler = ((SinaWBPlatform) SocialShareManager.getInstance().getPlatform(SocialPlatform.SINA_WB)).responseHandler;
        // Activity results reach the Weibo response handler only while one is set.
        if (responseHandler != null) {
            responseHandler.a(i, i2, intent);
        }
    }
    
    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Result extras are read only while shareApi is set. An intent without extras, or with a
        // code other than 0, 1 or 2, triggers no callback.
        if (((SinaWBPlatform) SocialShareManager.getInstance().getPlatform(SocialPlatform.SINA_WB)).shareApi != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // 0: success, 1: cancelled, 2: failed
                int i = extras.getInt("_weibo_resp_errcode");
                if (i == 0) {
                    onWbShareSuccess();
                } else if (i == 1) {
                    onWbShareCancel();
                } else if (i == 2) {
                    onWbShareFail();
                }
            }
        }
    }
}
