package com.wellevia.accountsdk.jsbridge;

import android.text.TextUtils;
import android.webkit.WebView;

import com.wellevia.accountsdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The bridge's URL conventions: "yy://return/{callbackId}/{data}" answers and the
 * "javascript:WebViewJavascriptBridge.{function}(...)" calls keyed by function name.
 */
final class UrlParser {

    private static final String RETURN_DATA = "yy://return/";
    private static final String FETCH_QUEUE = RETURN_DATA + "_fetchQueue/";
    private static final String JS_CALL_PREFIX = "javascript:WebViewJavascriptBridge.";

    private UrlParser() {
    }

    /**
     * The function name of a JavaScript call, which keys its response callback:
     * "javascript:WebViewJavascriptBridge._fetchQueue();" gives "_fetchQueue".
     */
    static String toKey(String jsUrl) {
        return jsUrl.replace(JS_CALL_PREFIX, "").replaceAll("\\(.*\\);", "");
    }

    /**
     * The callback id of a return URL: "yy://return/_fetchQueue/[...]" gives "_fetchQueue".
     */
    static String extractCallbackId(String url) {
        String functionAndData = url.replace(RETURN_DATA, "");
        int slash = functionAndData.indexOf('/');
        return slash < 0 ? functionAndData : functionAndData.substring(0, slash);
    }

    /**
     * The data of a return URL, everything after the callback id; null when there is none.
     */
    static String extractData(String url) {
        if (url.startsWith(FETCH_QUEUE)) {
            return url.substring(FETCH_QUEUE.length());
        }
        String functionAndData = url.replace(RETURN_DATA, "");
        int slash = functionAndData.indexOf('/');
        return slash < 0 ? null : functionAndData.substring(slash + 1);
    }

    /**
     * Runs the bridge script from the given asset file in the page. Nothing runs when the asset is
     * missing.
     */
    static void injectScript(WebView view, String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            LogUtils.logWarn("bridge script asset not given");
            return;
        }
        StringBuilder script = new StringBuilder();
        try (InputStream in = view.getContext().getAssets().open(assetPath);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("//")) {
                    script.append(line);
                }
            }
        } catch (Exception e) {
            LogUtils.logError("bridge script " + assetPath + ": " + e.getMessage());
            return;
        }
        view.loadUrl("javascript:" + script);
    }
}
