/*
 * A compiled statement with bindable parameters that can be executed, run as an update/delete or
 * an insert, or queried for one string or long value.
 */
package db.sqlite;

import app.annotation2.Nullable;

public abstract interface SqliteStatement extends SqliteProgram {
    public abstract void execute();

    public abstract int executeUpdateDelete();

    public abstract long executeInsert();

    @Nullable
    public abstract String simpleQueryForString();

    public abstract long simpleQueryForLong();
}
