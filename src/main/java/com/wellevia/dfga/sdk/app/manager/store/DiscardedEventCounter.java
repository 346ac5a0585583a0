/*
 * Keeps a persistent count of discarded events per store-type key in a private SharedPreferences
 * file whose name is "discarded_key" plus a suffix from StringUtils. The prefs are opened on the
 * first increment and reused afterwards.
 */
package com.wellevia.dfga.sdk.app.manager.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.dfga.sdk.app.utils.StringUtils;

/**
 * 写入缓存丢弃的事件计数器
 *
 */
public class DiscardedEventCounter {
    static final String prefsName = "discarded_key" + StringUtils.getSuffix();
    private static SharedPreferences prefs = null;

    private static synchronized void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public static synchronized void increment(Context context, String storeTypeKey) {
        initPrefs(context);
        int oldCount = prefs.getInt(storeTypeKey, 0);
        int newCount = oldCount + 1;
        // The read, add and synchronous commit all happen inside one class-wide lock, so two
        // callers in this process cannot read the same old count.
        prefs.edit().putInt(storeTypeKey, newCount).commit();
    }
}
