/*
 * Routes links through an eagerly created singleton. handleUrl parses the URL's scheme, and for
 * http or https passes the URL through handleInboundLinks to handleLink, which hands it to the
 * static router. Any other scheme is not routed and returns true. handleLink returns false for
 * every input, including null.
 */
package com.bratelor.dls.marble.baseui.webview.model;

import android.net.Uri;

import androidx.annotation.Keep;

import activity.ActivityTracker;
import activity.Router;

import com.bratelor.dls.marble.baseui.webview.ui.WebViewFragment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.regex.Pattern;

@Keep
public class SchemeHandler {
    /**
     * Matched case-sensitively against the parsed scheme, so "HTTPS" is not matched.
     */
    public static final String[] SCHEME_WHITELIST = {"http", "https"};
    public static final String[] SCHEME_BLACKLIST = {"ftp"};
    public static final String[] SCHEME_CUSTOMLIST = {"marble"};
    public static final Pattern[] PATTERN_ADDHEADER = { Pattern.compile("htts") };

    public static final int FROM_OTHERS = 22;
    public static final int FROM_HOMEPAGE = 23;
    /**
     * Created at class load, so getInstance never returns null.
     */
    private volatile static SchemeHandler instance = new SchemeHandler();
    private boolean initCompleted = false;
    private BlockingQueue<Runnable> queueJsCommand = new ArrayBlockingQueue<>(8);

    private final List<String> ID_QUERY_KEYS = Arrays.asList("id", "networkId");
    private static Router router;

    private SchemeHandler() {}

    public static SchemeHandler getInstance() {
        return instance;
    }

    /**
     * An empty marker annotation for the int source parameters; FROM_OTHERS and FROM_HOMEPAGE are
     * the values passed with it.
     */
    public @interface SchemeSource {}

    public boolean handleInboundLinks(String url, boolean isDeepLink, @SchemeSource int source) {
        return handleLink(url, isDeepLink, source);
    }

    public boolean handleLink(String link, boolean isDeepLink, @SchemeSource int source) {
        if (link == null) {
            return false;
        }
        ActivityTracker.getInstance().getCurrentActivity();
        router.navigate(link);
        return false;
    }

    public boolean handleUrl(String url, WebViewFragment webViewFragment) {
        String authority = Uri.parse(url).getScheme();
        if (Arrays.asList(SCHEME_WHITELIST).contains(authority)) {
            // Web URLs are always treated as deep links coming from FROM_OTHERS.
            return handleInboundLinks(url, true, FROM_OTHERS);
        }
        return true;
    }

}
