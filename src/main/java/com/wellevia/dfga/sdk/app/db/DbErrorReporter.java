/*
 * Turns database failures into analytics events. Both report methods log the code and message,
 * then send them with their extras through EventManager under a numeric source id that defaults to
 * the app id. createTableSafely wraps table creation so that a failure is logged and reported with
 * code 2001 instead of thrown.
 */
package com.wellevia.dfga.sdk.app.db;

import android.content.Context;
import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.manager.AppInfoUtils;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.StringUtils;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.HashMap;
import java.util.Map;

public final class DbErrorReporter {

    public static void reportError(Context mContext, int code, String errorMsg, Map<String, String> extras) {
        // An empty source id makes reportErrorAt fall back to the app id.
        reportErrorAt(mContext, "", code, errorMsg, extras);
    }

    public static void reportErrorAt(Context mContext, String sourceId, int code, String errorMsg, Map<String, String> extras) {
        Logger2.logErrorTagged("DatabaseUtil", "code = " + code + ", errorMsg = " + errorMsg);

        if (TextUtils.isEmpty(sourceId)) {
            sourceId = "" + AppInfoUtils.getAppId(mContext);
        }

        // sourceId must parse as an int. Integer.parseInt throws NumberFormatException otherwise,
        // and this method does not catch it.
        EventManager.getInstance().sendEvent(mContext, Integer.parseInt(sourceId), String.valueOf(code), errorMsg, extras);
    }

    /**
     * Reports and swallows any failure, so callers carry on whether or not the table was created.
     */
    public static void createTableSafely(Context mContext, String tag, ConnectionSource cs, Class clazz, String method) {
        try {
            TableUtils.createTableIfNotExists(cs, clazz);
        } catch (Exception e) {
            Logger2.logError(StringUtils.getStackTraceString(e));

            Map<String, String> extras = new HashMap<>();
            extras.put("class", tag);
            extras.put("method", method);
            extras.put("table", clazz.getName());

            DbErrorReporter.reportError(mContext, 2001, e.toString(), extras);
        }
    }

}
