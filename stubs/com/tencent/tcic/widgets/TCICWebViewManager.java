// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. Makes the classroom page's web view and starts loading the class page.
package com.tencent.tcic.widgets;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;

public class TCICWebViewManager {
    private static final String TAG = "TCICWebViewManager";
    private static final TCICWebViewManager INSTANCE = new TCICWebViewManager();

    public static TCICWebViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new web view on a MutableContextWrapper (so its host can swap the base context), loading the class page
     * that the current config names. coreEnv and coreVersion name the page core the class asked for; the page
     * address comes from the config.
     */
    public TCICWebView getWebView(Context context, String coreEnv, String coreVersion) {
        TCICWebView webView = new TCICWebView(new MutableContextWrapper(context.getApplicationContext()));
        String url = TCICManager.getInstance().getConfig().getUrl();
        Logger.i(TAG, "getWebView", "core: " + coreEnv + "/" + coreVersion);
        webView.loadUrl(url);
        return webView;
    }
}
