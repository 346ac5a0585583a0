/*
 * Resolves link strings into deep-link routes and launches them from the current activity. It also
 * replaces web responses for blocked schemes and limits external URLs to allowed schemes. One
 * eagerly built instance is shared, and handleUrl delegates to handleLink with autostart on.
 */
package com.brimemex.dls.marble.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.deeplink.DeepLinkRouter2;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.common.base.ActivityContext;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import activity.ActivityTracker;

/**
 * 提供Url解析
 */
@Keep
public class SchemeHandler {
    public static final int FROM_HOMEPAGE = 23;

    public static final int FROM_OTHERS = 22;

    /**
     * Matched with List.contains, so comparison is exact and case-sensitive: HTTP would not match
     * http.
     */
    private static final String[] SCHEME_WHITELIST = {"http", "https", "marble"};
    private static final String[] SCHEME_BLACKLIST = {"ftp"};

    private static final SchemeHandler instance;

    static {
        instance = new SchemeHandler();
    }

    private SchemeHandler() {
    }

    public static SchemeHandler getInstance() {
        return instance;
    }

    /**
     * Returns true only when a route resolves and a current activity exists. With isAutoStart
     * false it only reports whether input resolves, launching nothing.
     */
    public boolean handleLink(String input, boolean isAutoStart, @SourceType int from) {
        if (input == null) {

            return false;
        }
        Route route = DeepLinkRouter2.resolveString(input);
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null)
            return false;

        if (!isAutoStart) {
            return route != null;
        }

        // For an ActivityContext, FROM_HOMEPAGE calls start and any other source calls popInfo;
        // other activities are wrapped so getContext returns the activity, and that branch always
        // calls start.
        if (route != null) {
            if (activity instanceof ActivityContext) {
                if (from == FROM_HOMEPAGE)
                route.start((ActivityContext) activity);
                else
                    route.popInfo((ActivityContext) activity);
            } else
                route.start(new ActivityContext() {
                    @Override
                    public Context getContext() {
                        return activity;
                    }

                    @Override
                    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
                    }

                    @Override
                    public void startActivityForResult(Intent intent, int requestCode) {
                    }

                    @Override
                    public void startActivity(Intent intent) {
                    }
                });
            return true;
        }
        return false;
    }

    /**
     * Returns the bundled forbidHTML asset as a UTF-8 HTML response for a blacklisted scheme such
     * as ftp. Any other scheme, a missing scheme or a failed asset read gives null, meaning no
     * replacement response.
     */
    public WebResourceResponse handleRequest(WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if (scheme != null && Arrays.asList(SCHEME_BLACKLIST).contains(scheme)) {
            try {
                AssetManager secureRequestBlock = MyApplication.getInstance().getAssets();
                InputStream is = secureRequestBlock.open("forbidHTML");
                return new WebResourceResponse("text/html", "utf-8", is);
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }

    public boolean handleUrl(String input) {
        Uri data = Uri.parse(input);
        String scheme = data.getScheme();
        if (Arrays.asList(SCHEME_WHITELIST).contains(scheme)) {
            return handleLink(input, true, FROM_OTHERS);
        }
        return false;
    }

    public @interface SourceType {
    }
}
