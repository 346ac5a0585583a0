package com.wellevia.accountsdk.jsbridge;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.wellevia.accountsdk.callback.ResultCallback;
import com.wellevia.accountsdk.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class BaseWebViewBridge {

    /**
     * Keys come from two sources: UrlParser.toKey of a javascript URL (callJavascript) or a
     * responseId sent by the page. Each entry is removed after its first response.
     */
    Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    /**
     * A non-null list means the page has not finished loading, so outgoing messages wait here.
     * onPageFinished sets it to null for good, because initBridge does not restore it.
     */
    private List<Message2> startupMessages = new ArrayList<>();
    /**
     * Set by initBridge. The subclass passes it on to native actions.
     */
    protected ResultCallback callback;
    Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    WebView webView;

    private boolean pageFinished = false;
    /**
     * initBridge registers its forwarding handler under this name, so the page must use it to
     * reach handleMessage.
     */
    private String callHandlerName = "callWmAcNative";

    public BaseWebViewBridge() {
    }

    /**
     * Used by the reply callbacks built in fetchQueue to queue a message on a given bridge
     * instance.
     */
    public static void sendMessage(BaseWebViewBridge bridge, Message2 msg) {
        bridge.queueMessage2(msg);
    }

    private List<Message2> getStartupMessages() {
        return startupMessages;
    }

    private void fetchQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            callJavascript("javascript:WebViewJavascriptBridge._fetchQueue();", new ResponseCallback() {

                @Override
                public void onResponse(String data) {

                    List<Message2> messages;
                    // A parse error drops the whole batch. parseMessages itself already returns
                    // whatever it read before a JSON error.
                    try {
                        messages = Message2.parseMessages(data);

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if (messages == null || messages.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < messages.size(); i++) {
                        Message2 message = messages.get(i);
                        final String responseId = message.getResponseId();
                        // A responseId answers an earlier native call. Its callback runs once and
                        // is then removed.
                        if (!TextUtils.isEmpty(responseId)) {
                            responseCallbacks.get(responseId).onResponse(message.getResponseData());
                            responseCallbacks.remove(responseId);
                        } else {
                            final String callbackId = message.getCallbackId();
                            ResponseCallback responseCallback;
                            if (!TextUtils.isEmpty(callbackId)) {
                                // reply to the JS callback: its id becomes the response id
                                responseCallback = new ResponseCallback() {
                                    @Override
                                    public void onResponse(String data) {
                                        Message2 m = new Message2();
                                        m.setResponseId(callbackId);
                                        m.setResponseData(data);
                                        BaseWebViewBridge.sendMessage(BaseWebViewBridge.this, m);
                                    }
                                };
                            } else {
                                // Without a callbackId the handler still receives a non-null
                                // callback, but its replies go nowhere, so handlers need not check
                                // for null.
                                responseCallback = new ResponseCallback() {
                                    @Override
                                    public void onResponse(String data) {

                                    }
                                };
                            }

                            final BridgeHandler handler;
                            // A message with an empty or unregistered handler name is ignored and
                            // no reply is sent.
                            if (!TextUtils.isEmpty(message.getHandlerName())) {
                                handler = messageHandlers.get(message.getHandlerName());
                            } else {
                                handler = null;
                            }

                            if (handler != null) {
                                handler.handleMessage(message.getData(), responseCallback);
                            }
                        }
                    }
                }
            });
        }
    }

    private void setStartupMessages(List<Message2> startupMessages) {
        this.startupMessages = startupMessages;
    }

    /**
     * The script is injected before the buffered messages are flushed, and they are flushed in
     * arrival order. Setting the buffer to null afterwards makes queueMessage2 dispatch every
     * later message directly.
     */
    public void onPageFinished(WebView view, String url) {
        pageFinished = true;
        LogUtils.logInfo("url = " + url);

        UrlParser.injectScript(view, "");
        if (getStartupMessages() != null) {
            for (Message2 m : getStartupMessages()) {
                dispatchMessage2(m);
            }
            setStartupMessages(null);
        }
    }

    /**
     * Resets pageFinished and stores the callback. Registering under the same name again replaces
     * the earlier handler, because it is a HashMap put.
     */
    public void initBridge(WebView webView, ResultCallback callback) {
        this.webView = webView;
        pageFinished = false;
        this.callback = callback;
        registerHandler(callHandlerName, new BridgeHandler() {
            @Override
            public void handleMessage(String data, ResponseCallback responseCallback) {
                BaseWebViewBridge.this.handleMessage(data, responseCallback);
            }
        });
    }


    /**
     * Releases only the com.wellevia.accountsdk.js.JsBridgeManager singleton. This bridge's maps
     * and buffer are left as they are.
     */
    public void destroy() {
        com.wellevia.accountsdk.js.JsBridgeManager.getInstance().release();
    }

    public abstract void handleMessage(String data, ResponseCallback responseCallback);

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String decodedUrl = url;
        try {
            decodedUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        if (decodedUrl.startsWith("yy://return/")) {
            handleReturn(decodedUrl);
            return true;
        } else if (decodedUrl.startsWith("yy://")) {
            fetchQueue();
            return true;
        }

        // The WebView loads the original url itself.
        return false;
    }


    /**
     * Throws if initBridge has not supplied a WebView. The callback is kept under UrlParser.toKey
     * of the same URL string.
     */
    private void callJavascript(String data, ResponseCallback responseCallback) {
        if (webView == null) {
            throw new NullPointerException("UniWebView can't be null!!!");
        }
        this.webView.loadUrl(data);
        responseCallbacks.put(UrlParser.toKey(data), responseCallback);
    }

    /**
     * Escapes the JSON so it can sit inside a single-quoted JavaScript string. First it doubles
     * each backslash not followed by u, t, r or n. It then escapes each double and single quote
     * not already preceded by a backslash. For example, {"a":"it's"} becomes {\"a\":\"it\'s\"}.
     */
    private void dispatchMessage2(Message2 m) {
        String messageJSON = m.toJson()
                .replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2")
                .replaceAll("(?<=[^\\\\])(\")", "\\\\\"")
                .replaceAll("(?<=[^\\\\])(')", "\\\\'");
        String javascriptUrl = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJSON);
        // Off the main thread nothing is evaluated, and only the log line below runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (this.webView == null) {
                throw new NullPointerException("UniWebView can't be null!!!");
            }
            this.webView.evaluateJavascript(javascriptUrl, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.logDebug("evaluateJavascript() value :: " + value);
                }
            });
            LogUtils.logDebug("dispatchMessage() :: main thread" + javascriptUrl);

        }
        LogUtils.logDebug("dispatchMessage() :: " + javascriptUrl);
    }

    /**
     * Only handles requests on API 24 (N) and above. On older versions it returns false, and the
     * WebView loads the request itself. The prefix order matches the String overload.
     */
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String url = request.getUrl().toString();

            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            // handle return data
            if (url.startsWith("yy://return/")) {
                handleReturn(url);
                return true;
            } else if (url.startsWith("yy://")) {
                // handle queue data
                fetchQueue();
                return true;
            }

        }

        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtils.logDebug("url = " + url);
    }

    /**
     * The callback id and data are both taken from the URL. A matching callback runs once and is
     * removed, and unknown ids are ignored.
     */
    private void handleReturn(String url) {
        String functionName = UrlParser.extractCallbackId(url);
        ResponseCallback f = responseCallbacks.get(functionName);
        String data = UrlParser.extractData(url);
        if (f != null) {
            f.onResponse(data);
            responseCallbacks.remove(functionName);
        }
    }

    /**
     * Buffers the message until the first page finish, then sends directly.
     */
    private void queueMessage2(Message2 m) {
        if (startupMessages != null) {
            LogUtils.logDebug("BaseWebViewBridge queueMessage() :: startupMessage");
            startupMessages.add(m);
        } else {
            dispatchMessage2(m);
        }
    }

    /**
     * A null handler is ignored. A repeated name replaces the previous handler.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

}
