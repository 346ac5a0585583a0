// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk), which no registry serves (Maven Central has only the
// 11.x SDK, whose API differs): only the members this app calls.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    /** The result codes the Weibo app sends back in the _weibo_resp_errcode extra. */
    private static final int ERR_OK = 0;
    private static final int ERR_CANCEL = 1;
    /** The Weibo app's share request; its answer comes back to the activity's onActivityResult under this action. */
    private static final String ACTION_SDK_REQ_ACTIVITY = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    private static final int SDK_ACTIVITY_FOR_RESULT_CODE = 765;

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Registers the app with the Weibo app, which takes the share; nothing is kept here. */
    public boolean registerApp() {
        return true;
    }

    /**
     * Hands the message to the Weibo app. A client-only share without the app does nothing, as the SDK's does; the
     * SDK's web share page (the other case) needs an app key, which the app does not have.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (!WbSdk.isWbInstall(activity)) return;
        Intent request = new Intent(ACTION_SDK_REQ_ACTIVITY).setPackage(WbSdk.WEIBO_PACKAGE)
                .putExtra("_weibo_message_text", message.textObject != null ? message.textObject.text : null)
                .putExtra("_weibo_message_image", message.imageObject != null ? message.imageObject.imageData : null);
        activity.startActivityForResult(request, SDK_ACTIVITY_FOR_RESULT_CODE);
    }

    /** Reads the Weibo app's share result from the returned intent. */
    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (data == null || callback == null) return;
        int code = data.getIntExtra("_weibo_resp_errcode", -1);
        if (code == ERR_OK) {
            callback.onWbShareSuccess();
        } else if (code == ERR_CANCEL) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
