/*
 * Declares what a database handle must offer: size and page limits, locale, transactions,
 * versioning, write-ahead logging, queries, row changes and statement compilation. It extends
 * Closeable, so each handle is released through close. A query can be raw SQL, SQL with a bind
 * array, or a SqliteQuery that binds its own arguments into a SqliteProgram. compileStatement
 * yields a SqliteStatement that is run with bound arguments.
 */
package db.sqlite;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

public abstract interface SqliteDatabase extends Closeable{

    public abstract void setMaxSqlCacheSize(int cacheSize);

    public abstract long getMaximumSize();

    public abstract void setMaximumSize(long numBytes);

    public abstract long getPageSize();

    public abstract long setMaxPageSize(long pageSize);

    public abstract void setLocale(@NonNull Locale locale);

    @Nullable
    public abstract String getPath();

    /**
     * Methods marked RequiresApi 16 must be called only on API level 16 or higher.
     */
    @RequiresApi(api = 16)
    public abstract void setForeignKeyConstraintsEnabled(boolean enabled);

    public abstract void beginTransactionWithListener(@NonNull SQLiteTransactionListener transactionListener);

    public abstract void beginTransactionWithListenerNonExclusive(@NonNull SQLiteTransactionListener transactionListener);

    public abstract void beginTransaction();

    public abstract void beginTransactionNonExclusive();

    public abstract boolean inTransaction();

    public abstract boolean isDbLockedByCurrentThread();

    public abstract boolean yieldIfContendedSafely();

    public abstract boolean yieldIfContendedSafely(long sleepAfterYieldDelay);

    public abstract void setVersion(int version);

    public abstract void endTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void execSQL(@NonNull String sql) throws SQLException;

    public abstract void execSQL(@NonNull String sql, @NonNull Object[] bindArgs) throws SQLException;

    public abstract boolean isReadOnly();

    public abstract boolean isOpen();

    @Nullable
    public abstract List<Pair<String, String>> getAttachedDbs();

    public abstract boolean isDatabaseIntegrityOk();

    public abstract int getVersion();

    public abstract boolean needUpgrade(int newVersion);

    public abstract boolean enableWriteAheadLogging();

    public abstract boolean isExecPerConnectionSqlSupported();

    @RequiresApi(api = 16)
    public abstract void disableWriteAheadLogging();

    @RequiresApi(api = 16)
    public abstract boolean isWriteAheadLoggingEnabled();


    @NonNull
    public abstract Cursor query(@NonNull String sql);

    @NonNull
    public abstract Cursor query(@NonNull String sql, @NonNull Object[] bindArgs);

    /**
     * The query object supplies both the SQL text and, through bindTo, the binding of its
     * arguments.
     */
    @NonNull
    public abstract Cursor query(@NonNull SqliteQuery query);

    @RequiresApi(api = 16)
    @NonNull
    public abstract Cursor queryWithCancellation(@NonNull SqliteQuery query, @Nullable CancellationSignal cancellationSignal);




    /**
     * Values are passed as ContentValues. update and delete take a where clause with a separate
     * argument array, and both may be null.
     */
    public abstract long insert(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values) throws SQLException;

    public abstract int update(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values, @Nullable String whereClause, @Nullable Object[] whereArgs);

    public abstract int delete(@NonNull String table, @Nullable String whereClause, @Nullable Object[] whereArgs);

    /**
     * Unlike the two-argument execSQL, this one marks its bind array as Nullable.
     */
    public abstract void execSQLNullableArgs(@NonNull String sql, @SuppressLint({"ArrayReturn"}) @Nullable Object[] bindArgs);

    @NonNull
    public abstract SqliteStatement compileStatement(@NonNull String sql);
}
