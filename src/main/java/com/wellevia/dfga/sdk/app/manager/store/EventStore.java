package com.wellevia.dfga.sdk.app.manager.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The events waiting for upload, kept in the SDK's own database until the server took them. When
 * the database holds more than its limit, the oldest events go first.
 */
public class EventStore extends SQLiteOpenHelper {
    private static final String TABLE = "events";

    /** One stored event: its row id and its JSON. */
    public static class Entry {
        public final long id;
        public final String body;

        Entry(long id, String body) {
            this.id = id;
            this.body = body;
        }
    }

    private final long maxBytes;

    public EventStore(Context context, long maxBytes) {
        super(context, "dfga_events.db", null, 1);
        this.maxBytes = maxBytes;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, project TEXT, priority INTEGER, body TEXT NOT NULL, created INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void add(String project, int priority, String body) {
        ContentValues values = new ContentValues();
        values.put("project", project);
        values.put("priority", priority);
        values.put("body", body);
        values.put("created", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE, null, values);
        trim(db);
    }

    private void trim(SQLiteDatabase db) {
        long size = (android.database.DatabaseUtils.longForQuery(db, "PRAGMA page_count", null)
                - android.database.DatabaseUtils.longForQuery(db, "PRAGMA freelist_count", null)) * db.getPageSize();
        if (maxBytes > 0 && size > maxBytes) {
            db.execSQL("DELETE FROM " + TABLE + " WHERE _id IN (SELECT _id FROM " + TABLE + " ORDER BY _id LIMIT ?)",
                    new Object[]{100});
        }
    }

    /** The oldest events, higher priority first, at most limit. */
    public synchronized List<Entry> next(int limit) {
        List<Entry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "body"}, null, null,
                null, null, "priority DESC, _id ASC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                entries.add(new Entry(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return entries;
    }

    public synchronized void remove(List<Entry> entries) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Entry entry : entries) {
                db.delete(TABLE, "_id = ?", new String[]{String.valueOf(entry.id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    public synchronized long count() {
        return android.database.DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }
}
