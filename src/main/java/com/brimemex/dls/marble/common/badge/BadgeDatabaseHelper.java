/*
 * Opens the local badge database named by DATABASE_NAME at version 1, using the application
 * context from MyApplication. onCreate makes badge_number with type, count and display_mode, each
 * defaulting to 0, and UNIQUE(type) allows one row per type. onUpgrade does nothing, so a version
 * bump leaves the schema as it is.
 */
package com.brimemex.dls.marble.common.badge;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brimemex.dls.marble.MyApplication;

public class BadgeDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "my_badge_local_data.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_NAME = "badge_number";

    public BadgeDatabaseHelper() {
        super(MyApplication.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String databaseCreation = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (type INTEGER DEFAULT 0, count INTEGER DEFAULT 0, display_mode INTEGER DEFAULT 0, UNIQUE(type));";
        sqLiteDatabase.execSQL(databaseCreation);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) { }
}
