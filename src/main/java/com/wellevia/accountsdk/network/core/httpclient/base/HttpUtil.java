/*
 * Static helpers shared by the request classes: locale-fixed formatting, unmodifiable list copies,
 * a thread factory, quiet closing and URL encoding of values.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

import com.wellevia.accountsdk.utils.LogUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadFactory;

public class HttpUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String format(String format, Object... args) {
        // Locale.US keeps number formatting independent of the device locale.
        return String.format(Locale.US, format, args);
    }

    /**
     * The copy is taken first, so later changes to the source list do not show through; a null
     * list throws NullPointerException.
     */
    public static <T> List<T> immutableCopy(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * Every thread from this factory gets the same name.
     */
    public static ThreadFactory threadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread result = new Thread(runnable, name);
                result.setDaemon(daemon);
                return result;
            }
        };
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so callers can use it in finally
     * blocks without masking the outcome already reached.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Uses form encoding through URLEncoder with UTF-8, so a space becomes "+" and "&" becomes
     * "%26". Null input, empty input and an encoding failure all yield an empty string, and the
     * failure is also logged.
     */
    public static String urlEncode(String content) {
        if (content == null) {
            return "";
        }
        if (content.length() == 0) {
            return "";
        }
        try {
            return URLEncoder.encode(content, UTF_8.name());
        } catch (UnsupportedEncodingException es) {
            LogUtils.logError("encode error: " + content + "\n" + es.getMessage());
        } catch (Exception e) {
            LogUtils.logError("encode error: " + content + "\n" + e.getMessage());
        }
        return "";
    }

}
