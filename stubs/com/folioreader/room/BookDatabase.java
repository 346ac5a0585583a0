// Stand-in for the FolioReader fork's BookDatabase (com.folioreader.room), which no registry serves: the last read
// position of each book, kept in a SQLite table.
package com.folioreader.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.folioreader.model.locators.ReadLocator;

public class BookDatabase extends SQLiteOpenHelper {
    private static BookDatabase instance;

    private final ReadLocationDao readLocationDao = new ReadLocationDao();

    private BookDatabase(Context context) {
        super(context, "folio_book.db", null, 1);
    }

    public static synchronized BookDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new BookDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE read_location (ah_book_id TEXT PRIMARY KEY, locator TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ReadLocationDao readLocationDao() {
        return readLocationDao;
    }

    public class ReadLocationDao {
        /** The saved position of the book, or null when none was saved. */
        public ReadLocator findByAhBookId(String ahBookId) {
            try (Cursor c = getReadableDatabase().rawQuery(
                    "SELECT locator FROM read_location WHERE ah_book_id = ?", new String[] {ahBookId})) {
                return c.moveToFirst() ? ReadLocator.fromJson(c.getString(0)) : null;
            }
        }

        public void save(String ahBookId, ReadLocator locator) {
            ContentValues values = new ContentValues();
            values.put("ah_book_id", ahBookId);
            values.put("locator", locator.toJson());
            getWritableDatabase().insertWithOnConflict("read_location", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
