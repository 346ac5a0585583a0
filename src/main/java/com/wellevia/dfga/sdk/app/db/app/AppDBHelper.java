/*
 * Opens the OrmLite-managed SQLite database app_dfga_sdk.db at schema version 2. A fresh database
 * gets every entity listed in AppDbConfig.tables, while an upgrade from version 1 adds only the
 * AppTraceEvent table. Each table is created through DbErrorReporter.createTableSafely, tagged
 * with this class name and the step that asked for it.
 */
package com.wellevia.dfga.sdk.app.db.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellevia.dfga.sdk.app.bean.AppTraceEvent;
import com.wellevia.dfga.sdk.app.db.DbErrorReporter;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

public final class AppDBHelper extends OrmLiteSqliteOpenHelper {
	
	private static final String TAG = "AppDBHelper";
	/**
	 * Kept only so that both table-creation paths can pass it to DbErrorReporter.
	 */
	private Context mContext;

	private void version1toVersion2(SQLiteDatabase database, ConnectionSource connectionSource) {
		DbErrorReporter.createTableSafely(mContext, AppDBHelper.class.getName(), connectionSource, AppTraceEvent.class, "version1toVersion2");
	}

	public AppDBHelper (Context context) {
        super(context, "app_dfga_sdk.db", (SQLiteDatabase.CursorFactory)null, 2);
        mContext = context;
    }

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		Class[] tables = AppDbConfig.tables;
		for(int i = 0; i < tables.length; ++i) {
			Class tableClass = tables[i];
			DbErrorReporter.createTableSafely(mContext, AppDBHelper.class.getName(), connectionSource, tableClass, "onCreate");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Only an upgrade from version 1 is handled, so raising the version in the constructor
		// needs a new branch here.
		if(1 == oldVersion) {
			this.version1toVersion2(database, connectionSource);
		}
	}
}
