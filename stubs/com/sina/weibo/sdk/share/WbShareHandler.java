// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk), which no registry serves (Maven Central has only the
// 11.x SDK, whose API differs): only the members this app calls.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

public class WbShareHandler {
    /** The result codes the Weibo app sends back in the _weibo_resp_errcode extra. */
    private static final int ERR_OK = 0;
    private static final int ERR_CANCEL = 1;

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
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
