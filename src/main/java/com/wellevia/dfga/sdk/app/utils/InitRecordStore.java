/*
 * Keeps per-day counts of SDK initialization attempts in a private SharedPreferences file, one
 * counter for cached and one for non-cached attempts. Both synchronized entry points first call
 * recordInitDate, which wipes all counters when the stored date is not today and then stores the
 * current time, so counts restart each day. The limit is 1 for the true flag and 3 for the false
 * flag.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *  导入SDK初始化记录
 *
 */
public class InitRecordStore {

    /**
     * The file name ends with StringUtils.getSuffix(), so each suffix keeps its own counters.
     */
    private static final String PREFS_NAME = "miit_init_utils" + StringUtils.getSuffix();
    private SharedPreferences prefs;
    private static InitRecordStore sInstance;

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized InitRecordStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InitRecordStore(context);
        }
        return sInstance;
    }

    private InitRecordStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    private SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    public int getTimes(boolean cached) {
        return prefs.getInt(timesKey(cached), 0);
    }

    public long getInitedDate() {
        return prefs.getLong("inited_date", -1L);
    }

    public void clearRecords() {
        getEditor().clear().commit();
    }

    public String timesKey(boolean cached) {
        return cached ? "times_cached" : "times_no_cached";
    }

    public void recordInitDate() {

        // Records are reset once the stored date is no longer today
        long curr = System.currentTimeMillis();
        if (hasInitDate()) {
            if (TimeUtil.isSameDay(getInitedDate(), curr)) {
                return;
            }
            // clear also removes inited_date, which is written again below.
            clearRecords();
        }
        getEditor().putLong("inited_date", curr).commit();

    }

    public void incrementTimes(boolean cached) {
        int times = getTimes(cached);
        times++;
        // The read and write are not atomic on their own; recordAttempt holds the instance lock
        // around them, and commit writes synchronously.
        getEditor().putInt(timesKey(cached), times).commit();
    }

    /**
     * With false, three recordAttempt(false) calls today make 3 >= 3 and return true; the first
     * call on a later day clears the counts and returns false.
     */
    public synchronized boolean isLimitReached(boolean ignoreCached) {
        recordInitDate();
        int limit = ignoreCached ? TIME_LIMIT_IGNORE_CACHE : TIME_LIMIT_FOCUS_CACHE;
        return getTimes(ignoreCached) >= limit;
    }

    public synchronized void recordAttempt(boolean cached) {
        recordInitDate();
        incrementTimes(cached);
    }

    public boolean hasInitDate() {
        return prefs.contains("inited_date");
    }

    public static final int TIME_LIMIT_IGNORE_CACHE = 1;
    public static final int TIME_LIMIT_FOCUS_CACHE = 3;
}
