/*
 * WebView subclass that enables JavaScript and hides both scroll bars at construction. It also
 * keeps bridge state as fields: handler and callback maps, a default handler and a startup message
 * buffer. Only the buffer and the default handler have accessors here.
 */
package com.wellevia.accountsdk.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Java Bridge with Web View
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    private final String tag = "BridgeWebView";
    Map<String, ResponseCallback> responseCallbacks = new HashMap<String, ResponseCallback>();
    Map<String, BridgeHandler> messageHandlers = new HashMap<String, BridgeHandler>();
    /**
     * Starts as a DefaultHandler and can be replaced through setDefaultHandler.
     */
    BridgeHandler defaultHandler = new DefaultHandler();
    private List<Message2> startupMessages = new ArrayList<>();
    private long timestamp = 0;

    public BridgeWebView(Context context) {
        super(context);
        this.configureWebView();
    }

    /**
     * web view configuration
     */
    private void configureWebView() {

        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);

        // JavaScript must be on for the bridge's javascript: calls to run.
        this.getSettings().setJavaScriptEnabled(true);
    }

    public List<Message2> getStartupMessage() {
        return startupMessages;
    }

    public void setDefaultHandler(BridgeHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public void setStartupMessage(List<Message2> startupMessages) {
        this.startupMessages = startupMessages;
    }


}
