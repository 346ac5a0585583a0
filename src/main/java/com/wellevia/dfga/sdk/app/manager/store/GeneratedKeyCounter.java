/*
 * Keeps persistent counters of SDK activity (API calls, generated events, events saved to the
 * database, uploaded events) in a private SharedPreferences file. Record methods open the prefs
 * and hand a CounterUpdate to one single-thread executor, so updates run in submission order off
 * the caller's thread. Get methods read the stored value directly, so a read made right after a
 * record may not yet include it.
 */
package com.wellevia.dfga.sdk.app.manager.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellevia.dfga.sdk.app.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 持久化存储的事件计数器
 *
 * 保存上报事件计数逻辑
 */
public class GeneratedKeyCounter {
    static final String prefsName = "generated_keys" + StringUtils.getSuffix();
    /**
     * Null until a method taking a Context runs initPrefs; every record method does this before
     * submitting, so CounterUpdate finds it set.
     */
    private static SharedPreferences prefs = null;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Adds eventQty only for the uploaded-events key and 1 for any other key, so the 0 passed
     * elsewhere is ignored. For example, a stored 5 becomes 25 after recordUploadedEvents with 20,
     * and 6 after recordGenerated.
     */
    public static class CounterUpdate implements Runnable {
        private final String key;
        private final int eventQty;

        public CounterUpdate(String key, int eventQty) {
            this.key = key;
            this.eventQty = eventQty;
        }

        @Override
        public void run() {
            int current = getPrefs().getInt(key, 0);
            int newValue;
            if ("key_events_uploaded_events".equals(key)) {
                newValue = current + eventQty;
            } else {
                newValue = current + 1;
            }
            // All updates run on the one executor thread, so these read-then-commit steps never
            // interleave with each other.
            getPrefs().edit().putInt(key, newValue).commit();
        }
    }

    public synchronized static void recordCalledApi(Context context) {
        initPrefs(context);
        executor.execute(new GeneratedKeyCounter.CounterUpdate("key_called_sdk_api", 0));
    }

    public synchronized static void recordUploadedEvents(Context context, int qty) {
        initPrefs(context);
        executor.execute(new GeneratedKeyCounter.CounterUpdate("key_events_uploaded_events", qty));
    }

    /**
     * 同步获取统计值
     */
    public synchronized static int getCalledApiCount(Context context) {
        initPrefs(context);
        return prefs.getInt("key_called_sdk_api", 0);
    }

    /**
     * 记录当前生成的事件数量
     */
    public synchronized static void recordGenerated(Context context) {
        initPrefs(context);
        executor.execute(new GeneratedKeyCounter.CounterUpdate("key_generated_events", 0));
    }

    /**
     * 同步获取已生成事件数
     */
    public synchronized static int getGeneratedCount(Context context) {
        initPrefs(context);
        return prefs.getInt("key_generated_events", 0);
    }

    /**
     * 成功保存到数据库数量
     */
    public synchronized static void recordSavedToDb(Context context) {
        initPrefs(context);
        executor.execute(new GeneratedKeyCounter.CounterUpdate("key_saved_to_db", 0));
    }

    /**
     * 同步获取成功保存到数据库数量
     */
    public synchronized static int getSavedToDbCount(Context context) {
        initPrefs(context);
        return prefs.getInt("key_saved_to_db", 0);
    }

    /**
     * 同步获取 已触发上传数量
     */
    public synchronized static int getUploadedEventsCount(Context context) {
        initPrefs(context);
        return prefs.getInt("key_events_uploaded_events", 0);
    }

    private static synchronized void initPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }
}
