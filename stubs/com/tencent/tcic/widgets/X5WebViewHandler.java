// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. One handler per X5 web view; it keeps the web view's embedded-widget registration mode, which the
// SDK switches on around registerEmbeddedWidget. The X5 core's own hook for that mode is not part of the TBS
// library, so here the mode is kept and logged.
package com.tencent.tcic.widgets;

import com.tencent.smtt.sdk.WebView;
import com.tencent.tcic.common.log.Logger;

import java.util.Map;
import java.util.WeakHashMap;

public class X5WebViewHandler {
    private static final String TAG = "X5WebViewHandler";
    private static final Map<WebView, X5WebViewHandler> HANDLERS = new WeakHashMap<>();

    private boolean embeddedWidgetHack;

    public static synchronized X5WebViewHandler getInstance(WebView webView) {
        X5WebViewHandler handler = HANDLERS.get(webView);
        if (handler == null) {
            handler = new X5WebViewHandler();
            HANDLERS.put(webView, handler);
        }
        return handler;
    }

    public void registerEmbeddedWidgetHack(boolean enable) {
        embeddedWidgetHack = enable;
        Logger.i(TAG, "registerEmbeddedWidgetHack", String.valueOf(embeddedWidgetHack));
    }
}
