package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import trace.ReadRecord;
import trace.TraceDao;

/**
 * Room implementation of TraceDao over the pillar_trace table (one integer id column).
 */
public final class TraceDaoImpl implements TraceDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ReadRecord> insertionAdapter;

    public TraceDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReadRecord>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `pillar_trace` (`id`) VALUES (?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReadRecord entity) {
                statement.bindLong(1, entity.getNodeId());
            }
        };
    }

    @Override
    public void insert(final List<ReadRecord> records) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ReadRecord> getTraces() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pillar_trace", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<ReadRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ReadRecord(_cursor.getInt(_cursorIndexOfId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
