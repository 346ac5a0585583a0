package com.brimemex.dls.marble.moudle.share.social.sinaWB;

import android.content.Intent;
import android.os.Bundle;

import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;
import com.sina.weibo.sdk.share.WbShareCallback;

import app.share.ShareListener;

/**
 * Base for activities that receive Weibo share results and pass them to the activity's share
 * listener as SINA_WB results.
 */
public abstract class SinaWBCallbackActivity extends BaseActivity implements WbShareCallback {
    @Override // com.sina.weibo.sdk.share.WbShareCallback
    public final void onWbShareCancel() {
        ShareListener shareListener = getShareListener(this);
        // If no share listener is set, the cancel is dropped.
        if (shareListener != null) {
            shareListener.onCancel(PlatformType.SINA_WB);
        }
    }
    
    @Override // com.sina.weibo.sdk.share.WbShareCallback
    public final void onWbShareFail() {
        ShareListener shareListener = getShareListener(this);
        if (shareListener != null) {
            shareListener.onError(PlatformType.SINA_WB, new Throwable());
        }
    }
    
    @Override // com.sina.weibo.sdk.share.WbShareCallback
    public final void onWbShareSuccess() {
        ShareListener shareListener = getShareListener(this);
        if (shareListener != null) {
            shareListener.onSuccess(PlatformType.SINA_WB);
        }
    }
    
    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // BaseActivity hands Weibo activity results to the share listener.
        super.onActivityResult(requestCode, resultCode, intent);
    }
    
    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Result extras are read only while a share listener is set. An intent without extras, or
        // with a code other than 0, 1 or 2, triggers no callback.
        if (getShareListener(this) != null) {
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
