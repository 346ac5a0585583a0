// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The classroom page's web view: an X5 web view (the TBS library, which runs a system WebView when no X5
// core is installed) that reports the page's load events and bridge calls to its container and runs its scripts.
package com.tencent.tcic.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class TCICWebView extends WebView {
    private static final String TAG = "TCICWebView";
    /** The name under which the page reaches {@link PageBridge}. */
    public static final String BRIDGE_NAME = "TCICNative";

    private OnWebViewEventListener eventListener;
    private OnUploadSysPicListener sysFileListener;
    private volatile boolean loadFinished;
    /** The page's functions for keyboard events and for messages from the app, as it registered them. */
    private volatile String keyboardEventFunc;
    private volatile String msgRecvFunc;

    public TCICWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new PageBridge(), BRIDGE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFinished = false;
                if (eventListener != null) eventListener.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadFinished = true;
                if (eventListener != null) eventListener.onWebViewPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && eventListener != null) {
                    eventListener.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()), Utils.getExceptionId());
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                if (sysFileListener != null) return sysFileListener.onShowFileChooser(webView, filePathCallback, params);
                return super.onShowFileChooser(webView, filePathCallback, params);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (sysFileListener != null) sysFileListener.openFileChooser(uploadMsg, acceptType, capture);
                else uploadMsg.onReceiveValue(null);
            }
        });
    }

    public void setOnWebViewEventListener(OnWebViewEventListener listener) {
        eventListener = listener;
    }

    public void setOnWebViewSysFileListener(OnUploadSysPicListener listener) {
        sysFileListener = listener;
    }

    /** Whether the current page's document has finished loading. */
    public boolean isLoadFinished() {
        return loadFinished;
    }

    /** Runs the script in the page, on the main thread. */
    public void evaluateJs(String command) {
        Logger.d(TAG, "evaluateJs", command);
        post(() -> evaluateJavascript(command, null));
    }

    /** Tells the page's keyboard function, if it registered one, the keyboard's height and the orientation. */
    public void postKeyboardChangeEvent(int height, int orientation) {
        String func = keyboardEventFunc;
        if (func == null) return;
        try {
            JSONObject data = new JSONObject().put("height", height).put("orientation", orientation);
            evaluateJs(func + "(" + data + ")");
        } catch (JSONException e) {
            Logger.e(TAG, "postKeyboardChangeEvent", height + "", -1, "json", e);
        }
    }

    /** Hands an app message to the page's message function, if it registered one. */
    public void sendCustomMessage(String msg) {
        String func = msgRecvFunc;
        if (func == null) {
            Logger.i(TAG, "sendCustomMessage", "no message function registered by the page");
            return;
        }
        evaluateJs(func + "(" + JSONObject.quote(msg) + ")");
    }

    @Override
    public void destroy() {
        eventListener = null;
        sysFileListener = null;
        super.destroy();
    }

    /** The calls the classroom page makes to the app; they arrive off the main thread and are handled on it. */
    private class PageBridge {
        @JavascriptInterface
        public void registKeyBoardEventFunc(String func) {
            keyboardEventFunc = func;
        }

        @JavascriptInterface
        public void registMsgRecvFunc(String func) {
            msgRecvFunc = func;
        }

        @JavascriptInterface
        public void pageFinished() {
            post(() -> {
                if (eventListener != null) eventListener.onPageFinished();
            });
        }

        @JavascriptInterface
        public void closeSplashView() {
            post(() -> {
                if (eventListener != null) eventListener.closeSplashView();
            });
        }

        @JavascriptInterface
        public void sendCustomMessage(String content) {
            post(() -> {
                if (eventListener != null) eventListener.onCustomMessageReceived(content);
            });
        }

        @JavascriptInterface
        public void closeWebView() {
            post(() -> {
                if (eventListener != null) eventListener.close();
            });
        }
    }
}
