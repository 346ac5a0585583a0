/*
 * Resolves a URL string to an app route through DeepLinkRouter2 and either reports whether a route
 * matched or launches it from the current top activity. handleUrl parses the URL's scheme and
 * passes http and https URLs through handleInboundLinks to handleLink. It returns true for every
 * other scheme without routing. handleLink needs both a resolved route and a non-null top activity
 * before it does anything. A single shared instance is created when the class loads.
 */
package com.brimemex.dls.marble.moudle.webview.model;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.Keep;

import com.brimemex.dls.marble.moudle.webview.ui.WebFragment;

import activity.ActivityTracker;
import app.deeplink.DeepLinkRouter2;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.common.router.Route;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.regex.Pattern;

@Keep
public class SchemeHandler {

    public static final String[] SCHEME_WHITELIST  = {"http", "https"};
    public static final String[] SCHEME_BLACKLIST  = {"ftp"};
    public static final String[] SCHEME_CUSTOMLIST = {"marble"};
    public static final Pattern[] PATTERN_ADDHEADER = { Pattern.compile("htts")};

    public static final int FROM_OTHERS = 22;
    public static final int FROM_HOMEPAGE  = 23;

    /**
     * Created eagerly and returned unchanged by getInstance, so every caller shares this one
     * object and its queue and flags.
     */
    public volatile static SchemeHandler instance = new SchemeHandler();
    public final List<String> ID_QUERY_KEYS = Arrays.asList("id", "networkId");
    public boolean initCompleted = false;

    public BlockingQueue<Runnable> queueJsCommand = new ArrayBlockingQueue<>(8);

    public static SchemeHandler getInstance() {
        return instance;
    }

    /**
     * 处理站内链接
     */
    public boolean handleInboundLinks(String sourUrl, boolean handle,  int from) {
        return handleLink(sourUrl, handle, from);
    }

    /**
     * @param sourUrl 原始URL
     * @param handle 是否处理
     */
    public boolean handleLink(String sourUrl, boolean handle, int from) {
        if (sourUrl == null) { return false; }
        Route mapi = DeepLinkRouter2.resolveString(sourUrl);
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) { return false; }
        // With handle false the result only reports whether a route resolved. The top-activity
        // check above still applies, so a matching URL returns false when no activity is tracked.
        if (!handle) { return mapi != null; }

        if (mapi != null) {
            // Only FROM_HOMEPAGE starts the route; every other value, FROM_OTHERS included, goes
            // to popInfo.
            if (from == FROM_HOMEPAGE) {
                // The top activity is cast to ActivityContext, so any other activity type
                // throws here.
                mapi.start((ActivityContext) activity);
            } else {
                mapi.popInfo((ActivityContext) activity);
            }

            return true;
        }
        return false;
    }

    public boolean handleUrl(String url, WebFragment webFragment) {
        final String scheme = Uri.parse(url).getScheme();

        if (Arrays.asList(SCHEME_WHITELIST).contains(scheme)) {
            return handleInboundLinks(url, true, FROM_OTHERS);
        }

        return true;
    }
}
