/*
 * Binds null, numbers, strings or blobs to numbered parameters, and clearBindings resets them. The
 * program is Closeable and must be closed after use.
 */
package db.sqlite;

import java.io.Closeable;

import app.annotation2.NonNull;

public abstract interface SqliteProgram extends Closeable {
    public abstract void bindNull(int index);

    public abstract void bindDouble(int index, double value);

    public abstract void bindLong(int index, long value);

    public abstract void bindString(int index, @NonNull String value);

    public abstract void bindBlob(int index, @NonNull byte[] value);

    public abstract void clearBindings();
}
