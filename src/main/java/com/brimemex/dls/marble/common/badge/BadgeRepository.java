package com.brimemex.dls.marble.common.badge;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brimemex.dls.marble.common.badge.bean.BadgeStringBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the badge counts in the badge_number table of {@link BadgeDatabaseHelper}, one row per
 * type, and the string badges in memory by name.
 */
public class BadgeRepository {

    /**
     * A range of badge positions, both ends included.
     */
    public static class BadgeInterval {
        private final int start;
        private final int end;

        public BadgeInterval(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    private static class InstanceHolder {
        static final BadgeRepository INSTANCE = new BadgeRepository();
    }

    public static BadgeRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final BadgeDatabaseHelper helper = new BadgeDatabaseHelper();
    private final Map<String, BadgeStringBean> stringBadges = new LinkedHashMap<>();

    private BadgeRepository() {
    }

    /** Adds update's count to the stored count of its type. */
    public synchronized void increase(BadgeUpdate update, BadgeCallback<Boolean> callback) {
        boolean ok;
        try {
            ok = write(update.getType(), query(update.getType()) + update.getCount(), update.getDisplayMode());
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        callback.onResult(ok);
    }

    /** Stores update's count as the count of its type. */
    public synchronized void set(BadgeUpdate update, BadgeCallback<Boolean> callback) {
        boolean ok;
        try {
            ok = write(update.getType(), update.getCount(), update.getDisplayMode());
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        callback.onResult(ok);
    }

    /** Sets the stored count of slot to 0. */
    public synchronized void clear(int slot, BadgeCallback<Boolean> callback) {
        boolean ok;
        try {
            ContentValues values = new ContentValues();
            values.put("count", 0);
            helper.getWritableDatabase().update(BadgeDatabaseHelper.TABLE_NAME, values, "type = ?",
                    new String[]{String.valueOf(slot)});
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
        callback.onResult(ok);
    }

    /** Gives the stored count of type (0 when none is stored). */
    public synchronized void observe(int type, BadgeCallback<Integer> callback) {
        int count;
        try {
            count = query(type);
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        callback.onResult(count);
    }

    public synchronized void putStringBadge(String name, BadgeStringBean bean) {
        stringBadges.put(name, bean);
    }

    public synchronized void removeStringBadge(String name) {
        stringBadges.remove(name);
    }

    public synchronized Map<String, BadgeStringBean> getStringBadges() {
        return stringBadges;
    }

    private int query(int type) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT count FROM " + BadgeDatabaseHelper.TABLE_NAME + " WHERE type = ?",
                new String[]{String.valueOf(type)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private boolean write(int type, int count, int displayMode) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("count", count);
        values.put("display_mode", displayMode);
        return helper.getWritableDatabase().insertWithOnConflict(BadgeDatabaseHelper.TABLE_NAME, null,
                values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
