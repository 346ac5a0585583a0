/*
 * Adds share support on top of the Weibo callback base: one ShareHelper is created per activity in
 * onCreate and released in onDestroy, and the share view's cancel and error callbacks are answered
 * with an info toast and an alert toast.
 */
package com.brimemex.dls.marble.moudle.share.ui;

import android.os.Bundle;

import com.brimemex.dls.marble.common.n.ToastUtils;
import app.popup2.PopupWindowHelper;
import com.brimemex.dls.marble.moudle.share.contract.ShareContract;
import com.brimemex.dls.marble.moudle.share.helper.ShareHelper;
import com.brimemex.dls.marble.moudle.share.social.sinaWB.SinaWBCallbackActivity;

public abstract class ShareBaseActivity extends SinaWBCallbackActivity implements ShareContract.ShareView {
    public ShareHelper shareHelper;
    private PopupWindowHelper sharePopup;
    
    @Override // com.brimemex.dls.marble.moudle.share.contract.ShareContract.ShareView
    public final void onCancel() {
        ToastUtils.show(ToastUtils.LogLevel.INFO, ToastUtils.LogTag.DEFAULT, "取消分享");
    }
    
    @Override // com.brimemex.dls.marble.moudle.share.contract.ShareContract.ShareView
    public final void onError() {
        ToastUtils.show(ToastUtils.LogLevel.ERROR, ToastUtils.LogTag.ALERT, "分享错误");
    }
    
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created after super.onCreate, so code that runs in BaseActivity's onCreate still sees
        // shareHelper as null; subclasses reach the helper through this public field.
        this.shareHelper = new ShareHelper(this);
    }
    
    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // The local copy is checked for null, then the field is cleared so nothing keeps using a
        // released helper.
        ShareHelper shareHelper = this.shareHelper;
        if (shareHelper != null) {
            shareHelper.release();
        }
        this.shareHelper = null;
    }
}
