/*
 * Serves rows of a Room query to the paging library by position. The source SQL is wrapped once
 * into a COUNT query and a LIMIT/OFFSET query. The initial load counts rows and reads the first
 * window inside one transaction, and later windows go through queryRange. An invalidation observer
 * on the given tables invalidates the source after any change to them; registerObserver adds it at
 * most once, and countRows, checkInvalid and loadInitialData each call it first. Subclasses supply
 * convertRows to turn cursor rows into items.
 */
package app.db.paging;

import android.database.Cursor;

import androidx.annotation.RestrictTo;
import androidx.paging.PositionalDataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
abstract public class LimitOffsetPagingSource<T> extends PositionalDataSource<T> {
    public final RoomDatabase database;
    public final RoomSQLiteQuery sourceQuery;
    public final InvalidationTracker.Observer invalidationObserver;
    public final String countQuery;
    public final String limitQuery;
    public final boolean useTransaction;
    /**
     * Guards registerObserver so the observer is added once even when several threads call it
     * together.
     */
    public final AtomicBoolean observerRegistered = new AtomicBoolean(false);

    public LimitOffsetPagingSource(@NonNull RoomDatabase db,
                                   @NonNull SupportSQLiteQuery query,
                                   boolean inTransaction,
                                   @NonNull String... tables) {
        // Copies the query into a RoomSQLiteQuery so its SQL and bound arguments can be reread for
        // every count and range query.
        this(db, RoomSQLiteQuery.copyFrom(query), inTransaction, tables);
    }

    public LimitOffsetPagingSource(@NonNull RoomDatabase db,
                                   @NonNull SupportSQLiteQuery query,
                                   boolean inTransaction,
                                   boolean registerInvalidationTracker,
                                   @NonNull String... tables) {
        this(db, RoomSQLiteQuery.copyFrom(query), inTransaction, registerInvalidationTracker, tables);
    }

    public LimitOffsetPagingSource(@NonNull RoomDatabase db,
                                   @NonNull RoomSQLiteQuery query,
                                   boolean inTransaction,
                                   @NonNull String... tables) {
        // Registers the invalidation observer at construction unless a caller uses the form that
        // takes registerInvalidationTracker and passes false.
        this(db, query, inTransaction, true, tables);
    }

    public LimitOffsetPagingSource(@NonNull RoomDatabase db,
                                   @NonNull RoomSQLiteQuery query,
                                   boolean inTransaction,
                                   boolean registerInvalidationTracker,
                                   @NonNull String... tables) {
        database = db;
        sourceQuery = query;
        useTransaction = inTransaction;
        // Example: a source of SELECT * FROM a WHERE b > ? becomes SELECT COUNT(*) FROM ( SELECT *
        // FROM a WHERE b > ? ), which keeps the source's placeholders so its arguments can be
        // copied across unchanged.
        countQuery = "SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )";
        limitQuery = "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?";

        // Any write the tracker reports on the listed tables marks this source invalid, so the
        // paging library must create a new one to see the change.
        invalidationObserver = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                invalidate();
            }
        };

        // When false, the observer is added lazily by the first countRows, checkInvalid or
        // loadInitialData call.
        if (registerInvalidationTracker) {
            registerObserver();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public int countRows() {
        registerObserver();
        // Uses the same argument count as the source because the COUNT wrapper adds no
        // placeholders; the pooled query is released in finally after the cursor closes.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(countQuery,
                sourceQuery.getArgCount());
        sqLiteQuery.copyArgumentsFrom(sourceQuery);

        Cursor cursor = database.query(sqLiteQuery);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            // An empty cursor counts as zero rows.
            return 0;
        } finally {
            cursor.close();
            sqLiteQuery.release();
        }
    }

    public final RoomSQLiteQuery buildRangeQuery(int startPosition, int loadCount) {
        // Two extra slots follow the source's arguments. Bind indexes are one-based, so with one
        // source argument the query has three: slot 2 gets loadCount (LIMIT) and slot 3 gets
        // startPosition (OFFSET). The caller owns the returned query and must release it.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(limitQuery,
                sourceQuery.getArgCount() + 2);
        sqLiteQuery.copyArgumentsFrom(sourceQuery);
        // the two trailing arguments are LIMIT and OFFSET
        sqLiteQuery.bindLong(sqLiteQuery.getArgCount() - 1, loadCount);
        sqLiteQuery.bindLong(sqLiteQuery.getArgCount(), startPosition);
        return sqLiteQuery;
    }

    public boolean checkInvalid() {
        registerObserver();
        // Runs the tracker's pending table check synchronously so writes already made are
        // reflected in isInvalid before it is read.
        database.getInvalidationTracker().refreshVersionsSync();
        return super.isInvalid();
    }

    public void loadInitialData(@NonNull LoadInitialParams params,
                                @NonNull LoadInitialCallback<T> callback) {
        int totalCount = 0;
        int position = 0;
        List<T> list = Collections.emptyList();

        registerObserver();
        RoomSQLiteQuery sqLiteQuery = null;
        Cursor cursor = null;

        // The count and the range read share one transaction so the window comes from the same
        // data the total came from. When the count is zero, setTransactionSuccessful is never
        // called and the transaction simply ends.
        database.beginTransaction();
        try {
            totalCount = countRows();
            if (totalCount != 0) {
                // bound the size requested, based on known count
                position = computeInitialLoadPosition(params, totalCount);
                int loadSize = computeInitialLoadSize(params, position, totalCount);

                sqLiteQuery = buildRangeQuery(position, loadSize);
                cursor = database.query(sqLiteQuery);
                list = convertRows(cursor);
                database.setTransactionSuccessful();
            }
        } finally {
            // Cleanup closes the cursor, ends the transaction, then returns the query to the pool;
            // the null checks cover the zero-count path, where nothing was opened.
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
            if (sqLiteQuery != null) {
                sqLiteQuery.release();
            }
        }
        // Runs outside the transaction; with no rows it reports an empty list at position 0 with
        // total 0.
        callback.onResult(list, position, totalCount);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @NonNull
    public List<T> queryRange(int startPosition, int count) {
        List<T> list;
        RoomSQLiteQuery sqLiteQuery = buildRangeQuery(startPosition, count);
        // useTransaction wraps the single read in a transaction; either branch releases the query
        // in finally.
        if (useTransaction) {
            database.beginTransaction();
            Cursor cursor = null;
            try {
                cursor = database.query(sqLiteQuery);
                list = convertRows(cursor);
                database.setTransactionSuccessful();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
                sqLiteQuery.release();
            }
        } else {
            Cursor cursor = database.query(sqLiteQuery);
            try {
                list = convertRows(cursor);
            } finally {
                cursor.close();
                sqLiteQuery.release();
            }
        }
        return list;
    }

    public void loadRangeData(@NonNull LoadRangeParams params,
                              @NonNull LoadRangeCallback<T> callback) {
        callback.onResult(queryRange(params.startPosition, params.loadSize));
    }

    @NonNull
    abstract public List<T> convertRows(@NonNull Cursor cursor);

    public final void registerObserver() {
        // compareAndSet lets only the first caller add the observer. The tracker holds it weakly,
        // so the invalidationObserver field is what keeps it alive for as long as this source
        // lives.
        if (observerRegistered.compareAndSet(false, true)) {
            database.getInvalidationTracker().addWeakObserver(invalidationObserver);
        }
    }
}
