/*
 * Rate-limits repeated reports per key using counters in a private SharedPreferences file that is
 * wiped whenever the day changes. The singleton is built from the first caller's context and
 * reuses those preferences afterwards. shouldSample resets stale data, increments the key's count
 * and allows the first 100 events of a day, then only every 100th.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DownConvertCounter {

    private static final String PREFS_NAME = "down_converter" + StringUtils.getNameSuffix();
    private static final String KEY_DC_DATE = "dc_date";
    private SharedPreferences prefs;
    private static DownConvertCounter instance;

    public synchronized static DownConvertCounter getInstance(Context context) {
        if (instance == null) {
            instance = new DownConvertCounter(context);
        }
        return instance;
    }

    private DownConvertCounter(Context context) {
        // 使用默认文件模式
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Applies an empty edit at construction; no stored values change.
        getEditor().apply();
    }

    /**
     * Resets counters on new day
     **/
    private synchronized void resetIfNewDay() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasDcDate()) {
            // When the stored date and now are not the same day per TimeUtil.isSameDay, every
            // counter and the date are cleared and the current time is stored; a same-day date
            // leaves all data in place.
            boolean sameDay = TimeUtil.isSameDay(getDcDate(), currentTimeMillis);
            //sameDay为true，同一天数据，直接退出
            if (sameDay) {
                return;
            }
            //sameDay为false，不是同一天，清除数据
            getEditor().clear().commit();
        }
        getEditor().putLong(KEY_DC_DATE, currentTimeMillis).commit();
    }

    /**
     * 打点前判断是否能打点，参考降频逻辑
     *
     * @return 打点 true, 不打点 false
     */
    public boolean shouldSample(String key) {
        synchronized (this) {
            resetIfNewDay();
            final int count;
            count = getCount(key) + 1;
            putCount(key, count);
            // E.g. counts 1–100 pass, 101–199 are dropped, 200 passes, then 300, and so on until
            // the next day's reset.
            if (count <= 100) {
                return true;
            }
            return count % 100 == 0;
        }

    }

    private synchronized void putCount(String key, final int count) {
        getEditor().putInt(key, count).commit();
    }

    public synchronized int getCount(String key) {
        return prefs.getInt(key, 0);
    }

    private SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    /**
     * 返回由标记和异常类型拼接的key
     */
    static public String buildKey(String keyLabel, int exceptionType) {
        // E.g. label "crash" and type 3 give "crash_3".
        return keyLabel + "_" + exceptionType;
    }

    private synchronized boolean hasDcDate() {
        return prefs.contains(KEY_DC_DATE);
    }

    private synchronized long getDcDate() {
        return prefs.getLong(KEY_DC_DATE, -1);
    }
}
